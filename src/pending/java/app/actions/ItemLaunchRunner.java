package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import db.SongItem;
import kotlin.jvm.functions.Function0;
import app.cast.DownloadController;

import java.util.List;

/**
 * Launches coroutines in [scope] that work on the songs in [state].
 *
 * Variants 0 and 1 launch a single task over the whole state; the other
 * variants launch one task per song of the current list, skipping a null list.
 *
 * @param state holds the list of songs to act on
 * @param scope scope in which the coroutines are launched
 * @param actions download actions passed to each task
 */
public final class ItemLaunchRunner implements Function0 {
    /**
     * 0 and 1 hand the whole state to one task; 2 and above launch one task per song.
     */
    public final int $$arity;
    public final MutableState state;
    public final CoroutineScope scope;
    public final DownloadController actions;

    public ItemLaunchRunner(
        final MutableState state,
        final CoroutineScope scope,
        final DownloadController actions,
        final int arity
    ) {
        this.$$arity = arity;
        this.state = state;
        this.scope = scope;
        this.actions = actions;
    }

    public ItemLaunchRunner(
        final CoroutineScope scope,
        final MutableState state,
        final DownloadController actions,
        final int arity
    ) {
        this.$$arity = arity;
        this.scope = scope;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                // The task gets the state itself, so it reads the list whenever it runs, not when
                // it is launched here.
                SongStateTask task = new SongStateTask(this.state, this.actions, null, 0);
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                break;
            }
            case 1: {
                SongStateTask task = new SongStateTask(this.state, this.actions, null, 1);
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                break;
            }
            case 2: {
                // The list is read once, at invocation; songs added later get no task.
                Iterable value = (List) this.state.getValue();
                if (value != null) {
                    for (SongItem song : (Iterable<SongItem>) value) {
                        // Variant 2 builds each task with 3 and the default builds it with 5; the
                        // two differ only in that value.
                        SongTask task = new SongTask(this.actions, song, null, 3);
                        // Each launch returns at once, so the tasks may run concurrently and
                        // finish in any order.
                        CoroutineLauncher.launch(this.scope, null, null, task, 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Iterable value = (List) this.state.getValue();
                if (value != null) {
                    for (SongItem song : (Iterable<SongItem>) value) {
                        SongTask task = new SongTask(this.actions, song, null, 5);
                        CoroutineLauncher.launch(this.scope, null, null, task, 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
