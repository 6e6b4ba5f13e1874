/*
 * Keeps the suspended state of MediaUtils.playFirstEpisode, with fields for a view model and a
 * database. Resuming stores the outcome, sets the sign bit of label and re-enters playFirstEpisode
 * with null arguments and this object.
 */
package app.playback.ui;

import app.cast.PlayerViewModel;
import app.database.migration.AppDatabase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueLoadContinuation extends ContinuationImpl {
    public int I$0;
    public PlayerViewModel playerHolder;
    public AppDatabase queueRepository;
    public Object L$0;
    public Object result;
    public int label;

    public QueueLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return MediaUtils.playFirstEpisode(null, null, this);
    }
}
