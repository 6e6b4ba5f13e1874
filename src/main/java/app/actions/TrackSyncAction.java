/*
 * Starts coroutine work in a given scope for a list of items, all sharing one download controller.
 * Kinds 0 and 1 launch one ItemNameCollector over the whole list and pass the kind through. Any
 * other kind, including the 2 set by the three-argument constructor, launches one DownloadItemJob
 * per item. invoke returns once the jobs are launched and does not wait for them.
 */
package app.actions;

import app.db.entities.ItemWithValue;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import library.DownloadItemJob;
import app.cast.DownloadController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class TrackSyncAction implements Function0 {
    public final int kind;
    public final List items;
    public final CoroutineScope scope;
    public final DownloadController downloadController;

    /**
     * Three-argument constructor that fixes kind 2, the per-item branch of invoke.
     */
    public TrackSyncAction(List items, CoroutineScope scope, DownloadController downloadController) {
        this.kind = 2;
        this.items = items;
        this.scope = scope;
        this.downloadController = downloadController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DownloadController downloadController = this.downloadController;
        List list = this.items;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // The whole list goes to one collector job, which receives kind 0 here and kind 1
                // in the next branch.
                CoroutineLauncher.launch(coroutineScope, null, null, new ItemNameCollector(list, downloadController, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(coroutineScope, null, null, new ItemNameCollector(list, downloadController, null, 1), 3);
                return Unit.INSTANCE;
            default:
                // An empty list launches no job. Each element must be an ItemWithValue, or the
                // cast throws ClassCastException during the loop, after the earlier jobs have
                // already been launched.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new DownloadItemJob(downloadController, (ItemWithValue) it.next(), null, 0), 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor that takes the kind explicitly; the branches for kinds 0 and 1 are reached only
     * through it. Its parameter order (scope before list) differs from the other constructor.
     */
    public TrackSyncAction(CoroutineScope coroutineScope, List list, DownloadController downloadController, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.items = list;
        this.downloadController = downloadController;
    }
}
