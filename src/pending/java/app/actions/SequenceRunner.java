package app.actions;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.database.migration.AppDatabase;
import kotlin.jvm.functions.Function0;
import remote.DownloadManager;
import app.cast.PlayerViewModel;

import java.util.List;

/**
 * Launches a task in [scope] over [items] using [source], [options] and
 * [player], then invokes [after] without waiting for the task.
 *
 * @param scope scope in which the task is launched
 * @param after invoked right after the task is launched
 * @param items items handed to the task
 * @param source download manager handed to the task
 * @param options database handed to the task
 * @param player player handed to the task
 */
public final class SequenceRunner implements Function0 {
    /**
     * Passed on to the task as 0 or 1 (any nonzero value becomes 1); the launch path is otherwise
     * the same.
     */
    public final int $$arity;
    public final CoroutineScope scope;
    public final Function0 after;
    public final List items;
    public final DownloadManager source;
    public final AppDatabase options;
    public final PlayerViewModel player;

    public SequenceRunner(
        final CoroutineScope scope,
        final Function0 after,
        final List items,
        final DownloadManager source,
        final AppDatabase options,
        final PlayerViewModel player,
        final int arity
    ) {
        this.$$arity = arity;
        this.scope = scope;
        this.after = after;
        this.items = items;
        this.source = source;
        this.options = options;
        this.player = player;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                SongListTask task = new SongListTask(this.items, this.source, this.options, this.player, null, 0);
                // The launch returns before the task runs.
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                // after therefore runs while the task may still be pending; it must not rely on
                // the task's results.
                this.after.invoke();
                break;
            }
            default: {
                SongListTask task = new SongListTask(this.items, this.source, this.options, this.player, null, 1);
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                this.after.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
