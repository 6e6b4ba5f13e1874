/*
 * A suspend lambda that starts playback of a single song by handing the player view model a new
 * YouTubeQueue. The queue gets a watch endpoint built from the song's video id, the song converted
 * by SongMapper.toQueueItem, and the AppDatabase held here. invoke casts the scope and the
 * continuation, create copies the three captured values, and invokeSuspend does the work once
 * without suspending.
 */
package app.playback.ui;

import com.talvito.ellavan.playback.queues.YouTubeQueue;
import com.obdenix.innertube.models.WatchEndpoint;

import kotlin.jvm.functions.Function2;

import app.cast.PlayerViewModel;
import app.database.migration.AppDatabase;
import app.prefs.ResultKt;

import kotlin.Unit;

import scopes.CoroutineScope;

import app.mapping.SongMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obdenix.innertube.models.SongItem;

public final class PlayWatchEndpointAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongItem $endpoint;
    public final AppDatabase $queueContext;
    public final PlayerViewModel $this_playWatchEndpoint;

    public PlayWatchEndpointAction(PlayerViewModel playerviewmodel, SongItem songItem, AppDatabase appDatabase, Continuation continuation) {
        super(2, continuation);
        this.$this_playWatchEndpoint = playerviewmodel;
        this.$endpoint = songItem;
        this.$queueContext = appDatabase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; instances differ only in their continuation.
        return new PlayWatchEndpointAction(this.$this_playWatchEndpoint, this.$endpoint, this.$queueContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayWatchEndpointAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any queue is built, so playQueue is not called
        // on failure.
        ResultKt.throwOnFailure(obj);
        SongItem songItem = this.$endpoint;
        this.$this_playWatchEndpoint.playQueue(new YouTubeQueue(new WatchEndpoint(songItem.videoId, null, 62, null), SongMapper.toQueueItem(songItem), this.$queueContext, null, 8, null));
        return Unit.INSTANCE;
    }
}
