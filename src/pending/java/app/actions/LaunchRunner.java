package app.actions;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.paging.MediaMetadata;
import app.cast.DownloadController;
import tasks.MediaTask;

/**
 * Launches a task in [scope] that works on [item] with [actions].
 *
 * The coroutine is scoped to [scope] so it is cancelled with the scope.
 *
 * @param scope the coroutine scope that owns the task
 * @param actions download actions handed to the task
 * @param item the media metadata item handed to the task
 */
public final class LaunchRunner implements Function0 {
    /**
     * 0 launches the androidx.lifecycle.SuspendTaskLambda task; any other value launches a MediaTask built with
     * 10.
     */
    public final int $$arity;
    public final CoroutineScope scope;
    public final DownloadController actions;
    public final MediaMetadata item;

    public LaunchRunner(
        final CoroutineScope scope,
        final DownloadController actions,
        final MediaMetadata item,
        final int arity
    ) {
        this.$$arity = arity;
        this.scope = scope;
        this.actions = actions;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                androidx.lifecycle.SuspendTaskLambda task = new androidx.lifecycle.SuspendTaskLambda(this.actions, this.item, null, 22);
                // The task runs in scope and is cancelled along with it; invoke returns without
                // waiting.
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                break;
            }
            default: {
                MediaTask task = new MediaTask(this.actions, this.item, null, 10);
                CoroutineLauncher.launch(this.scope, null, null, task, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
