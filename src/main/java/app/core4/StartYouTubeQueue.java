/*
 * Suspending block that asks the activity's PlayerViewModel to play a new YouTubeQueue. The
 * queue's WatchEndpoint id and its metadata item both come from what mh.m_2.w0 returns for the
 * recommended list, along with the given video id and the activity's queue context. invoke runs a
 * fresh copy at once and returns Unit.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.playback.queues.YouTubeQueue;
import com.obdenix.innertube.models.WatchEndpoint;

import app.cast.PlayerViewModel;
import app.mapping.SongMapper;
import com.obdenix.innertube.models.SongItem;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Starts a YouTube queue that begins with the first recommended song. */
public final class StartYouTubeQueue extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity this$0;
    public final List<SongItem> $recommendedSongs;
    public final String $videoId;

    public StartYouTubeQueue(MainActivity activity, List<SongItem> list, String $videoId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
        this.$recommendedSongs = list;
        this.$videoId = $videoId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartYouTubeQueue(this.this$0, this.$recommendedSongs, this.$videoId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope cm, Continuation<? super Unit> continuation) {
        StartYouTubeQueue invocation = (StartYouTubeQueue) create(cm, continuation);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int stable = MainActivity.$stable;
        MainActivity activity = this.this$0;
        // The view model is fetched on each run, so the one present when the block runs is used.
        PlayerViewModel playerViewModel = activity.getPlayerViewModel();
        // With no view model the block does nothing and still returns Unit.
        if (playerViewModel != null) {
            List $recommendedSongs2;
            SongItem firstSong;
            SongItem firstSongForMetadata;
            // Arguments are evaluated left to right, so $recommendedSongs2 is assigned in the
            // first before the second reads it; swapping them would not compile. A null from
            // mh.m_2.w0 leaves both the endpoint id and the metadata item null instead of
            // throwing, while a non-null song gives its id and a SongMapper.map result.
            playerViewModel.playQueue(new YouTubeQueue(new WatchEndpoint(
                    (firstSong = (SongItem) mh.m_2.w0($recommendedSongs2 = this.$recommendedSongs)) != null ? firstSong.getId() : null,
                    this.$videoId, 60, null),
                    (firstSongForMetadata = (SongItem) mh.m_2.w0($recommendedSongs2)) != null ? SongMapper.map(firstSongForMetadata) : null,
                    activity.getQueueContext(), null, 8, null));
        }
        return Unit.INSTANCE;
    }
}
