/*
 * A callable whose mode is picked by constructor argument order. With the items first, it takes an
 * AppDatabase, maps each SongItem to MediaMetadata, inserts each one, then inserts a
 * PlaylistSongEntity linking each to the playlist. With the id first, it takes a SQLiteConnection,
 * runs the string with the items bound as text and returns the first column of each row.
 */
package app.cast

import androidx.sqlite.SQLiteConnection
import app.common.CollectionUtils
import app.database.migration.AppDatabase
import app.db.entities.PlaylistSongEntity
import app.item.SongItem
import app.library2.LibraryQuery
import app.mapper.SongMapper
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService

class DatabaseQuery private constructor(
	val mode: Int,
	val playlistId: String,
	val items: ArrayList<Any?>,
)
	: (Any?) -> Any? {
	constructor(items: ArrayList<Any?>, playlistId: String) : this(0, playlistId, items)
	constructor(playlistId: String, items: ArrayList<Any?>) : this(1, playlistId, items)

	override fun invoke(p1: Any?): Any? {
		when (mode)
		{
			0 -> {
				val db = p1 as AppDatabase
				val set = MusicService.sharedSet
				val list = ArrayList<MediaMetadata>(CollectionUtils.collectionSizeOrDefault(items, 10))
				for (d in items) list.add(SongMapper.toMediaMetadata(d as SongItem))
				// All metadata is inserted before any playlist link row is written.
				for (result in list) db.insertMetadata(result, LibraryQuery(7))
				val list3 = ArrayList<PlaylistSongEntity>(CollectionUtils.collectionSizeOrDefault(list, 10))
				// Links follow the order of the items.
				for (result in list) list3.add(PlaylistSongEntity(playlistId, result.id))
				for (w in list3) db.insertPlaylistSong(w)
				return Unit
			}
			else -> {
				// In this mode the string is the SQL statement and the items are its text arguments
				val connection = p1 as SQLiteConnection
				val statement = connection.prepare(playlistId)
				return try {
					// SQLite bind indices start at 1, so the first item fills the first
					// placeholder.
					var i = 1
					// A non-String item throws ClassCastException, and the finally block still
					// closes the statement.
					for (item in items) statement.bindText(i++, item as String)
					val result = ArrayList<Any?>()
					while (statement.step()) {
						result.add(statement.getText(0))
					}
					result
				} finally {
					statement.close()
				}
			}
		}
	}
}
