package constants

import androidx.compose.ui.unit.dp

/** The corner radius of the square thumbnails of songs, albums, playlists and podcasts. */
val ThumbnailCornerRadius = 6.dp
