/*
 * Renders one lazy-list row for the DownloadItem at the given index of tracks, inside a replace
 * group. It compares the item's media id with ids taken from selectedTrack to mark the current
 * row, and it reads isFavorite. It then remembers two handlers: a SearchContext for clicks and a
 * MediaActionHandler for long clicks. Each handler is rebuilt only when its own inputs change.
 * Both handlers go through ClickableModifier.combined into Scaffold.showTrackRow, together with
 * the dispatcher, compact and the current and favorite flags.
 */
package app.ui2;

import java.util.List;

import java.lang.Object;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import app.coroutines.ClickableModifier;
import app.ui.library.LazyListLayoutFactory;
import app.ui.Scaffold;
import app.ui.DialogState;
import app.cast.PlayerViewModel;
import app.paging.MediaMetadata;
import app.paging.MediaInfo;
import collections.Collections2;
import kotlinx.coroutines.CoroutineScope;
import downloads.DownloadItem;
import feedback.FeedbackHandler;
import functions.ComposableLambda;
import kotlin.jvm.functions.Function0;
import p1.ModifierCompanion;
import androidx.navigation.NavHostController;
import kotlin.Unit;

/**
 * Lazy list row for a download; highlights the track matching the selected media and wires click
 * and long-click handlers.
 */
public final class TrackRowContent implements ComposableLambda {
    public final List tracks;
    public final FeedbackHandler scope;
    public final DialogState queue;
    public final NavHostController viewModel;
    public final CoroutineScope dispatcher;
    /**
     * isSelected feeds only the click handler. isPlaying, showArtwork, showDivider and
     * showSubtitle feed only the long-click handler. compact goes straight to showTrackRow.
     */
    public final boolean isSelected;
    public final boolean isPlaying;
    public final PlayerViewModel menuState;
    public final boolean showArtwork;
    public final boolean showDivider;
    public final boolean showSubtitle;
    public final boolean compact;
    /**
     * Holds a MediaMetadata or null. Both its own id and its mediaInfo id are compared with the
     * row's media id.
     */
    public final State selectedTrack;
    /**
     * Must hold a non-null Boolean, because the value is unboxed without a null check.
     */
    public final State isFavorite;

    public TrackRowContent(List tracks, FeedbackHandler scope, DialogState queue, NavHostController viewModel, CoroutineScope dispatcher, boolean isSelected, boolean isPlaying, PlayerViewModel menuState, boolean showArtwork, boolean showDivider, boolean showSubtitle, boolean compact, State selectedTrack, State isFavorite) {
        this.tracks = tracks;
        this.scope = scope;
        this.queue = queue;
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.menuState = menuState;
        this.showArtwork = showArtwork;
        this.showDivider = showDivider;
        this.showSubtitle = showSubtitle;
        this.compact = compact;
        this.selectedTrack = selectedTrack;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        LazyListLayoutFactory listScope = (LazyListLayoutFactory) itemScope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags = changed;
        // Bits 1 and 2 describe listScope. When the caller left them unset, the composer records 4
        // if it changed and 2 if not.
        if ((changed & 6) == 0) {
            flags |= composer.changed(listScope) ? 4 : 2;
        }
        // Bits 4 and 5 do the same for index: 32 if it changed, 16 if not.
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 covers bit 0, the listScope pair, the index pair and bit 7. A value of 146 (128
        // + 16 + 2) passes false and lets the row skip. With flags 148, listScope has changed, so
        // true is passed.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            // The cast requires every element of tracks to be a DownloadItem, and get requires
            // index to be within the list's bounds.
            DownloadItem downloadItem = (DownloadItem) tracks.get(index);
            // The group keeps this row's remembered slots together. It must stay paired with the
            // endReplaceGroup call at the end of this branch.
            composer.startReplaceGroup(2119925166);
            Object value = selectedTrack.getValue();
            String mediaId = null;
            MediaMetadata mediaMetadata = (MediaMetadata) value;
            MediaInfo mediaInfo;
            // Either id may be null; null entries in the list simply never match a track id.
            String mediaId2 = (mediaMetadata == null || (mediaInfo = mediaMetadata.mediaInfo) == null) ? null : mediaInfo.id;
            Object value2 = selectedTrack.getValue();
            MediaMetadata mediaMetadata2 = (MediaMetadata) value2;
            if (mediaMetadata2 != null) {
                mediaId = mediaMetadata2.id;
            }
            // A row counts as current when its media id equals either the nested mediaInfo id or
            // the metadata's own id.
            List currentIds = Collections2.listOf(new String[]{mediaId2, mediaId});
            // For example, metadata with id x and no mediaInfo gives the list [null, x], so only
            // an item whose media id is x is current.
            boolean isCurrent = currentIds.contains(downloadItem.getMediaId());
            Boolean favoriteValue = (Boolean) isFavorite.getValue();
            boolean favorite = favoriteValue.booleanValue();
            // Bitwise OR keeps every input registered with the composer, so the remembered click
            // lambda is rebuilt whenever any of them changes.
            boolean clickInputsChanged = composer.changedInstance(this.scope) | composer.changed(this.queue) | composer.changedInstance(downloadItem);
            NavHostController navController = this.viewModel;
            boolean clickInputsChanged2 = clickInputsChanged | composer.changedInstance(navController) | composer.changedInstance(this.dispatcher) | composer.changed(this.isSelected);
            // Remembered slots are read in call order: the click handler comes first and the
            // long-click handler second. Swapping the two blocks would hand each one the other's
            // cached object.
            Object onClick = composer.rememberedValue();
            Object empty = androidx.compose.runtime.p_2.a;
            if (clickInputsChanged2 || onClick == empty) {
                FeedbackHandler feedbackHandler = this.scope;
                DialogState dialogState = this.queue;
                CoroutineScope coroutineScope = this.dispatcher;
                onClick = new SearchContext(feedbackHandler, dialogState, downloadItem, navController, coroutineScope, this.isSelected);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            // The long-click handler depends on a different set of inputs and is remembered
            // separately.
            boolean longClickInputsChanged = composer.changedInstance(downloadItem) | composer.changed(this.isPlaying);
            boolean longClickInputsChanged2 = composer.changedInstance(navController) | longClickInputsChanged;
            PlayerViewModel playerViewModel = this.menuState;
            boolean playing = this.isPlaying;
            boolean longClickInputsChanged3 = longClickInputsChanged2 | composer.changedInstance(playerViewModel) | composer.changed(this.showArtwork) | composer.changed(this.showDivider) | composer.changed(this.showSubtitle);
            Object onLongClick = composer.rememberedValue();
            if (longClickInputsChanged3 || onLongClick == empty) {
                boolean divider = this.showDivider;
                boolean subtitle = this.showSubtitle;
                // The handler keeps the values it had when it was built. As long as no listed
                // input changes, the old instance is reused.
                onLongClick = new MediaActionHandler(downloadItem, playing, navController, playerViewModel, this.showArtwork, divider, subtitle);
                composer.updateRememberedValue(onLongClick);
            }
            // The trailing integers are Compose flag masks for the parameters; they must stay
            // consistent with showTrackRow's signature.
            Scaffold.showTrackRow(downloadItem, ClickableModifier.combined(ModifierCompanion.INSTANCE, false, clickAction, (Function0) onLongClick, 239), this.dispatcher, this.compact, null, 1.0f, isCurrent, favorite, true, null, false, false, false, composer, 100859904, 0, 7696);
            composer.endReplaceGroup();
        } else {
            // When skipping, the row keeps its previous output, and neither state is read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
