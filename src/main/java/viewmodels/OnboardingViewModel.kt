// Missing from the code: the onboarding filters screen's view model, written from its calls in
// app.onboarding.OnboardingFiltersKt (uiState, authState, signIn, restoreSavedFilters).
package viewmodels

import androidx.lifecycle.ViewModel
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.sync.UserPreferencesRepository
import com.talvito.ellavan.utils.ContentFilterConfig
import com.talvito.ellavan.utils.ContentFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    authManager: UserAuthManager,
    private val webAuthManager: WebViewGoogleAuthManager,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /** A restore is running; it has run; the filters it brought back (null when the account holds none). */
    data class UiState(
        val isRestoring: Boolean = false,
        val isRestored: Boolean = false,
        val restoredConfig: ContentFilterConfig? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    val authState: Flow<AuthState> = authManager.authStateFlow

    /** Signs in for the sync (the account that keeps the filters). */
    suspend fun signIn() {
        webAuthManager.signInAnonymously()
    }

    /** Takes the account's saved filters, when it holds some, as the device's. */
    suspend fun restoreSavedFilters() {
        _uiState.update { it.copy(isRestoring = true) }
        val remote = runCatching { userPreferencesRepository.fetchRemoteFilters() }.getOrNull()
        val restored = if (remote.isNullOrEmpty()) null else {
            userPreferencesRepository.applyRemoteFilters(remote)
            ContentFilterState.state.value
        }
        _uiState.update { UiState(isRestoring = false, isRestored = true, restoredConfig = restored) }
    }
}
