/*
 * Draws one cell of a lazy layout for the item at the given index, with the layout chosen by kind:
 * kind 0 shows a curated playlist card in a grid, kind 1 the same card in a list, and any other
 * kind a titled header for a SongInfo. Each branch first folds the change state of the scope and
 * index into the changed flags, then either draws the item or skips its group. The click handler
 * is built from the NavHostController and the item, and is kept in the composer's remembered slot.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.coroutines.ClickableModifier;
import app.lazylist.LazyItemModifiers;
import app.library.LibraryScreens;
import app.prefs.SongInfo;
import app.ui.DetailComponents;
import app.ui.PlaylistCard;
import app.ui.content.ContentAction;
import app.ui.library.LazyListLayoutFactory;
import com.talvito.ellavan.search.EllavanCuratedPlaylist;
import functions.ComposableLambda;
import kotlin.jvm.functions.Function0;
import java.util.List;
import b0.Dimensions;
import androidx.compose.ui.Modifier;
import p1.ModifierCompanion;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class PlaylistItemContent implements ComposableLambda {
    public final int kind;
    /**
     * Holds EllavanCuratedPlaylist items for kinds 0 and 1 and SongInfo items otherwise; the casts
     * in invoke fail if kind and contents disagree.
     */
    public final List playlists;
    /**
     * Despite its name, holds the navigation controller that is passed to the click handlers.
     */
    public final NavHostController viewModel;

    public PlaylistItemContent(List list, NavHostController navController, int kind) {
        this.kind = kind;
        this.playlists = list;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        int changed;
        switch (this.kind) {
            case 0:
                LazyItemModifiers gridScope = (LazyItemModifiers) itemScope;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // If the caller left the scope bits at 0, the composer is asked: 4 means changed,
                // 2 means same. The index uses 32 or 16 the same way below.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(gridScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Skips only when the masked flags equal 146. For example, changedArg 0 with
                // neither input changed gives 2|16 = 18, and 18 & 147 = 18, not 146, so the card
                // is drawn.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // The index has to lie within playlists, or get throws.
                    EllavanCuratedPlaylist playlist = (EllavanCuratedPlaylist) this.playlists.get(index);
                    composer.startReplaceGroup(-801691415);
                    NavHostController navController = this.viewModel;
                    // Uses | rather than || so both comparisons always run, keeping the composer's
                    // record of both inputs current.
                    boolean inputsChanged = composer.changedInstance(navController) | composer.changed(playlist);
                    Object onClick = composer.rememberedValue();
                    // A new click handler is built only when an input changed or the slot holds
                    // that marker; otherwise the remembered one is reused.
                    if (inputsChanged || onClick == androidx.compose.runtime.p_2.a) {
                        onClick = new CuratedPlaylistNavigation(navController, playlist, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    // Grid card: the third argument is false, while the list branch passes true.
                    PlaylistCard.show(playlist, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, null, (Function0) onClick, 15), false, false, false, composer, 24576, 12);
                    // Closes the group opened above; each start needs a matching end, or the
                    // composer's group structure breaks.
                    composer.endReplaceGroup();
                } else {
                    // Inputs are unchanged, so the group drawn earlier is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyListLayoutFactory listScope = (LazyListLayoutFactory) itemScope;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(listScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((changed & 147) != 146, changed & 1)) {
                    EllavanCuratedPlaylist playlist2 = (EllavanCuratedPlaylist) this.playlists.get(index2);
                    composer2.startReplaceGroup(-1220668136);
                    NavHostController navController2 = this.viewModel;
                    boolean inputsChanged2 = composer2.changedInstance(navController2) | composer2.changed(playlist2);
                    Object onClick2 = composer2.rememberedValue();
                    if (inputsChanged2 || onClick2 == androidx.compose.runtime.p_2.a) {
                        // Same as kind 0, but passes 1 to the navigation handler.
                        onClick2 = new CuratedPlaylistNavigation(navController2, playlist2, 1);
                        composer2.updateRememberedValue(onClick2);
                    }
                    // List card: the third argument is true, and the trailing flags differ from
                    // the grid branch.
                    PlaylistCard.show(playlist2, ClickableModifier.clickable(ModifierCompanion.INSTANCE, false, null, (Function0) onClick2, 15), true, false, false, composer2, 384, 24);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemModifiers gridScope3 = (LazyItemModifiers) itemScope;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer3.changed(gridScope3) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute((changed & 147) != 146, changed & 1)) {
                    SongInfo songInfo = (SongInfo) this.playlists.get(index3);
                    composer3.startReplaceGroup(-1259547281);
                    String title = songInfo.title;
                    String subtitle = songInfo.subtitle;
                    // The modifier is built from fraction 1.0 and clipRounded, then gets the click
                    // handler and is wrapped by withAnimationSpecs from the grid scope.
                    Modifier roundedModifier = DetailComponents.clipRounded(Dimensions.fraction(ModifierCompanion.INSTANCE, 1.0f));
                    NavHostController navController3 = this.viewModel;
                    boolean inputsChanged3 = composer3.changedInstance(navController3) | composer3.changed(songInfo);
                    Object onClick3 = composer3.rememberedValue();
                    if (inputsChanged3 || onClick3 == androidx.compose.runtime.p_2.a) {
                        // As in the other branches, rebuilt only when the controller or the song
                        // changes.
                        onClick3 = new ContentAction(20, navController3, songInfo);
                        composer3.updateRememberedValue(onClick3);
                    }
                    LibraryScreens.TitledHeader(title, subtitle, LazyItemModifiers.withAnimationSpecs(gridScope3, ClickableModifier.clickable(roundedModifier, false, null, (Function0) onClick3, 15)), composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
