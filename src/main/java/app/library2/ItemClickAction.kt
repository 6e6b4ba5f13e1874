package app.library2

/** MainActivityTask's name (kind 2) for [PlaylistType]: the automatic playlist whose list is loaded (LIKE, UPLOADED). */
typealias ItemClickAction = PlaylistType
