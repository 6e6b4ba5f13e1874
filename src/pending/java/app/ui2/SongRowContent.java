/*
 * Renders one album row per lazy-list index. Each call reads the item scope, index, Composer and
 * change bits, works out which inputs differ from the last composition, and then either skips the
 * row or fetches songs.get(index), casts it to the type the flag expects and draws it with
 * Scaffold.render. Two click callbacks are remembered across recompositions: a menu action built
 * from haptics, dialog state, the item and, under flag 0, the nav controller, and an open action
 * built from the nav controller and the item. Both go into ClickableModifier.clickable.
 */
package app.ui2;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import app.coroutines.ClickableModifier;
import app.search.DispatchAction;
import app.ui.DialogState;
import app.ui.Scaffold;
import app.ui.content.CallbackDispatcher;
import app.ui.library.LazyListLayoutFactory;
import feedback.HapticFeedback;
import functions.ComposableLambda;
import kotlin.jvm.functions.Function0;
import com.obdenix.innertube.models.AlbumItem;
import items.AlbumItem2;
import java.util.ArrayList;
import kotlin.Unit;
import p1.ModifierCompanion;
import androidx.navigation.NavHostController;

/**
 * Item-content lambda for album rows: flag 0 expects AlbumItem elements, any other value
 * AlbumItem2.
 */
public final class SongRowContent implements ComposableLambda {
    /**
     * Fixed at construction, so one instance takes the same branch for every row it draws.
     */
    public final int $flags;
    /**
     * Indexed directly by the lazy-list index, so the item count given to the list must not exceed
     * its size or get throws.
     */
    public final ArrayList songs;
    public final HapticFeedback navigation;
    public final DialogState scope;
    /**
     * Holds the NavHostController; the open action captures it in both branches and the menu
     * action only under flag 0.
     */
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
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // If bits 6 are unset the scope is compared: 4 changed, 2 unchanged; bits 48
                // likewise hold 32 or 16 for the index.
                if ((changed & 6) == 0) {
                    // Example: with changed 0 and a changed scope, albumDirty becomes 4; if the
                    // caller already set bit 2 or 4, the comparison is skipped and changed is
                    // kept.
                    albumDirty = (composer.changed((Object) itemScope) ? 4 : 2) | changed;
                } else {
                    albumDirty = changed;
                }
                // Testing changed rather than albumDirty gives the same answer, because the step
                // above only sets bits within 6.
                if ((changed & 48) == 0) {
                    albumDirty |= composer.changed(index) ? 32 : 16;
                }
                // All-unchanged (masked 147 equals 146) lets the composer skip the row and reuse
                // previous output.
                if (!composer.shouldExecute((albumDirty & 147) != 146, albumDirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // An element that is not an AlbumItem makes this cast throw
                    // ClassCastException.
                    AlbumItem songItem = (AlbumItem) this.songs.get(index);
                    // This key differs from the default branch's key, so the two row kinds get
                    // separate groups.
                    composer.startReplaceGroup(-2063249101);
                    HapticFeedback hapticFeedback = this.navigation;
                    // The menu action depends on haptics, dialog state, item and nav controller;
                    // any change rebuilds it, otherwise the remembered one is reused.
                    boolean inputsChanged = composer.changedInstance((Object) hapticFeedback) | composer.changed((Object) this.scope) | composer.changedInstance((Object) songItem);
                    NavHostController navController = this.viewModel;
                    // The checks are joined with | instead of || so every changed call runs each
                    // time and the composer sees them in the same order.
                    boolean menuChanged = inputsChanged | composer.changedInstance((Object) navController);
                    // This read and the second rememberedValue read below take consecutive slots,
                    // so the two remember blocks must keep their order.
                    Object menuAction = composer.rememberedValue();
                    Object empty = p_2.a;
                    if (menuChanged || menuAction == empty) {
                        menuAction = new PanelActionHandler(this.navigation, this.scope, songItem, this.viewModel, 0);
                        composer.updateRememberedValue(menuAction);
                    }
                    Function0 showMenu = (Function0) menuAction;
                    // The open action only depends on navigation and the item, so it is cached
                    // separately from the menu action.
                    boolean openChanged = composer.changedInstance((Object) navController) | composer.changedInstance((Object) songItem);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == empty) {
                        // Rebuilt only when the nav controller or the item changes, even if
                        // haptics or dialog state differ.
                        openAction = new ArtistActionHandler(this.viewModel, songItem, 0);
                        composer.updateRememberedValue(openAction);
                    }
                    // Both branches pass identical layout arguments; the trailing ints are
                    // composer change and default masks, so argument edits must update them
                    // together.
                    Scaffold.render(songItem, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, showMenu, (Function0) openAction, 239), null, false, null, 0.0f, false, false, true, null, false, false, false, composer, 100663296, 0, 7932);
                    // Ends the group started by c0; required on the non-skipped path.
                    composer.endReplaceGroup();
                    // Without this break the block would fall through into the AlbumItem2 branch
                    // and cast the same element again.
                    break;
                }
            }
            // Same steps as flag 0, but with AlbumItem2 elements, a DispatchAction menu action and
            // a CallbackDispatcher open action.
            default: {
                LazyListLayoutFactory itemScope = (LazyListLayoutFactory) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    summaryDirty = (composer.changed((Object) itemScope) ? 4 : 2) | changed;
                } else {
                    summaryDirty = changed;
                }
                if ((changed & 48) == 0) {
                    summaryDirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((summaryDirty & 147) != 146, summaryDirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    AlbumItem2 songItem2 = (AlbumItem2) this.songs.get(index);
                    composer.startReplaceGroup(-245186652);
                    // Unlike flag 0, the nav controller is not part of this check, since
                    // DispatchAction is built without it.
                    boolean menuChanged = composer.changedInstance((Object) this.navigation) | composer.changed((Object) this.scope) | composer.changedInstance((Object) songItem2);
                    Object menuAction = composer.rememberedValue();
                    if (menuChanged || menuAction == p_2.a) {
                        menuAction = new DispatchAction(6, this.navigation, this.scope, songItem2);
                        composer.updateRememberedValue(menuAction);
                    }
                    Function0 showMenu = (Function0) menuAction;
                    boolean openChanged = composer.changedInstance((Object) this.viewModel) | composer.changedInstance((Object) songItem2);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == p_2.a) {
                        openAction = new CallbackDispatcher(10, this.viewModel, songItem2);
                        composer.updateRememberedValue(openAction);
                    }
                    Scaffold.render(songItem2, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, showMenu, (Function0) openAction, 239), null, false, null, 0.0f, false, false, true, null, false, false, false, composer, 100663296, 0, 7932);
                    composer.endReplaceGroup();
                    break;
                }
            }
        }
        // Both the skipped and the drawn path end here with Unit.
        return Unit.INSTANCE;
    }
}
