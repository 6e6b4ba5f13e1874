@file:JvmName("SyncScreenContentKt")

package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.sync.SyncState
import com.talvito.ellavan.sync.SyncStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The body of SettingsScreenKt2's SyncStatusBar card, called under this name (the code's lowered class
 * `SyncScreenContent` is SyncStatusBar's own restart lambda). The code's body is `SettingsContent` in
 * src/pending/java/app/settings/SettingsContent.kt, R8-merged with a glance widget's content that needs missing parts;
 * this follows it: the sync icon and title with the sync/sign-in indicator, then the restored source, the signed-in
 * status or the sign-in button (the buttons hidden while [hasPendingOperations], the code's sign-in layer).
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
    val colors = MaterialTheme.colorScheme
    Column(Modifier.padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val tint = when {
                syncState.isSyncing() -> colors.primary
                syncState.isError() -> colors.error
                authState.isSignedIn -> colors.primary
                else -> colors.onSurfaceVariant
            }
            Icon(painterResource(R.drawable.sync), null, Modifier.size(24.dp), tint = tint)
            Spacer(Modifier.width(12.dp))
            Text(stringResource(R.string.content_filter_sync), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            when {
                syncState.isSyncing() -> CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                authState.isSignedIn -> Icon(painterResource(R.drawable.check), stringResource(R.string.signed_in), tint = colors.primary)
                else -> Icon(painterResource(R.drawable.person), stringResource(R.string.not_signed_in), tint = colors.onSurfaceVariant)
            }
        }
        Spacer(Modifier.height(12.dp))
        if (isRestoring && restoredDeviceId != null) {
            Text(stringResource(R.string.content_filters_restored), color = colors.onSurfaceVariant)
            Text(stringResource(R.string.restored_from, restoredDeviceId), color = colors.primary)
            if (!hasPendingOperations) OutlinedButton(onSyncNow, Modifier.fillMaxWidth()) { Text(stringResource(R.string.restore)) }
        } else if (authState.isSignedIn) {
            val status = when (syncStatus) {
                is SyncStatus.SYNCED -> "Last synced: " + SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()).format(Date(syncStatus.lastSyncTime))
                SyncStatus.NEVER_SYNCED -> "Never synced"
                SyncStatus.DISABLED -> "Sync disabled"
                else -> "Ready to sync"
            }
            Text(status, color = colors.onSurfaceVariant)
            if (authState is AuthState.SignedIn) Text(stringResource(R.string.user_id_format, authState.userId), color = colors.onSurfaceVariant)
        } else {
            Text(stringResource(R.string.sync_account_create_desc), color = colors.onSurfaceVariant)
            Spacer(Modifier.height(12.dp))
            if (!hasPendingOperations) Button(onSignIn, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_in)) }
        }
    }
}
