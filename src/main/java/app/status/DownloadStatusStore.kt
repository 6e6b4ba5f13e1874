/*
 * Keeps the saved statuses as a StateFlow in memory and mirrors them to a JSON file in the app's
 * files folder. The file is read once, when the store is built. Both add and remove go through
 * change, which updates the flow and then rewrites the whole file while holding a lock on the file
 * object.
 */
package app.status

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

/**
 * The statuses saved to the device, newest last, kept in `files/status_downloads.json` so they
 * survive a restart. One entry per status id.
 */
class DownloadStatusStore(context: Context) {
    private val file = File(context.filesDir, "status_downloads.json")
    /**
     * load() reads file during construction, so file must be declared above this line.
     */
    private val state = MutableStateFlow(load())

    val statusState: StateFlow<List<StatusDownload>> = state.asStateFlow()
    val statusFlow: Flow<List<StatusDownload>> = statusState

    /**
     * Any entry with the same id is dropped first, then the new one is appended: adding b' to [a,
     * b] gives [a, b'].
     */
    fun add(entry: StatusDownload) = change { list -> list.filterNot { it.id == entry.id } + entry }

    fun remove(id: String) = change { list -> list.filterNot { it.id == id } }

    private fun change(block: (List<StatusDownload>) -> List<StatusDownload>) {
        // Holding the lock across both the update and the save keeps concurrent changes from
        // writing the file in a different order than the flow saw them.
        synchronized(file) {
            state.update(block)
            save(state.value)
        }
    }

    /**
     * Any failure, such as no file on first run, bad JSON or a missing required key, yields an
     * empty list. Optional fields stored as "" come back as null.
     */
    private fun load(): List<StatusDownload> = runCatching {
        val array = JSONArray(file.readText())
        List(array.length()) { i ->
            val o = array.getJSONObject(i)
            StatusDownload(
                id = o.getString("id"),
                kind = o.getString("kind"),
                creatorId = o.getString("creatorId"),
                creatorName = o.getString("creatorName"),
                creatorAvatar = o.optString("creatorAvatar").ifEmpty { null },
                postedAt = o.getString("postedAt"),
                caption = o.optString("caption").ifEmpty { null },
                textBody = o.optString("textBody").ifEmpty { null },
                mediaUri = o.getString("mediaUri"),
                savedAt = o.getLong("savedAt"),
            )
        }
    }.getOrDefault(emptyList())

    private fun save(list: List<StatusDownload>) {
        val array = JSONArray()
        list.forEach { e ->
            array.put(
                JSONObject()
                    .put("id", e.id).put("kind", e.kind).put("creatorId", e.creatorId)
                    .put("creatorName", e.creatorName).put("creatorAvatar", e.creatorAvatar ?: "")
                    .put("postedAt", e.postedAt).put("caption", e.caption ?: "").put("textBody", e.textBody ?: "")
                    .put("mediaUri", e.mediaUri).put("savedAt", e.savedAt),
            )
        }
        // This replaces the file's whole contents with the current list.
        file.writeText(array.toString())
    }
}
