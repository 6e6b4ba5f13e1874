/*
 * Holds one selectable artist: an id, a display name and an optional thumbnail URL.
 */
package app.ui

data class ArtistChoice(
    val id: String,
    val name: String,
    val thumbnailUrl: String?,
)
