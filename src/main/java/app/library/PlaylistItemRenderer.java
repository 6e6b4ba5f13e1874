/*
 * Renders one row or grid cell of a lazy library list: e receives the item scope, index, composer
 * and change flags, and variant selects both the item type and the menu call. Variants 0 and 2
 * take a LazyItemScope, while 1 and the default take a LazyGridItemScope. Variants 0 and 1 read
 * GlanceElement items for the artist menus, and 2 and the default read AlbumDetails items for the
 * playlist menus. All four branches share the same flag arithmetic and the same start-group,
 * menu-call, end-group sequence.
 */
package app.library;

import app.db.entities.AlbumDetails;
import app.db.entities.GlanceElement;
import java.util.ArrayList;
import app.ui.DialogState;
import app.ui.MenuSheetsKt;

public final class PlaylistItemRenderer implements ai.g_2 {
    /**
     * Branch selector for e; 0, 1 and 2 are explicit and any other value takes the default branch.
     */
    public final int variant;
    /**
     * Backing list read by the index argument; its element type must match the variant:
     * GlanceElement for 0 and 1, AlbumDetails otherwise.
     */
    public final ArrayList items;
    public final androidx.navigation.NavHostController navigator;
    public final DialogState viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PlaylistItemRenderer(ArrayList items, androidx.navigation.NavHostController navigator, DialogState viewModel, kotlinx.coroutines.CoroutineScope scope, int variant) {
        this.variant = variant;
        this.items = items;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object e(Object rec, Object idx, Object comp, Object chg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) comp;
                int changed = ((Number) chg).intValue();
                // Derive the change flags for the item scope and the index
                int i = 2;
                // Bits 1 and 2 (mask 6) hold the scope's state. When both are zero the caller left
                // it unknown, so the composer is asked, and the flag becomes 4 if the scope
                // changed or 2 if it did not.
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.changed(items)) {
                        i = 4;
                    }
                    changed |= i;
                }
                // Bits 4 and 5 (mask 48) do the same for index: 32 when it changed, 16 when it is
                // equal.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7, and the result equals 146 only when scope and
                // index are both unchanged, bit 7 is set and bit 0 is clear. For example, changed
                // 128 becomes 128|2|16 = 146, so the first argument is false; changed 0 becomes
                // 18, which is not 146, so it is true.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // ArrayList.get throws IndexOutOfBoundsException if index is outside the list,
                    // and the cast throws if the element is not a GlanceElement.
                    GlanceElement item = (GlanceElement) this.items.get(index);
                    // The constant key must be matched by endReplaceGroup below before the branch
                    // returns; each branch uses its own key.
                    composer.startReplaceGroup(403738035);
                    androidx.compose.ui.Modifier element = p1.o_2.b;
                    // The modifier handed to the menu is built from the list item scope and
                    // p1.o_2.b.
                    androidx.compose.ui.Modifier items2 = d0.c_2s.a(items, element);
                    kotlinx.coroutines.CoroutineScope scope = this.scope;
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    androidx.compose.ui.Modifier cat = items2;
                    MenuSheetsKt.showArtistMenuContent(nav, dlg, scope, item, cat, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The composer skips to the end of the group, and no item is read from the
                    // list.
                    composer.skipToGroupEnd();
                }
                // Every branch returns lh.a0_2.a, whether or not the menu was composed.
                return lh.a0_2.a;
            }
            case 1: {
                // Same as variant 0, but with an androidx.compose.foundation.lazy.grid.LazyGridItemScope scope and the full artist menu.
                androidx.compose.foundation.lazy.grid.LazyGridItemScope factory = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.changed(factory)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    GlanceElement item = (GlanceElement) this.items.get(index);
                    composer.startReplaceGroup(-1045121959);
                    androidx.compose.ui.Modifier element = p1.o_2.b;
                    // Grid scopes go through e0.ks.a instead of d0.c_2s.a to build the modifier.
                    androidx.compose.ui.Modifier items = e0.ks.a(factory, element);
                    kotlinx.coroutines.CoroutineScope scope = this.scope;
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    androidx.compose.ui.Modifier cat = items;
                    MenuSheetsKt.showArtistMenu(nav, dlg, scope, item, cat, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.changed(items)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // Variant 2 reads AlbumDetails, so the list must hold that type for this
                    // branch.
                    AlbumDetails item = (AlbumDetails) this.items.get(index);
                    composer.startReplaceGroup(-933810587);
                    androidx.compose.ui.Modifier element = p1.o_2.b;
                    androidx.compose.ui.Modifier items2 = d0.c_2s.a(items, element);
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    androidx.compose.ui.Modifier cat = items2;
                    // The argument order matches the artist calls: navigator, dialog state, scope,
                    // item, modifier, composer, then 0.
                    MenuSheetsKt.showPlaylistMenuContent(nav, dlg, this.scope, item, cat, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            default: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope factory = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.changed(factory)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    // Default branch: a grid scope with AlbumDetails items, so any variant other
                    // than 0, 1 or 2 expects this element type.
                    AlbumDetails item = (AlbumDetails) this.items.get(index);
                    composer.startReplaceGroup(-1548047915);
                    androidx.compose.ui.Modifier element = p1.o_2.b;
                    androidx.compose.ui.Modifier items = e0.ks.a(factory, element);
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    androidx.compose.ui.Modifier cat = items;
                    MenuSheetsKt.showPlaylistMenu(nav, dlg, this.scope, item, cat, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
