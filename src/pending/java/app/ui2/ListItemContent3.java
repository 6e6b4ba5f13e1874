package app.ui2;

import java.util.List;

/**
 * Lazy item content that draws one podcast per index, using either the list layout or the grid
 * layout.
 */
public final class ListItemContent3 implements ai.g_2 {
    // Variant id: 0 for list items, otherwise grid items
    public final int classId;
    /**
     * Indexed directly, so every index the lazy layout asks for must be in range or get throws.
     */
    public final List items;
    public final k8.y_2 theme;
    public final app.ui.DialogState itemState;
    public final u1.y_2 rootModifier;

    public ListItemContent3(List list, u1.y_2 focusRequester, k8.y_2 navController, app.ui.DialogState dialogState, int i) {
        this.classId = i;
        this.items = list;
        this.rootModifier = focusRequester;
        this.theme = navController;
        this.itemState = dialogState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                d0.c_2 lazyItemModifiers = (d0.c_2) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj3;
                int flags = ((Number) obj4).intValue();
                // When the caller gives no stability bits for the scope, they are computed here: 4
                // when it changed, 2 when not.
                if ((flags & 6) == 0) {
                    flags |= composer.f(lazyItemModifiers) ? 4 : 2;
                }
                // The same is done for the index in the next bit pair: 32 when changed, 16 when
                // not.
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // Skipping is only allowed when neither input changed; 146 means both "unchanged"
                // bits are set with no other flags.
                if (composer.S(flags & 1, (flags & 147) != 146)) {
                    app.db.entities.PodcastEntity podcast = (app.db.entities.PodcastEntity) this.items.get(index);
                    // The group key must be balanced by the p(false) after the item, or the
                    // composer's group stack goes out of order.
                    composer.c0(1323032119);
                    p1.r_2 modifier = p1.o_2.b;
                    // The first item receives the focus requester
                    if (index == 0) {
                        u1.y_2 focusRequester = this.rootModifier;
                        modifier = u1.d_2.k(modifier, focusRequester);
                    }
                    app.ui.MenuSheetsKt.showPodcastMenuContent(this.theme, this.itemState, podcast, null, d0.c_2.a(lazyItemModifiers, modifier), composer, 0);
                    composer.p(false);
                } else {
                    // Skipping keeps the last composed content for this item.
                    composer.V();
                }
                return lh.a0_2.a;
            default:
                e0.k lazyListLayoutFactory = (e0.k) obj;
                int index2 = ((Number) obj2).intValue();
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.f(lazyListLayoutFactory) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.S(flags2 & 1, (flags2 & 147) != 146)) {
                    app.db.entities.PodcastEntity podcast2 = (app.db.entities.PodcastEntity) this.items.get(index2);
                    composer2.c0(411664735);
                    p1.r_2 modifier2 = p1.o_2.b;
                    // Only index 0 carries the focus requester, so one node at most is attached to
                    // it.
                    if (index2 == 0) {
                        u1.y_2 focusRequester2 = this.rootModifier;
                        modifier2 = u1.d_2.k(modifier2, focusRequester2);
                    }
                    app.ui.MenuSheetsKt.showPodcastMenu(this.theme, this.itemState, podcast2, null, false, e0.k.a(lazyListLayoutFactory, modifier2), composer2, 0);
                    composer2.p(false);
                } else {
                    composer2.V();
                }
                return lh.a0_2.a;
        }
    }
}
