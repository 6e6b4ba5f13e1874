/*
 * Draws a sync settings card and the body of an artist home-screen widget, and both take all their
 * input from parameters. SettingsContent shows a header row and then exactly one body. The
 * header's icon tint and trailing indicator follow the sync and sign-in state. The body is a
 * restored-filters notice with a restore action, a signed-in sync status with the user id, or a
 * sign-in prompt. ArtistWidgetContent is built on Glance. It always shows the artist hero through
 * the NowPlayingWidget receiver and adds a progress bar only while loading.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope as GlanceColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.wrapContentHeight
import app.ui.podcast.NowPlayingWidget
import com.talvito.ellavan.R
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.sync.SyncState
import com.talvito.ellavan.sync.SyncStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import e3.c
import e3.f

/**
 * The callbacks are only invoked from the action buttons. When showSignInLayer is true, neither
 * button is composed, so onRestoreClick and onSignInClick cannot fire.
 */
@Composable
internal fun ColumnScope.SettingsContent(
    effectiveRestored: Boolean,
    effectiveRestoredFrom: String?,
    showSignInLayer: Boolean,
    onRestoreClick: () -> Unit,
    authState: AuthState,
    syncStatus: SyncStatus,
    onSignInClick: () -> Unit,
    syncState: SyncState,
) {
    // Everything is wrapped in one padded Column, so the card's 16dp inset applies to the header
    // and to whichever body is chosen below.
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.sync),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = when {
                    // Order sets priority: syncing wins over error, and error wins over signed-in.
                    // A signed-in user whose last sync failed therefore gets the error tint rather
                    // than primary.
                    syncState.isSyncing() -> MaterialTheme.colorScheme.primary
                    syncState.isError() -> MaterialTheme.colorScheme.error
                    authState.isSignedIn -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the title take the leftover width, which pushes the trailing
            // indicator to the row's right edge.
            Text(
                text = stringResource(R.string.content_filter_sync),
                modifier = Modifier.weight(1f),
                fontWeight = e3.s_2.f,
                style = MaterialTheme.typography.titleMedium,
            )
            // The trailing indicator ignores errors. A failed sync still shows the check or person
            // icon here, and only the leading icon's tint signals the error.
            if (syncState.isSyncing()) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                )
            } else if (authState.isSignedIn) {
                Icon(
                    painter = painterResource(R.drawable.check),
                    contentDescription = stringResource(R.string.signed_in),
                    tint = MaterialTheme.colorScheme.primary,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.person),
                    contentDescription = stringResource(R.string.not_signed_in),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The restored branch needs both the flag and a non-null source. A true flag with a null
        // source falls through to the signed-in or sign-in branch. The null check also smart-casts
        // effectiveRestoredFrom for the format argument below.
        if (effectiveRestored && effectiveRestoredFrom != null) {
            Text(
                text = stringResource(R.string.content_filters_restored),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.person),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The source name is substituted into the restored_from format string.
                Text(
                    text = stringResource(R.string.restored_from, effectiveRestoredFrom),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = e3.s_2.f,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Only the restore button is hidden while the sign-in layer shows. The restored notice
            // above stays visible.
            if (!showSignInLayer) {
                x0.g6_2.k(onRestoreClick, Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.restore))
                }
            }
        } else if (authState.isSignedIn) {
            // SYNCED is matched by type because it carries lastSyncTime. NEVER_SYNCED and DISABLED
            // are matched as single values, and every other status reads "Ready to sync".
            val statusText = when (syncStatus) {
                is SyncStatus.SYNCED -> {
                    // A new formatter is built on each composition of this branch. lastSyncTime
                    // goes through Date, so it is read as epoch milliseconds and formatted in the
                    // device's default locale and time zone.
                    val format = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
                    "Last synced: " + format.format(Date(syncStatus.lastSyncTime))
                }
                SyncStatus.NEVER_SYNCED -> "Never synced"
                SyncStatus.DISABLED -> "Sync disabled"
                else -> "Ready to sync"
            }
            Text(
                text = statusText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // e-mail and user id of the signed-in account, or null when not signed in
            val user = if (authState is AuthState.SignedIn) {
                Pair(authState.email, authState.userId)
            } else {
                null
            }
            // isSignedIn being true does not by itself make authState an AuthState.SignedIn. If it
            // is not, user is null and the id row is skipped, leaving just the status line. Only
            // the pair's second value, the user id, is rendered.
            if (user != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.security),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.user_id_format, user.second),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = e3.j_2.c,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        } else {
            // This branch covers a user who is neither restored with a known source nor signed in.
            Text(
                text = stringResource(R.string.sync_account_create_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // As with restore, the sign-in button is left out while the sign-in layer is showing,
            // but the description stays.
            if (!showSignInLayer) {
                x0.g6_2.a(onSignInClick, Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.sign_in))
                }
            }
        }
    }
}

/**
 * The hero always renders. The loading flag only adds the spacer and progress bar beneath it, so
 * the widget's height grows while loading.
 */
@Composable
internal fun GlanceColumnScope.ArtistWidgetContent(
    loading: Boolean,
    screenHeight: NowPlayingWidget,
    palettes: Preferences,
    portraitBitmap: Bitmap,
    effectiveArtist: String,
    artistSubtitle: String,
    platformContext: Context,
    showArtistLayer: Boolean,
) {
    a6.d_2.I(GlanceModifier.fillMaxWidth().wrapContentHeight(), 1) {
        // ArtistHero is called on the NowPlayingWidget receiver named screenHeight and gets the
        // portrait, texts, context and layer flag unchanged.
        screenHeight.ArtistHero(
            portraitBitmap = portraitBitmap,
            effectiveArtist = effectiveArtist,
            artistSubtitle = artistSubtitle,
            platformContext = platformContext,
            showArtistLayer = showArtistLayer,
        )
    }
    // The 6dp spacer sits inside the loading check, so no gap is left below the hero when nothing
    // is loading.
    if (loading) {
        Spacer(modifier = GlanceModifier.height(6.dp))
        // The palettes Preferences are passed straight to ProgressBar on the same receiver.
        screenHeight.ProgressBar(palettes)
    }
}
