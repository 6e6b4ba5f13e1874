/*
 * Compose content lambda that keeps every argument of the sync status bar and forwards them, with
 * the composer, to SettingsScreenKt.SyncStatusBar each time it is invoked.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import com.talvito.ellavan.auth.AuthState;
import com.talvito.ellavan.sync.SyncState;
import com.talvito.ellavan.sync.SyncStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SyncScreenContent implements Function2 {
    public final AuthState authState;
    public final SyncState syncState;
    public final SyncStatus syncStatus;
    public final boolean enabled;
    public final String label;
    public final Function0 onSignIn;
    public final Function0 onSync;
    public final Function0 onReset;
    public final boolean isSyncing;

    public SyncScreenContent(AuthState authState, SyncState syncState, SyncStatus syncStatus, boolean enabled, String label,
                      Function0 onSignIn, Function0 onSync, Function0 onReset, boolean isSyncing, int i) {
        this.authState = authState;
        this.syncState = syncState;
        this.syncStatus = syncStatus;
        this.enabled = enabled;
        this.label = label;
        this.onSignIn = onSignIn;
        this.onSync = onSync;
        this.onReset = onReset;
        this.isSyncing = isSyncing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = androidx.compose.runtime.v_2.U(14352385);
        SettingsScreenKt.SyncStatusBar(this.authState, this.syncState, this.syncStatus, this.enabled, this.label, this.onSignIn, this.onSync, this.onReset, this.isSyncing, composer, changed);
        return Unit.INSTANCE;
    }
}
