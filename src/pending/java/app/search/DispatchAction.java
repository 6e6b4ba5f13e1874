/*
 * Holds up to three captured objects and, when invoked, casts them according to kind and runs one
 * of fourteen small UI actions. These actions are: giving haptic feedback and then handing a song
 * to a callback, setting MutableState flags, forwarding an id or string to a callback and then
 * running a Function0, or building sheet content and showing it through DialogState inside a
 * j1.g_2. What first, second and third hold changes from kind to kind, so a caller must pass
 * objects matching the casts of the kind it picks. Every branch returns lh.a0_2.a.
 */
package app.search;

import androidx.compose.runtime.MutableState;

import app.db.entities.Album;
import app.db.entities.AlbumDetails;
import app.db.entities.ArtistEntity;
import app.db.entities.GlanceElement;
import app.items.AlbumItem2;
import com.obdenix.innertube.models.YTItem;
import com.obdenix.innertube.models.SongItem;
import app.library.DialogContentLambda;
import app.options.ViewMode2;
import app.player.DownloadScreens;
import app.player2.ItemSheetContent;
import app.prefs.TopListViewModel;
import app.status.MenuOption;
import app.ui.ArtistChoice;
import app.ui.DialogState;
import app.ui.StateHelpers;
import app.ui.media.MediaDialogContent;
import app.ui2.AlbumSheetContent;
import app.ui2.ContentLambda;
import app.ui2.DismissableSheetContent;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    /**
     * These slots are untyped. A type that does not suit the kind only fails when invoke casts it,
     * as a ClassCastException.
     */
    public final Object first, second, third;

    /**
     * Sets kind to 13, which no case lists, so invoke takes the default branch. The callback is
     * stored in first and the feedback in second, matching the casts of that branch.
     */
    public DispatchAction(androidx.compose.ui.hapticfeedback.HapticFeedback feedback, kotlin.jvm.functions.Function1 callback, SongItem song) {
        this.second = feedback;
        this.first = callback;
        this.third = song;
        this.kind = 13;
    }

    /**
     * With this constructor, pairing kind with slot types is left entirely to the caller.
     */
    public DispatchAction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // The haptic call is made before the song is passed to the callback.
                androidx.compose.ui.hapticfeedback.HapticFeedback.a((androidx.compose.ui.hapticfeedback.HapticFeedback) second, 0);
                ((kotlin.jvm.functions.Function1) first).invoke((SongItem) third);
                return lh.a0_2.a;
            }
            case 12: {
                // Stores the chosen mode in the view model's periodState, then sets the
                // MutableState in second to false.
                ViewMode2 mode = (ViewMode2) first;
                ((TopListViewModel) third).periodState.h(mode);
                ((MutableState) second).setValue(false);
                return lh.a0_2.a;
            }
            case 11: {
                // The constant is passed as AlbumSheetContent's first argument. Kinds 6, 8, 9 and
                // 10 likewise hand their own constants to their content constructors, though in
                // different positions.
                final int variant = 4;
                DialogState state = (DialogState) first;
                AlbumSheetContent content = new AlbumSheetContent(variant, (Album) second, (androidx.navigation.NavHostController) third, state);
                // Each kind gives j1.g_2 the content, true and its own integer constant, and
                // DialogState.show receives that wrapper instead of the raw content.
                state.show(new j1.g_2(content, true, -1701049835));
                return lh.a0_2.a;
            }
            case 10: {
                DialogState state = (DialogState) first;
                ContentLambda content = new ContentLambda((GlanceElement) second, (kotlinx.coroutines.CoroutineScope) third, state, 3);
                state.show(new j1.g_2(content, true, -2010260665));
                return lh.a0_2.a;
            }
            case 9: {
                DialogState state = (DialogState) first;
                final int variant = 1;
                DialogContentLambda content = new DialogContentLambda(variant, (AlbumDetails) second, (kotlinx.coroutines.CoroutineScope) third, state);
                state.show(new j1.g_2(content, true, -1034263164));
                return lh.a0_2.a;
            }
            case 8: {
                DialogState state = (DialogState) first;
                final int variant = 1;
                MediaDialogContent content = new MediaDialogContent((YTItem) second, (androidx.navigation.NavHostController) third, state, variant);
                state.show(new j1.g_2(content, true, -2050598353));
                return lh.a0_2.a;
            }
            case 7: {
                DialogState state = (DialogState) first;
                // The NavHostController is in second and the MutableState in third, the reverse of
                // the slot order kinds 8 and 11 use for the controller.
                DismissableSheetContent content = new DismissableSheetContent((androidx.navigation.NavHostController) second, state, (MutableState) third, 3);
                state.show(new j1.g_2(content, true, 986948393));
                return lh.a0_2.a;
            }
            case 6: {
                final int variant = 2;
                // Unlike the default branch, first holds the haptic feedback here and second holds
                // the DialogState.
                androidx.compose.ui.hapticfeedback.HapticFeedback.a((androidx.compose.ui.hapticfeedback.HapticFeedback) first, 0);
                DialogState state = (DialogState) second;
                ItemSheetContent content = new ItemSheetContent(variant, (AlbumItem2) third, state);
                state.show(new j1.g_2(content, true, 1383426373));
                return lh.a0_2.a;
            }
            // The flag in third is cleared before the callback receives second, so the callback
            // already sees it as false.
            case 5: {
                ((MutableState) third).setValue(false);
                ((kotlin.jvm.functions.Function1) first).invoke(second);
                return lh.a0_2.a;
            }
            // Sends the selected ArtistChoice's id to first, then runs the Function0 in third.
            case 4: {
                ((kotlin.jvm.functions.Function1) first).invoke(((ArtistChoice) second).id);
                ((kotlin.jvm.functions.Function0) third).invoke();
                return lh.a0_2.a;
            }
            case 3: {
                MenuOption option = (MenuOption) first;
                MutableState expandedState = (MutableState) second;
                MutableState selectionState = (MutableState) third;
                float n = DownloadScreens.ListBottomInset;
                // The selection is stored before the expanded flag is cleared through
                // StateHelpers.
                selectionState.setValue(option);
                StateHelpers.setBoolean(expandedState, false);
                return lh.a0_2.a;
            }
            // Here first is an f3.h_2, not a Function1, and is called with the String in second
            // after the flag in third has been cleared.
            case 2: {
                ((MutableState) third).setValue(false);
                ((f3.h_2) first).invoke((String) second);
                return lh.a0_2.a;
            }
            case 1: {
                ((kotlin.jvm.functions.Function1) first).invoke((String) second);
                ((kotlin.jvm.functions.Function0) third).invoke();
                return lh.a0_2.a;
            }
            // Has the same shape as kind 4, but reads the id from an ArtistEntity.
            case 0: {
                ((kotlin.jvm.functions.Function1) first).invoke(((ArtistEntity) second).id);
                ((kotlin.jvm.functions.Function0) third).invoke();
                return lh.a0_2.a;
            }
        }
    }
}
