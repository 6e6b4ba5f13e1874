package app.library2

/**
 * Which automatic playlist PlaylistScreen shows (from its `playlist` argument): the liked songs, the downloaded
 * songs or episodes, the uploaded songs, or another list. CollectionViewModel.syncPlaylist brings the liked
 * list in step with the account.
 */
enum class PlaylistType { LIKE, DOWNLOAD, UPLOADED, OTHER }
