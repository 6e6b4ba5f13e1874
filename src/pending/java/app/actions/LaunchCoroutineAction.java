/*
 * Captures a scope, a database, album details, a snapshot list and three callbacks so that a later
 * no-argument call can hand them on. Each call builds a fresh androidx.lifecycle.o0_2 block from
 * everything except the scope, then passes that block, together with the scope, to mi.h0_2.F.
 */
package app.actions;

import app.db.entities.AlbumDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.database.migration.AppDatabase;

public final class LaunchCoroutineAction implements Function0 {
    public final Function0 onComplete;
    public final CoroutineScope scope;
    public final AlbumDetails items;
    public final SnapshotStateList navigator;
    public final Function1 onSuccess;
    public final Function1 onError;
    /**
     * Holds the AppDatabase passed in; it reaches the block as its second argument.
     */
    public final AppDatabase uiState;

    public LaunchCoroutineAction(CoroutineScope scope, Function0 onComplete, AppDatabase uiState, AlbumDetails items, SnapshotStateList navigator, Function1 onSuccess, Function1 onError) {
        this.scope = scope;
        this.onComplete = onComplete;
        this.uiState = uiState;
        this.items = items;
        this.navigator = navigator;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        // The block takes the values in the order onComplete, uiState, items, navigator,
        // onSuccess, onError, which differs from the constructor's order. Swapping the two
        // Function1 callbacks would still compile but would mix them up.
        androidx.lifecycle.o0_2 block = new androidx.lifecycle.o0_2(this.onComplete, this.uiState, this.items, this.navigator, this.onSuccess, this.onError, null, 6);
        mi.h0_2.F(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
