package app.ui2;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.u_2;
import app.coroutines.ClickableModifier;
import app.search.DispatchAction;
import app.ui.DialogState;
import app.ui.Scaffold;
import app.ui.content.CallbackDispatcher;
import app.ui.library.LazyListLayoutFactory;
import feedback.HapticFeedback;
import functions.ComposableLambda;
import functions.Function0;
import items.AlbumItem;
import items.AlbumItem2;
import java.util.ArrayList;
import lang.Unit;
import modifier.ModifierCompanion;
import androidx.navigation.NavHostController;

/**
 * Item-content lambda for album rows: flag 0 expects AlbumItem elements, any other value
 * AlbumItem2.
 */
public final class SongRowContent implements ComposableLambda {
    public final int $flags;
    public final ArrayList songs;
    public final HapticFeedback navigation;
    public final DialogState scope;
    public final NavHostController viewModel;

    public SongRowContent(ArrayList arrayList, HapticFeedback hapticFeedback, DialogState dialogState, NavHostController navController, int i) {
        this.$flags = i;
        this.songs = arrayList;
        this.navigation = hapticFeedback;
        this.scope = dialogState;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int summaryDirty;
        int albumDirty;
        switch (this.$flags) {
            case 0: {
                LazyListLayoutFactory itemScope = (LazyListLayoutFactory) scopeArg;
                int index = ((Number) indexArg).intValue();
                u_2 composer = (u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // If bits 6 are unset the scope is compared: 4 changed, 2 unchanged; bits 48
                // likewise hold 32 or 16 for the index.
                if ((changed & 6) == 0) {
                    albumDirty = (composer.f((Object) itemScope) ? 4 : 2) | changed;
                } else {
                    albumDirty = changed;
                }
                if ((changed & 48) == 0) {
                    albumDirty |= composer.d(index) ? 32 : 16;
                }
                // All-unchanged (masked 147 equals 146) lets the composer skip the row and reuse
                // previous output.
                if (!composer.S(albumDirty & 1, (albumDirty & 147) != 146)) {
                    composer.V();
                    break;
                } else {
                    AlbumItem songItem = (AlbumItem) this.songs.get(index);
                    composer.c0(-2063249101);
                    HapticFeedback hapticFeedback = this.navigation;
                    // The menu action depends on haptics, dialog state, item and nav controller;
                    // any change rebuilds it, otherwise the remembered one is reused.
                    boolean inputsChanged = composer.h((Object) hapticFeedback) | composer.f((Object) this.scope) | composer.h((Object) songItem);
                    NavHostController navController = this.viewModel;
                    boolean menuChanged = inputsChanged | composer.h((Object) navController);
                    Object menuAction = composer.P();
                    Object empty = p_2.a;
                    if (menuChanged || menuAction == empty) {
                        menuAction = new PanelActionHandler(this.navigation, this.scope, songItem, this.viewModel, 0);
                        composer.n0(menuAction);
                    }
                    Function0 showMenu = (Function0) menuAction;
                    // The open action only depends on navigation and the item, so it is cached
                    // separately from the menu action.
                    boolean openChanged = composer.h((Object) navController) | composer.h((Object) songItem);
                    Object openAction = composer.P();
                    if (openChanged || openAction == empty) {
                        openAction = new ArtistActionHandler(this.viewModel, songItem, 0);
                        composer.n0(openAction);
                    }
                    // Both branches pass identical layout arguments; the trailing ints are
                    // composer change and default masks, so argument edits must update them
                    // together.
                    Scaffold.render(songItem, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, showMenu, (Function0) openAction, 239), null, false, null, 0.0f, false, false, true, null, false, false, false, composer, 100663296, 0, 7932);
                    // Ends the group started by c0; required on the non-skipped path.
                    composer.p(false);
                    break;
                }
            }
            default: {
                LazyListLayoutFactory itemScope = (LazyListLayoutFactory) scopeArg;
                int index = ((Number) indexArg).intValue();
                u_2 composer = (u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    summaryDirty = (composer.f((Object) itemScope) ? 4 : 2) | changed;
                } else {
                    summaryDirty = changed;
                }
                if ((changed & 48) == 0) {
                    summaryDirty |= composer.d(index) ? 32 : 16;
                }
                if (!composer.S(summaryDirty & 1, (summaryDirty & 147) != 146)) {
                    composer.V();
                    break;
                } else {
                    AlbumItem2 songItem2 = (AlbumItem2) this.songs.get(index);
                    composer.c0(-245186652);
                    boolean menuChanged = composer.h((Object) this.navigation) | composer.f((Object) this.scope) | composer.h((Object) songItem2);
                    Object menuAction = composer.P();
                    if (menuChanged || menuAction == p_2.a) {
                        menuAction = new DispatchAction(6, this.navigation, this.scope, songItem2);
                        composer.n0(menuAction);
                    }
                    Function0 showMenu = (Function0) menuAction;
                    boolean openChanged = composer.h((Object) this.viewModel) | composer.h((Object) songItem2);
                    Object openAction = composer.P();
                    if (openChanged || openAction == p_2.a) {
                        openAction = new CallbackDispatcher(10, this.viewModel, songItem2);
                        composer.n0(openAction);
                    }
                    Scaffold.render(songItem2, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, showMenu, (Function0) openAction, 239), null, false, null, 0.0f, false, false, true, null, false, false, false, composer, 100663296, 0, 7932);
                    composer.p(false);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
