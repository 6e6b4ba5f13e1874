/*
 * Feeds back events to a coroutine through a channel. n() opens a channel and launches a
 * SuspendTask in the given scope, m() offers each event to it, l() closes it, and k() cancels both
 * channel and job. The pending flag tells l() whether the open channel came from n(); any other
 * channel is discarded first.
 */
package launcher;

import androidx.appcompat.app.f0_2;
import androidx.fragment.app.q0_2;
import app.activity.BackEvent;
import app.activity.PageState;
import app.db.entities.SuspendTask;
import app.prefs.FloatMath;
import app.settings.ShellProbeCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import concurrency.CoroutineJob;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import concurrency.ScopeJob;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;

public final class BackCallbackController extends f0_2 {
    public Channel channel;
    public boolean pending;
    public final CoroutineScope scope;
    public ScopeJob scopeJob;
    public Function2 handler;

    public BackCallbackController(CoroutineScope coroutineScope, LifecycleEventMapper lambdaDispatcher) {
        super(lambdaDispatcher);
        this.scope = coroutineScope;
        this.handler = new ShellProbeCoroutine(2, null, 4);
    }

    // Drops the running gesture channel and its collector.
    @Override
    public final void k() {
        Channel channel = this.channel;
        if (channel != null) {
            // Cancelling with a CancellationException ends the channel. Nulling the fields
            // afterwards lets the next n() or l() start from scratch.
            channel.cancelWith(new CancellationException("onBack cancelled"), true);
        }
        CoroutineJob coroutineJob = this.scopeJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        this.channel = null;
        this.scopeJob = null;
        this.pending = false;
    }

    public final void updateEnabled(boolean z) {
        // State is cleared only when disabling while super.j() is true and the job is no longer
        // active. A job that is still active is left running.
        if (!z && super.j()) {
            CoroutineJob coroutineJob = this.scopeJob;
            if (coroutineJob != null && !coroutineJob.isActive()) {
                k();
            }
        }
        ((q0_2) this.b).f(z);
        ((PageState) this.c).setEnabled(z);
    }

    @Override
    public final void l() {
        if (this.channel != null && !this.pending) {
            k();
        }
        // With no channel open, a fresh channel and task are created before the close below. This
        // way an l() call without a preceding n() still launches the task.
        if (this.channel == null) {
            this.pending = false;
            this.channel = FloatMath.createChannel(-2, 4, BufferOverflow.SUSPEND);
            SuspendTask task = new SuspendTask(this, null, 11);
            this.scopeJob = CoroutineLauncher.launch(this.scope, null, null, task, 3);
        }
        Channel channel = this.channel;
        if (channel != null) {
            channel.close(null);
        }
        this.pending = false;
    }

    @Override
    public final void m(BackEvent backEvent) {
        SendChannel channel = this.channel;
        if (channel != null) {
            // offer does not suspend, so an event is dropped when the channel cannot take it at
            // once.
            channel.offer(backEvent);
        }
    }

    @Override
    public final void n() {
        k();
        if (super.j()) {
            this.pending = true;
            // The channel is assigned before the task is launched, so the field already holds it
            // when the task starts.
            this.channel = FloatMath.createChannel(-2, 4, BufferOverflow.SUSPEND);
            SuspendTask task = new SuspendTask(this, null, 11);
            this.scopeJob = CoroutineLauncher.launch(this.scope, null, null, task, 3);
        }
    }
}
