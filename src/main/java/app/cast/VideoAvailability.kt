/*
 * Holds a video's music type and its counterpart video lookup state.
 */
package app.cast

data class VideoAvailability(
    val musicVideoType: String? = null,
    val counterpartVideoId: String? = null,
    val counterpartResolved: Boolean = false,
)
