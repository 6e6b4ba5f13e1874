package app.evvevel

/**
 * Successful result holding the response [body] and its [etag].
 */
data class SuccessResponse(
    val body: String,
    val etag: String?,
) : ResponseResult {
    /**
     * Printed as "Success(...)" rather than the data class name.
     */
    override fun toString(): String = "Success(body=$body, etag=$etag)"
}
