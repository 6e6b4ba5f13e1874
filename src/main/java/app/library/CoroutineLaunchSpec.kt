package app.library

import androidx.compose.runtime.MutableState
import app.settings.ContentType

/**
 * The library tab's state, missing from the code and named by its caller LibraryFilterAction (a list's close
 * button, which sets LIBRARY again): which of the library's lists the tab shows ([contentType]; LIBRARY shows the
 * cards, LibraryScreen). LibraryTabScreen keeps it.
 */
class CoroutineLaunchSpec(private val state: MutableState<ContentType>) {
    var contentType: ContentType
        get() = state.value
        set(value) {
            state.value = value
        }
}
