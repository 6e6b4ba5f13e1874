/*
 * Immutable podcast channel record with three boolean flags and show and episode counts.
 */
package app.corpus

data class SubPodcastChannel(
    val id: String,
    val name: String,
    val thumbnail: String?,
    val isFemale: Boolean,
    val isKidZone: Boolean,
    val isVerified: Boolean,
    val showCount: Int,
    val episodeCount: Int,
)
