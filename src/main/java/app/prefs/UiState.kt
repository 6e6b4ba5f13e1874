/*
 * Immutable UI state for auto-restore checks, a restored content filter config and sign-in; the
 * defaults are false and null.
 */
package app.prefs

import com.talvito.ellavan.utils.ContentFilterConfig

data class UiState(
    val isCheckingAutoRestore: Boolean = false,
    val hasServerPreferences: Boolean = false,
    val restoredConfig: ContentFilterConfig? = null,
    val contentFiltersAlreadySet: Boolean = false,
    val isSignedIn: Boolean = false,
)
