/*
 * Maps one value to a key or label, choosing the case by the mode fixed at construction. Most
 * modes cast the value to one model type and return its id, and some return a constant string.
 * Modes 2 and 3 instead pass a list on with a row size and return Unit. Casts are not checked
 * against the mode, so a value of the wrong type, or a null cast to a non-null type, throws.
 */
package app.ui2

import com.talvito.ellavan.evvevel.LatestRelease
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanStation
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import models.AlbumItem
import models.AlbumItem2
import models.DownloadManager
import models.SongItem as SongEntity
import app.ui.UiComponentsKt

public class ItemKeyExtractor(
    @JvmField public val mode: Int
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (this.mode) {
            0 -> {
                val item = value as AlbumItem2
                return item.id
            }
            1 -> {
                val item = value as SongEntity
                return item.id
            }
            2 -> {
                // Modes 2 and 3 differ only in what they pass on: 4 with fourItemRowContent, or 6
                // with sixItemRowContent.
                val list = value as d0.i_2
                d0.i_2s.t(list, 4, HomeComposables.fourItemRowContent)
                return Unit
            }
            3 -> {
                val list = value as d0.i_2
                d0.i_2s.t(list, 6, HomeComposables.sixItemRowContent)
                return Unit
            }
            4 -> {
                val item = value as SongEntity
                // Passes the prefix video_ and the id to s.x0_2.k, whereas mode 1 returns the id
                // itself.
                return s.x0_2.k("video_", item.id)
            }
            5 -> {
                val item = value as AlbumItem
                return item.id
            }
            6 -> {
                val item = value as SongItem
                return item.song.id
            }
            7 -> {
                // Modes 7, 10, 12, 14, 16, 18, 20, 22, 24 and 26 return a fixed string without
                // reading the value, so any argument works, null included.
                return "continue_episode"
            }
            8 -> {
                val slug = value as String
                return UiComponentsKt.categoryIconForSlug(slug)
            }
            9 -> {
                val pair = value as lh.k<*, *>
                return pair.a
            }
            10 -> {
                return "artist"
            }
            11 -> {
                val item = value as EllavanCuratedPlaylist
                return item.id
            }
            12 -> {
                return "ellavan_playlist"
            }
            13 -> {
                val item = value as AlbumItem2
                return s.x0_2.k("top_video_artist_", item.id)
            }
            14 -> {
                return "artist"
            }
            15 -> {
                val item = value as LatestRelease
                return item.albumId
            }
            16 -> {
                return "album"
            }
            17 -> {
                val item = value as SongItem
                return item.song.id
            }
            18 -> {
                return "song"
            }
            19 -> {
                val item = value as DownloadManager
                return item.id
            }
            20 -> {
                return "playlist"
            }
            21 -> {
                val item = value as SongItem
                return item.song.id
            }
            22 -> {
                return "song"
            }
            23 -> {
                val item = value as SongEntity
                return item.id
            }
            24 -> {
                return "video"
            }
            25 -> {
                val list = value as List<*>
                // The element that mh.m_2.u0 takes from the list must be an EllavanStation; its id
                // goes to s.x0_2.k with the ellavan_stations_row_ prefix.
                return s.x0_2.k("ellavan_stations_row_", (mh.m_2.u0(list) as EllavanStation).id)
            }
            26 -> {
                return "ellavan_stations_grid_row"
            }
            27 -> {
                val item = value as SongItem
                return item.song.id
            }
            28 -> {
                val row = value as LibraryEntry
                // A library entry that is not a SongItem yields null instead of throwing.
                if (row !is SongItem) return null
                return row.song.id
            }
            else -> {
                // Every mode above 28, and any negative mode, treats the value as a SongItem and
                // returns its song id, the same as modes 6, 17, 21 and 27.
                val item = value as SongItem
                return item.song.id
            }
        }
    }
}
