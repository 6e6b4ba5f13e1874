@file:JvmName("SyncScreenContentKt")

package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.sync.SyncState
import com.talvito.ellavan.sync.SyncStatus

/**
 * The body of SettingsScreenKt2's SyncStatusBar card (missing as a composable; the code's lowered class of this name
 * is SyncStatusBar's own restart lambda and stays pending): the account's state, and Sign in or Sync now.
 */
@Composable
fun SyncScreenContent(
    authState: AuthState,
    syncState: SyncState,
    syncStatus: SyncStatus,
    isRestoring: Boolean,
    hasPendingOperations: Boolean,
    restoredDeviceId: String?,
    onSignIn: () -> Unit,
    onSyncNow: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        val state = when {
            isRestoring || syncState != SyncState.IDLE -> stringResource(R.string.syncing)
            authState.isSignedIn -> stringResource(R.string.sync_account_active)
            else -> stringResource(R.string.not_signed_in)
        }
        Text(state)
        if (hasPendingOperations) Text(stringResource(R.string.content_filters_restored))
        if (authState.isSignedIn) {
            TextButton(onSyncNow) { Text(stringResource(R.string.sync_playlist)) }
        } else {
            TextButton(onSignIn) { Text(stringResource(R.string.sign_in)) }
        }
    }
}
