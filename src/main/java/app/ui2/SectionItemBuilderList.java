/*
 * Supplies item content for a lazy list (kind 0) or a lazy grid (any other kind) whose rows are
 * GlanceElement values taken from coordinator by index. Each call reads the Compose change mask
 * and skips the row when the composer allows. Otherwise it builds a modifier, remembers an
 * ArtistOpenAction for the row and calls a MenuSheetsKt composable with the navigation controller,
 * DialogState and coroutine scope. The list must hold a GlanceElement at every index the container
 * asks for.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import app.ui.MenuSheetsKt;
import androidx.compose.ui.focus.FocusRequester;

public final class SectionItemBuilderList implements ai.g_2 {
    /**
     * Kind 0 casts the first argument to LazyItemScope and calls showArtistHeaderMenuContent,
     * while any other kind casts it to LazyGridItemScope and calls showArtistHeaderMenu. The kind
     * must therefore match the container that calls e, or the cast throws ClassCastException.
     */
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope callback;
    public final app.ui.DialogState cmd;
    public final List coordinator;
    public final androidx.navigation.NavHostController loader;
    public final app.prefs.LibraryViewModel3 scope;
    public final androidx.compose.ui.focus.FocusRequester theme;

    public SectionItemBuilderList(List list, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.navigation.NavHostController navController, app.ui.DialogState dialogState, kotlinx.coroutines.CoroutineScope coroutineScope, app.prefs.LibraryViewModel3 libraryViewModel3, int i) {
        this.kind = i;
        this.coordinator = list;
        this.loader = navController;
        this.scope = libraryViewModel3;
        this.theme = focusRequester;
        this.callback = coroutineScope;
        this.cmd = dialogState;
    }

    @Override // ai.g_2
    public final Object e(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Mask 6 covers the scope and mask 48 covers the index, and the composer is asked
                // only when the caller left those bits clear. With changed = 0 and both arguments
                // unchanged, dirty becomes 2 | 16 = 18, and a changed index instead gives 2 | 32 =
                // 34.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(lazyItemModifiers) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // An index outside the list throws IndexOutOfBoundsException, and an entry that is
                // not a GlanceElement throws ClassCastException.
                app.db.entities.GlanceElement item = (app.db.entities.GlanceElement) this.coordinator.get(index);
                composer.startReplaceGroup(-842049135);
                androidx.compose.ui.Modifier modifier = p1.o_2.b;
                // Only the first row combines the base modifier with the FocusRequester in theme,
                // and every other row uses the base modifier as is.
                androidx.compose.ui.Modifier withAnimationSpecs = d0.c_2s.a(lazyItemModifiers, index == 0 ? u1.d_2.k(modifier, this.theme) : modifier);
                app.prefs.LibraryViewModel3 libraryViewModel3 = this.scope;
                // The non-short-circuit OR runs both change checks so the composer records both.
                // The action is rebuilt when the view model instance or the item changes, and the
                // remembered one is reused across recompositions otherwise.
                boolean invalid = composer.changedInstance(libraryViewModel3) | composer.changed(item);
                Object action = composer.rememberedValue();
                if (invalid || action == androidx.compose.runtime.p_2.a) {
                    action = new ArtistOpenAction(libraryViewModel3, item, 0);
                    composer.updateRememberedValue(action);
                }
                MenuSheetsKt.showArtistHeaderMenuContent(this.loader, this.cmd, this.callback, item, (kotlin.jvm.functions.Function0) action, withAnimationSpecs, composer, 0);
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
                app.db.entities.GlanceElement item2 = (app.db.entities.GlanceElement) this.coordinator.get(index2);
                composer2.startReplaceGroup(1746537159);
                androidx.compose.ui.Modifier modifier2 = p1.o_2.b;
                androidx.compose.ui.Modifier createLayoutModifier = e0.ks.a(lazyListLayoutFactory, index2 == 0 ? u1.d_2.k(modifier2, this.theme) : modifier2);
                app.prefs.LibraryViewModel3 libraryViewModel32 = this.scope;
                boolean invalid2 = composer2.changedInstance(libraryViewModel32) | composer2.changed(item2);
                Object action2 = composer2.rememberedValue();
                if (invalid2 || action2 == androidx.compose.runtime.p_2.a) {
                    action2 = new ArtistOpenAction(libraryViewModel32, item2, 1);
                    composer2.updateRememberedValue(action2);
                }
                MenuSheetsKt.showArtistHeaderMenu(this.loader, this.cmd, this.callback, item2, (kotlin.jvm.functions.Function0) action2, createLayoutModifier, composer2, 0);
                composer2.endReplaceGroup();
                break;
        }
        return Unit.INSTANCE;
    }
}
