package app.settings

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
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

    /**
     * Fills the settings screen's holders (missing, written from its call): restoring while the account's saved
     * filters are read, the signed-in account's id, and whether such saved filters wait to be imported.
     */
    suspend fun restoreSyncInfo(restoring: MutableState<Boolean>, accountId: MutableState<String?>, pendingImport: MutableState<Boolean>) {
        val userId = authManager.currentUserId ?: return
        restoring.value = true
        val remote = runCatching { userPreferencesRepository.fetchRemoteFilters() }.getOrNull()
        accountId.value = userId
        pendingImport.value = remote != null
        restoring.value = false
    }

    /** The sign-in launcher's result (missing, written from its call): its id token signs in. */
    suspend fun handleSignInResult(result: ActivityResult) {
        result.data?.getStringExtra("idToken")?.let { signInWithGoogle(it) }
    }
}
