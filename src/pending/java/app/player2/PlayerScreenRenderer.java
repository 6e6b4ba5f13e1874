/*
 * Turns a four-argument ComposableLambda call into one call to PlayerComponents.PlayerControls.
 * The constructor captures thirty values. invoke casts its arguments to ColumnScope,
 * MediaMetadata, Composer and an int, then forwards all thirty captured values followed by those
 * four, in that order. The class keeps no state of its own and changes nothing it holds.
 */
package app.player2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.ColumnScope;
import app.paging.MediaMetadata;
import app.cast.PlayerViewModel;
import androidx.navigation.NavController;
import app.ui.DialogState;
import app.ui.ExpandableState;
import app.ui.FastScrollState;
import app.settings.BackgroundStyle;

/**
 * The primitive fields are fixed when the instance is built, so new positions, times or flags need
 * a new instance. The State, MutableState and MutableLongState fields are passed as the same
 * holder objects on every call, not as copied values.
 */
public final class PlayerScreenRenderer implements ComposableLambda {
    public final long bufferedMs;
    public final MutableState dragOffset;
    public final MutableState errorMessage;
    public final DialogState contentHost;
    public final boolean isLoading;
    public final State isMuted;
    public final boolean isPlaying;
    public final State lyricsVisible;
    public final NavController progressTracker;
    public final FastScrollState mediaQueue;
    public final MutableLongState pagerState;
    public final MutableState pendingTrack;
    public final long positionMs;
    public final State queueVisible;
    public final long scrollPosition;
    public final MutableState seekRequest;
    public final MutableLongState progressDrag;
    public final long sessionId;
    public final ExpandableState itemSource;
    public final PlayerViewModel session;
    public final BackgroundStyle themeConfig;
    public final State repeatMode;
    public final State shuffleEnabled;
    public final boolean showControls;
    public final State speed;
    public final State artwork;
    public final State playbackSpeed;
    public final State sliderValue;
    public final State volume;
    public final Context context;

    /**
     * The parameter order differs from the field declaration order but matches the argument order
     * of the PlayerControls call exactly. Keep the two in step when adding or moving a parameter:
     * several neighbours share a type (long, boolean, State), so a swap would still compile.
     */
    public PlayerScreenRenderer(PlayerViewModel session, long scrollPosition, MutableLongState progressDrag, boolean isPlaying, boolean isLoading, State volume, long positionMs, long bufferedMs, Context context, DialogState contentHost, NavController progressTracker, FastScrollState mediaQueue, ExpandableState itemSource, long sessionId, State speed, BackgroundStyle themeConfig, boolean showControls, State repeatMode, MutableLongState pagerState, MutableState seekRequest, MutableState dragOffset, MutableState pendingTrack, State shuffleEnabled, State sliderValue, State queueVisible, State lyricsVisible, State artwork, MutableState errorMessage, State playbackSpeed, State isMuted) {
        this.session = session;
        this.scrollPosition = scrollPosition;
        this.progressDrag = progressDrag;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.volume = volume;
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
        this.context = context;
        this.contentHost = contentHost;
        this.progressTracker = progressTracker;
        this.mediaQueue = mediaQueue;
        this.itemSource = itemSource;
        this.sessionId = sessionId;
        this.speed = speed;
        this.themeConfig = themeConfig;
        this.showControls = showControls;
        this.repeatMode = repeatMode;
        this.pagerState = pagerState;
        this.seekRequest = seekRequest;
        this.dragOffset = dragOffset;
        this.pendingTrack = pendingTrack;
        this.shuffleEnabled = shuffleEnabled;
        this.sliderValue = sliderValue;
        this.queueVisible = queueVisible;
        this.lyricsVisible = lyricsVisible;
        this.artwork = artwork;
        this.errorMessage = errorMessage;
        this.playbackSpeed = playbackSpeed;
        this.isMuted = isMuted;
    }

    @Override // androidx.compose.runtime.internal.ComposableLambda
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four casts fix the call contract: the arguments must be a ColumnScope, a
        // MediaMetadata, a Composer and an Integer. Anything else throws ClassCastException before
        // PlayerControls is reached.
        ColumnScope PlayerControls = (ColumnScope) obj;
        MediaMetadata it = (MediaMetadata) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        // Unlike the other renderers in this package, this one passes the incoming int through
        // unchanged as the last argument instead of replacing it.
        PlayerComponents.PlayerControls(session, scrollPosition, progressDrag, isPlaying, isLoading, volume, positionMs, bufferedMs, context, contentHost, progressTracker, mediaQueue, itemSource, sessionId, speed, themeConfig, showControls, repeatMode, pagerState, seekRequest, dragOffset, pendingTrack, shuffleEnabled, sliderValue, queueVisible, lyricsVisible, artwork, errorMessage, playbackSpeed, isMuted, PlayerControls, it, composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
