package app.constants

import androidx.compose.ui.unit.dp

/** The thumbnail height of a grid cell; the library's grids size their columns from it (LibraryScreenHost). */
val GridThumbnailHeight = 128.dp
