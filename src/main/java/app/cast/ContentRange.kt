/*
 * Holds a range's start and end, plus a total that may be null when unknown.
 */
package app.cast

data class ContentRange(
	val start: Long,
	val end: Long,
	val total: Long?,
)
