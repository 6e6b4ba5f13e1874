package app.library;

import app.db.entities.AlbumDetails;
import app.db.entities.GlanceElement;
import java.util.ArrayList;
import app.ui.DialogState;
import app.ui.MenuSheetsKt;

/**
 * Lazy list item renderer. Variants 0 and 1 draw GlanceElement artist menus, and variants 2 and up
 * draw AlbumDetails playlist menus. The items list must hold the matching type, or the cast fails.
 */
public final class PlaylistItemRenderer implements ai.g_2 {
    public final int variant;
    public final ArrayList items;
    public final androidx.navigation.NavHostController navigator;
    public final DialogState viewModel;
    public final mi.e0_2 scope;

    public PlaylistItemRenderer(ArrayList items, androidx.navigation.NavHostController navigator, DialogState viewModel, mi.e0_2 scope, int variant) {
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
                d0.c_2 items = (d0.c_2) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) comp;
                int changed = ((Number) chg).intValue();
                // Derive the change flags for the item scope and the index
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.f(items)) {
                        i = 4;
                    }
                    changed |= i;
                }
                // Bits 4 and 5 do the same for the index: 32 means changed and 16 means unchanged.
                // For example, changed=0 with both unchanged gives 2|16 = 18.
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // When the masked flags equal 146, nothing relevant changed and skipping is
                // allowed, so V() skips the group instead.
                if (composer.S(changed & 1, (changed & 147) != 146)) {
                    // The index comes from the list and must be within items.size(), or get
                    // throws.
                    GlanceElement item = (GlanceElement) this.items.get(index);
                    // This group start is matched by p(false) below, and both must stay paired.
                    composer.c0(403738035);
                    p1.o_2 element = p1.o_2.b;
                    p1.r_2 items2 = d0.c_2.a(items, element);
                    mi.e0_2 scope = this.scope;
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    p1.r_2 cat = items2;
                    MenuSheetsKt.showArtistMenuContent(nav, dlg, scope, item, cat, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            }
            case 1: {
                // Same as variant 0, but with an e0.k scope and the full artist menu.
                e0.k factory = (e0.k) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.f(factory)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(changed & 1, (changed & 147) != 146)) {
                    GlanceElement item = (GlanceElement) this.items.get(index);
                    // This key must stay distinct from the other branches so each branch has its
                    // own group identity.
                    composer.c0(-1045121959);
                    p1.o_2 element = p1.o_2.b;
                    p1.r_2 items = e0.k.a(factory, element);
                    mi.e0_2 scope = this.scope;
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    p1.r_2 cat = items;
                    MenuSheetsKt.showArtistMenu(nav, dlg, scope, item, cat, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            }
            case 2: {
                // Same flag logic, but for playlist items shown in the menu content form.
                d0.c_2 items = (d0.c_2) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.f(items)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(changed & 1, (changed & 147) != 146)) {
                    AlbumDetails item = (AlbumDetails) this.items.get(index);
                    composer.c0(-933810587);
                    p1.o_2 element = p1.o_2.b;
                    p1.r_2 items2 = d0.c_2.a(items, element);
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    p1.r_2 cat = items2;
                    MenuSheetsKt.showPlaylistMenuContent(nav, dlg, this.scope, item, cat, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            }
            default: {
                // Default branch: the full playlist menu for any variant of 3 or more.
                e0.k factory = (e0.k) rec;
                int index = ((Number) idx).intValue();
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) comp;
                int changed = ((Number) chg).intValue();
                int i = 2;
                int index2 = changed & 6;
                if (index2 == 0) {
                    if (composer.f(factory)) {
                        i = 4;
                    }
                    changed |= i;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(changed & 1, (changed & 147) != 146)) {
                    AlbumDetails item = (AlbumDetails) this.items.get(index);
                    // This group start is matched by p(false) below, and both must stay paired.
                    composer.c0(-1548047915);
                    p1.o_2 element = p1.o_2.b;
                    p1.r_2 items = e0.k.a(factory, element);
                    androidx.navigation.NavHostController nav = this.navigator;
                    DialogState dlg = this.viewModel;
                    p1.r_2 cat = items;
                    MenuSheetsKt.showPlaylistMenu(nav, dlg, this.scope, item, cat, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return lh.a0_2.a;
            }
        }
    }
}
