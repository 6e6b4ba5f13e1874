/*
 * Launches one coroutine task in the given scope when invoked, choosing the task by the integer
 * stored at construction. Both tasks receive the same controller and song item. invoke returns
 * Unit right after the launch call, without waiting for the task.
 */
package app.actions;

import androidx.lifecycle.SuspendTaskLambda;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.cast.DownloadController;
import kotlin.Unit;
import media.SongItem;

public final class LaunchAction implements Function0 {
    public final SongItem actions$delegate;
    /**
     * Only 0 is special; negatives and every other value take the default branch.
     */
    public final int index;
    public final DownloadController viewModel;
    public final CoroutineScope scope;

    /**
     * Stores the four values unchanged; nothing is launched until invoke runs.
     */
    public LaunchAction(CoroutineScope coroutineScope, DownloadController viewModel, SongItem actions, int i2) {
        this.index = i2;
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.actions$delegate = actions;
    }

    // The index selects which task is launched in the scope.
    @Override
    public final Object invoke() {
        // Index 0 launches the SuspendTaskLambda task; every other value launches DownloadAllContinuation.
        switch (this.index) {
            case 0:
                CoroutineLauncher.launch$default(this.scope, null, null, new SuspendTaskLambda(this.viewModel, this.actions$delegate, null, 24), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch$default(this.scope, null, null, new DownloadAllContinuation(this.viewModel, this.actions$delegate, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
