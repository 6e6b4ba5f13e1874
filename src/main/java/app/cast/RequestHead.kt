package app.cast

/**
 * Method and path of a request line, plus its headers by name.
 */
data class RequestHead(
	val method: String,
	val path: String,
	val headers: HashMap<String, String>,
)
