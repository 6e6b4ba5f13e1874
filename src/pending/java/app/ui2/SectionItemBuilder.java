/*
 * Builds each row of a lazy list or grid from a GlanceElement stored in loader, using the Compose
 * change mask to skip rows that have not changed. A row that runs gets a modifier and a remembered
 * ArtistSelectAction made from the ArtistRepository in scope and the row's item. It then calls
 * into MenuSheetsKt with the navigation controller, the DialogState in viewModel and the coroutine
 * scope in state. The row is produced as a side effect on the composer, and e returns Unit on
 * every path.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.Unit;
import app.ui.MenuSheetsKt;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Item content for a lazy list of GlanceElement rows. Kind 0 draws the content variant inside a
 * androidx.compose.foundation.lazy.LazyItemScope item scope, and any other kind draws the header menu inside an androidx.compose.foundation.lazy.grid.LazyGridItemScope scope.
 */
public final class SectionItemBuilder implements ai.g_2 {
    /**
     * Must match the container that calls e, because a scope of the wrong type makes the branch's
     * cast throw ClassCastException.
     */
    public final int kind;
    public final java.util.ArrayList loader;
    public final androidx.navigation.NavHostController navigator;
    public final app.prefs.ArtistRepository scope;
    public final kotlinx.coroutines.CoroutineScope state;
    public final androidx.compose.ui.focus.FocusRequester theme;
    public final app.ui.DialogState viewModel;

    /**
     * Parameter order differs from field order: the coroutine scope is stored in state, the
     * DialogState in viewModel and the ArtistRepository in scope.
     */
    public SectionItemBuilder(java.util.ArrayList arrayList, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.navigation.NavHostController navController, app.ui.DialogState dialogState, kotlinx.coroutines.CoroutineScope coroutineScope, app.prefs.ArtistRepository artistRepository, int i) {
        this.kind = i;
        this.loader = arrayList;
        this.state = coroutineScope;
        this.navigator = navController;
        this.theme = focusRequester;
        this.viewModel = dialogState;
        this.scope = artistRepository;
    }

    @Override // ai.g_2
    public final Object e(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The caller's mask is the starting point, and the composer decides for the scope
                // (mask 6) and the index (mask 48) only when the caller left those bits clear. For
                // example, changed = 0 with an unchanged scope and a changed index yields 2 | 32 =
                // 34.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(lazyItemModifiers) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // When this returns false, skipToGroupEnd lets the composer keep the row from the
                // last composition, and e returns early without reading the list.
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The index is used directly, so it must lie inside loader, or get throws
                // IndexOutOfBoundsException.
                app.db.entities.GlanceElement item = (app.db.entities.GlanceElement) this.loader.get(index);
                composer.startReplaceGroup(-1478754741);
                androidx.compose.ui.Modifier modifier = p1.o_2.b;
                // Only index 0 combines the base modifier with the FocusRequester in theme, so at
                // most one row carries it.
                androidx.compose.ui.Modifier withAnimationSpecs = d0.c_2s.a(lazyItemModifiers, index == 0 ? u1.d_2.k(modifier, this.theme) : modifier);
                app.prefs.ArtistRepository artistRepository = this.scope;
                // The single | evaluates both change checks so the composer records both. A new
                // ArtistSelectAction is made when either the repository instance or the item
                // differs, and the stored one is reused otherwise.
                boolean invalid = composer.changedInstance(artistRepository) | composer.changed(item);
                Object action = composer.rememberedValue();
                if (invalid || action == androidx.compose.runtime.p_2.a) {
                    action = new ArtistSelectAction(artistRepository, item, 0);
                    composer.updateRememberedValue(action);
                }
                MenuSheetsKt.showArtistHeaderMenuContent(this.navigator, this.viewModel, this.state, item, (kotlin.jvm.functions.Function0) action, withAnimationSpecs, composer, 0);
                composer.endReplaceGroup();
                break;
            default:
                androidx.compose.foundation.lazy.grid.LazyGridItemScope lazyListLayoutFactory = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) itemScope;
                int index2 = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                int dirty2 = changed2;
                if ((changed2 & 6) == 0) {
                    dirty2 |= composer2.changed(lazyListLayoutFactory) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (!composer2.shouldExecute((dirty2 & 147) != 146, dirty2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                app.db.entities.GlanceElement item2 = (app.db.entities.GlanceElement) this.loader.get(index2);
                composer2.startReplaceGroup(-653462443);
                androidx.compose.ui.Modifier modifier2 = p1.o_2.b;
                androidx.compose.ui.Modifier createLayoutModifier = e0.ks.a(lazyListLayoutFactory, index2 == 0 ? u1.d_2.k(modifier2, this.theme) : modifier2);
                app.prefs.ArtistRepository artistRepository2 = this.scope;
                boolean invalid2 = composer2.changedInstance(artistRepository2) | composer2.changed(item2);
                Object action2 = composer2.rememberedValue();
                if (invalid2 || action2 == androidx.compose.runtime.p_2.a) {
                    // The grid branch builds its action with kind 1, while the list branch uses
                    // kind 0.
                    action2 = new ArtistSelectAction(artistRepository2, item2, 1);
                    composer2.updateRememberedValue(action2);
                }
                MenuSheetsKt.showArtistHeaderMenu(this.navigator, this.viewModel, this.state, item2, (kotlin.jvm.functions.Function0) action2, createLayoutModifier, composer2, 0);
                composer2.endReplaceGroup();
                break;
        }
        return Unit.INSTANCE;
    }
}
