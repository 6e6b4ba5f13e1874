/*
 * Bundles a curated playlist with its song and album lists, a set of album track IDs, and two
 * String-keyed maps, movement and rank. Equality and copy are built from all six fields.
 */
package app.genre

import com.talvito.ellavan.search.EllavanCuratedPlaylist

data class PlaylistDetails(
  val playlist: EllavanCuratedPlaylist,
  val songs: ArrayList<SongEntity>,
  val albums: ArrayList<AlbumEntity>,
  val albumTrackIds: Set<String>,
  val movement: Map<String, TrendMovement>,
  val rank: Map<String, Int>,
) {
  /**
   * Output is labelled EllavanCuratedPlaylistPage and lists all six fields in constructor order.
   */
  override fun toString(): String =
    "EllavanCuratedPlaylistPage(playlist=" + playlist + ", songs=" + songs + ", albums=" + albums +
      ", albumTrackIds=" + albumTrackIds + ", movement=" + movement + ", rank=" + rank + ")"
}
