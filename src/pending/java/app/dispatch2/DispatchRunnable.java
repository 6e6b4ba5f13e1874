/*
 * Defers one of many unrelated calls behind a single Runnable: a task number picks the branch, and
 * two untyped objects are cast inside run() to whatever that branch needs. The branches report
 * playback metrics events, send stats and media info to player listeners, finish pending session
 * requests, resume tasks, deliver callbacks, or swap a render surface. All three fields are final
 * and set only in the constructors, so one instance always does the same work. A caller must pair
 * each number with objects of the matching types, or the cast throws ClassCastException when run()
 * executes.
 */
package app.dispatch2;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.Surface;

import androidx.appcompat.app.q_2;
import androidx.appcompat.widget.y0_2;
import androidx.media3.session.x2_2;

import app.core2.EventLoop;
import app.core2.ObjectHolder;
import app.core2.PendingRequest;
import app.bridge.MultiDelegate;
import app.dispatch.ListenerRef;
import app.holder.TaggedHolder;

import app.util.Constants;
import app.util.ValueCallback;

import app.player.Releasable;
import app.player.MediaInfoNotifier;
import app.player.PlayerListener;
import app.player.AudioSessionProvider;
import app.player.StatsCounters;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.audio.AudioRendererHost;
import app.audio.ErrorTask;

import app.lang.UnitValue;

import app.tasks.ResumableTask;

import app.dispatcher.TaskDispatcher;

import app.source.PlaylistResources;
import app.source.CategoryReceiver;

import app.media.MediaInfo;

import app.feed.FeedCategory;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 18 each have a case, and any other value, negative ones
     * included, falls to the default surface swap.
     */
    public final int taskId;
    /**
     * Usually the receiver of the call, but in case 9 it only supplies the payload, and in case 18
     * it is the task to run.
     */
    public final Object target;
    /**
     * Usually the call's parameter, but in cases 9 and 18 it is the object that does the follow-up
     * work.
     */
    public final Object argument;

    public DispatchRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The fixed number 2 routes run() to reportPlaybackError.
     */
    public DispatchRunnable(PlaybackMetricsReporter reporter, PlaybackErrorEvent playbackErrorEvent) {
        this.taskId = 2;
        this.target = reporter;
        this.argument = playbackErrorEvent;
    }

    /**
     * The fixed number 1 routes run() to reportNetworkEvent.
     */
    public DispatchRunnable(PlaybackMetricsReporter reporter, NetworkEvent networkEvent) {
        this.taskId = 1;
        this.target = reporter;
        this.argument = networkEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            // Cases 0 to 4 each hand the reporter and its event to a static
            // PlaybackMetricsReporter method. Only 1 and 2 have typed constructors; the others
            // come through the general constructor.
            case 0:
                PlaybackMetricsReporter.reportTrackChange((PlaybackMetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 1:
                PlaybackMetricsReporter.reportNetworkEvent((PlaybackMetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 2:
                PlaybackMetricsReporter.reportPlaybackError((PlaybackMetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 3:
                PlaybackMetricsReporter.reportPlaybackMetrics((PlaybackMetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 4:
                PlaybackMetricsReporter.reportPlaybackState((PlaybackMetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 5:
                TaggedHolder statsHolder = (TaggedHolder) this.target;
                synchronized ((StatsCounters) this.argument) {
                }
                PlayerListener statsListener = (PlayerListener) statsHolder.callback;
                String statsTag = Constants.TAG;
                EventCollector statsCollector = statsListener.player.eventCollector;
                // Sends event 1013, built from the period tracker's current period cast to
                // PlaylistResources.
                statsCollector.sendEvent(statsCollector.eventContextFor((PlaylistResources) statsCollector.periodTracker.currentPeriod), 1013, new EventAction(8));
                return;
            case 6:
                MultiDelegate multiDelegate = (MultiDelegate) this.target;
                app.audio.AudioEvent audioEvent = (app.audio.AudioEvent) this.argument;
                TaggedHolder taggedHolder = ((AudioRendererHost) multiDelegate.delegate).eventHolder;
                Handler handler = (Handler) taggedHolder.owner;
                // With no handler, the audio event is dropped. With one, ErrorTask runs later on
                // that handler's thread rather than here.
                if (handler != null) {
                    handler.post(new ErrorTask(taggedHolder, audioEvent, 2));
                    return;
                }
                return;
            case 7:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                androidx.media3.common.b_2 descriptor = (androidx.media3.common.b_2) this.argument;
                EventLoop eventLoop = pendingRequest.loop;
                // The session is acquired only while the loop's prepareCount is non-zero and the
                // request is not released; otherwise nothing happens and the request is not
                // queued.
                if (eventLoop.prepareCount != 0 && !pendingRequest.released) {
                    Looper looper = eventLoop.playbackLooper;
                    // getClass() throws NullPointerException on a null looper before acquire is
                    // reached.
                    looper.getClass();
                    pendingRequest.session = eventLoop.acquire(looper, pendingRequest.eventDispatcher, descriptor, false);
                    // The request is queued only after its session is set, so the list never holds
                    // one without a session.
                    eventLoop.pendingRequests.add(pendingRequest);
                    return;
                }
                return;
            case 8:
                ((ResumableTask) this.target).resumeOn((TaskDispatcher) this.argument);
                return;
            case 9:
                app.work.TaskState taskState = (app.work.TaskState) this.target;
                // The payload is read from the target's request and handed to the runner held in
                // argument.
                app.work.TaskRunner.handleResult((app.work.TaskRunner) this.argument, taskState.request.payload);
                return;
            case 10:
                x2_2.a((app.session.SessionInfo) this.target, (LongSparseArray) this.argument);
                return;
            case 11:
                ((ValueCallback) this.target).accept(this.argument);
                return;
            case 12:
                ((CategoryReceiver) this.target).onCategory((FeedCategory) this.argument);
                return;
            case 13:
                app.flow.Waiter waiter = (app.flow.Waiter) this.target;
                app.flow.Scheduler scheduler = (app.flow.Scheduler) this.argument;
                UnitValue unit = UnitValue.INSTANCE;
                ((app.flow.SuspendedCall) waiter).complete(scheduler, unit);
                return;
            case 14:
                ((y0_2) this.target).K((Typeface) this.argument);
                return;
            case 15:
                ListenerRef listenerRef = (ListenerRef) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.argument;
                ((app.video.FrameRenderer) listenerRef.value).listener.onMediaInfoChanged(mediaInfo);
                return;
            case 16:
                ObjectHolder objectHolder = (ObjectHolder) this.target;
                MediaInfo mediaInfo2 = (MediaInfo) this.argument;
                PlayerListener playerListener = (PlayerListener) objectHolder.extra;
                String str = Constants.TAG;
                AudioSessionProvider audioSessionProvider = playerListener.player;
                // The media info is stored before event 25 is sent, so listeners that read
                // lastMediaInfo while handling the event see the new value.
                audioSessionProvider.lastMediaInfo = mediaInfo2;
                audioSessionProvider.listeners.sendEvent(25, new MediaInfoNotifier(mediaInfo2));
                return;
            case 17:
                ObjectHolder objectHolder2 = (ObjectHolder) this.target;
                StatsCounters counters = (StatsCounters) this.argument;
                synchronized (counters) {
                }
                PlayerListener playerListener2 = (PlayerListener) objectHolder2.extra;
                String str2 = Constants.TAG;
                EventCollector eventCollector = playerListener2.player.eventCollector;
                EventContext eventContext = eventCollector.eventContextFor((PlaylistResources) eventCollector.periodTracker.currentPeriod);
                // Works like case 5 but sends event 1020, with a Releasable that wraps the same
                // context and the counters.
                eventCollector.sendEvent(eventContext, 1020, new Releasable(eventContext, counters, 9));
                return;
            case 18:
                Runnable task = (Runnable) this.target;
                q_2 executor = (q_2) this.argument;
                // The finally block makes the argument's a() run even when the task throws; the
                // exception still propagates out of run().
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            default:
                // The default branch swaps a render surface: the new texture is wrapped in a
                // Surface, stored, and pushed to every listener's player before the old pair is
                // freed.
                app.render.SurfaceTextureHost host = (app.render.SurfaceTextureHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture surfaceTexture2 = host.surfaceTexture;
                Surface surface = host.surface;
                // The old texture and surface are saved in locals before the fields are
                // overwritten, so they can still be released afterwards.
                Surface surface2 = new Surface(surfaceTexture);
                host.surfaceTexture = surfaceTexture;
                host.surface = surface2;
                // The listener list is a CopyOnWriteArrayList, so this iterates over a snapshot,
                // and adding or removing listeners meanwhile cannot throw
                // ConcurrentModificationException.
                Iterator<?> it = ((CopyOnWriteArrayList<?>) host.listeners).iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).player.setOutputSurface(surface2);
                }
                // The old objects are released only after every player has moved to the new
                // surface; releasing them first could leave a player drawing to a released
                // surface. On the first swap both are null and nothing is released.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
        }
    }
}
