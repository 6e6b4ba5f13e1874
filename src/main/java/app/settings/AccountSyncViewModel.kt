package app.settings

import androidx.lifecycle.ViewModel
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.sync.ContentFilterSyncService
import com.talvito.ellavan.sync.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exposes auth and sync state to the UI, with each call passed straight through to its service.
 */
@HiltViewModel
class AccountSyncViewModel @Inject constructor(
    val authManager: UserAuthManager,
    val webAuthManager: WebViewGoogleAuthManager,
    val syncService: ContentFilterSyncService,
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    val authState = authManager.authStateFlow
    val syncState = syncService.syncState
    val syncStatus = syncService.syncStatusFlow

    /**
     * Suspends until the manual sync in the service finishes.
     */
    suspend fun performManualSync() = syncService.performManualSync()

    /**
     * The idToken is passed on as given to the auth manager.
     */
    suspend fun signInWithGoogle(idToken: String) = authManager.signInWithGoogle(idToken)
}
