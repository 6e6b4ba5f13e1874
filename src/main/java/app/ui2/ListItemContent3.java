/*
 * Renders one podcast row or grid cell for a lazy Compose layout. The layout calls e with the item
 * scope, the index, the Composer and the change flags, and e looks the podcast up by index in the
 * shared list. Both variants record which arguments changed and skip the group when the composer
 * allows it. Only the item at index 0 gets the focus requester. Variant 0 draws through
 * showPodcastMenuContent, and any other variant draws through showPodcastMenu.
 */
package app.ui2;

import java.util.List;

public final class ListItemContent3 implements ai.g_2 {
    // Variant id: 0 for list items, otherwise grid items
    public final int classId;
    /**
     * Indexed by the position the lazy layout passes in. Each element must be a PodcastEntity and
     * the index must be in range, or get and the cast throw.
     */
    public final List items;
    public final androidx.navigation.NavHostController theme;
    public final app.ui.DialogState itemState;
    public final androidx.compose.ui.focus.FocusRequester rootModifier;

    public ListItemContent3(List list, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.navigation.NavHostController navController, app.ui.DialogState dialogState, int i) {
        this.classId = i;
        this.items = list;
        this.rootModifier = focusRequester;
        this.theme = navController;
        this.itemState = dialogState;
    }

    /**
     * Bits 6 track the scope argument and bits 48 track the index. When the caller has not set
     * them, the composer is asked: 4 or 32 means changed, and 2 or 16 means unchanged. Example:
     * incoming flags of 0 with both arguments unchanged become 2 and then 18, and 18 & 147 = 18,
     * which differs from 146, so the first argument to shouldExecute is true. It is false only
     * when the flags hold 2, 16 and 128 but not 1.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(lazyItemModifiers) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    app.db.entities.PodcastEntity podcast = (app.db.entities.PodcastEntity) this.items.get(index);
                    // Each variant opens its own fixed group key and closes it with
                    // endReplaceGroup before returning, which keeps group starts and ends paired.
                    composer.startReplaceGroup(1323032119);
                    androidx.compose.ui.Modifier modifier = p1.o_2.b;
                    // The first item receives the focus requester
                    if (index == 0) {
                        androidx.compose.ui.focus.FocusRequester focusRequester = this.rootModifier;
                        modifier = u1.d_2.k(modifier, focusRequester);
                    }
                    app.ui.MenuSheetsKt.showPodcastMenuContent(this.theme, this.itemState, podcast, null, d0.c_2s.a(lazyItemModifiers, modifier), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // When shouldExecute returns false, the item is not rebuilt and the composer
                    // skips past the group.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            default:
                androidx.compose.foundation.lazy.grid.LazyGridItemScope lazyListLayoutFactory = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(lazyListLayoutFactory) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
                    app.db.entities.PodcastEntity podcast2 = (app.db.entities.PodcastEntity) this.items.get(index2);
                    composer2.startReplaceGroup(411664735);
                    androidx.compose.ui.Modifier modifier2 = p1.o_2.b;
                    if (index2 == 0) {
                        androidx.compose.ui.focus.FocusRequester focusRequester2 = this.rootModifier;
                        modifier2 = u1.d_2.k(modifier2, focusRequester2);
                    }
                    app.ui.MenuSheetsKt.showPodcastMenu(this.theme, this.itemState, podcast2, null, false, e0.ks.a(lazyListLayoutFactory, modifier2), composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return lh.a0_2.a;
        }
    }
}
