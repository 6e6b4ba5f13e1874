package app.layout

/**
 * The rows of a song's view and what `app.prefs.loadAllRows` does with each, by position: skip it,
 * lay it out, or draw it.
 */
enum class Row { SKIPPED, LAID_OUT, DRAWN }

/** The song whose rows are laid out and drawn. */
interface SongState

/** Lays out and draws the row at an index of a song's view. */
interface RowRenderer {
    fun layoutRow(song: SongState, index: Int)

    fun drawRow(song: SongState, index: Int)
}
