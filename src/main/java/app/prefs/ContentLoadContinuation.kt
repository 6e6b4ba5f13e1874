/*
 * Loads a genre section's albums page by page through the view model's repository, drops duplicate
 * ids and publishes a loaded, empty-result or failed state to the album state. It publishes only
 * while the content filter resolved at the start still matches the current one. A second function
 * walks an array of rows and, by each row's enum position, skips it, lays it out or draws it,
 * passing the running index.
 */
package app.prefs

import app.genre.ConnectionCheck
import app.items.AlbumItem
import app.layout.Row
import app.layout.RowRenderer
import app.layout.SongState
import app.logging.ErrorLog
import com.talvito.ellavan.utils.ContentFilterState
import java.util.ArrayList
import java.util.HashSet

suspend fun loadContent(viewModel: GenreViewModel) {
    val albumState = viewModel.albumState
    val raw = viewModel.appContext
    // These options are compared with the current filter after loading, so a result fetched under
    // an older filter is never published.
    val searchOptions = ConnectionCheck.resolve(raw)
    val galleryData = viewModel.repository
    val genreId = viewModel.genreId
    val section = viewModel.section

    val result = runCatching {
        val collected = ArrayList<AlbumItem>()

        // Follows at most ten continuations; a missing page yields no result
        val pages = 10
        var index = 0
        var continuation = 0
        while (index < pages) {
            val recommended = galleryData.fetchPage(genreId, section, searchOptions, continuation)
            val page = recommended ?: return@runCatching null
            collected.addAll(page.items)
            // A null next token ends the loop early; otherwise the token is passed to the
            // following fetch.
            continuation = page.next ?: break
            index++
        }

        // Drops duplicate items by id, keeping the first occurrence
        val stored = HashSet<String>()
        val loaded = ArrayList<AlbumItem>()
        for (n in collected) {
            if (stored.add(n.id)) {
                loaded.add(n)
            }
        }
        loaded
    }

    result.onSuccess { agenda ->
        if (FilterUtils.isSameFilter(searchOptions, ContentFilterState.current)) {
            // A null agenda means some page came back missing and becomes NoAlbums, while an empty
            // list still becomes LoadedAlbums.
            val value = if (agenda == null) NoAlbums else LoadedAlbums(albums = agenda)
            albumState.value = value
        }
    }

    result.onFailure { error ->
        ErrorLog.report(null, error)
        if (FilterUtils.isSameFilter(searchOptions, ContentFilterState.current)) {
            albumState.value = FailedAlbums
        }
    }
}

suspend fun loadAllRows(rows: Array<Row>, renderer: RowRenderer, song: SongState) {
    var index = 0
    for (row in rows) {
        when (row.ordinal) {
            0 -> { }
            1 -> renderer.layoutRow(song, index)
            2 -> renderer.drawRow(song, index)
            else -> throw NoWhenBranchMatchedException()
        }
        // The index counts every row, skipped ones included, so it always equals the row's array
        // position.
        index++
    }
}
