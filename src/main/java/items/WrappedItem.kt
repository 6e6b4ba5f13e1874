package items

import app.db.entities.SongItem

/** A song in a list with its row's state (ComposeBlock kind 11 keys the row by the song's id). */
class WrappedItem(@JvmField val item: SongItem)
