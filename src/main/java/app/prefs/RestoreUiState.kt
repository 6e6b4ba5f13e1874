package app.prefs

import com.talvito.ellavan.utils.ContentFilterConfig

/**
 * The account screen's state (AuthViewModel): whether a user is signed in, whether a restore of the
 * account's content filter is running, the filter it brought back (shown in the restore dialog),
 * whether that dialog shows, and whether the last restore failed.
 */
data class RestoreUiState(
    val isSignedIn: Boolean = false,
    val isRestoring: Boolean = false,
    val restoredConfig: ContentFilterConfig? = null,
    val showRestoreDialog: Boolean = false,
    val restoreFailed: Boolean = false,
)
