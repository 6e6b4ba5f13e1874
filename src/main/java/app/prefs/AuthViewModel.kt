/*
 * Tracks sign-in status for the UI and runs two sign-in paths, each followed by a best-effort
 * content filter sync. The init block copies isSignedIn into uiState for as long as viewModelScope
 * lives, while authState passes the manager's flow straight through. The anonymous path turns sync
 * on before syncing, and the Google path only syncs. Both return the sign-in Result unchanged.
 */
package app.prefs

import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.sync.ContentFilterSyncService
import com.talvito.ellavan.sync.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authManager: UserAuthManager,
    private val webAuthManager: WebViewGoogleAuthManager,
    private val syncService: ContentFilterSyncService,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * Within this class only isSignedIn is ever updated; the other fields keep these starting
     * values.
     */
    private val _uiState = MutableStateFlow(RestoreUiState(false, false, null, false, false))
    val uiState = _uiState.asStateFlow()
    val authState = authManager.authStateFlow

    init {
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            authManager.isSignedIn.collect { isSignedIn ->
                _uiState.update { it.copy(isSignedIn = isSignedIn) }
            }
        }
    }

    suspend fun signInAnonymouslyAndSync(): Result<String> {
        // A failed anonymous sign-in returns at once, so no sync setting is touched.
        val result = webAuthManager.signInAnonymously()
        if (result.isFailure) {
            return result
        }
        // Sync problems must not turn a successful sign-in into a failure.
        try {
            // Only this path calls setSyncEnabled; the Google path syncs without changing that
            // setting.
            syncService.setSyncEnabled(true)
            syncService.performManualSync()
        } catch (_: Exception) {
        }
        return result
    }

    suspend fun signInWithGoogleAndSync(idToken: String): Result<String> {
        val result = authManager.signInWithGoogle(idToken)
        // A failed Google sign-in skips the sync, and any sync exception is swallowed, so the
        // caller sees only the sign-in outcome.
        if (result.isSuccess) {
            try {
                syncService.performManualSync()
            } catch (_: Exception) {
            }
        }
        return result
    }
}
