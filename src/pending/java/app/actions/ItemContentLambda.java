/*
 * Item content callback for lazy lists. e receives the item scope, the row index, the Composer and
 * the incoming changed flags, takes the element at that index from $items and draws it.
 * $r8$classId picks both the element type and the row. Branches 0 to 2 draw a SongItem through
 * ChipComponents.songListItem, and branch 3 draws a MediaMetadata row from three PanelLambda
 * slots. The default branch draws a String through x0.s0_2.b with a remembered no-op click action.
 * Each branch calls skipToGroupEnd instead of drawing when shouldExecute declines.
 */
package app.actions;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.db.entities.SongItem;
import app.paging.MediaMetadata;
import app.ui.ChipComponents;
import app.ui.screens.NoOpAction;
import app.core3.z6_2;

public final class ItemContentLambda implements ai.g_2 {
    public final int $r8$classId;
    public final List $items;

    /**
     * The list is kept as given and read by index in e; an index outside its bounds makes get
     * throw.
     */
    public ItemContentLambda(int i, List list) {
        this.$r8$classId = i;
        this.$items = list;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2;
        int i3;
        // Each case builds the Compose "changed" flags for the item scope and index before drawing the row.
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Mask 6 covers the item scope's bits. If the caller left them unset, 4 is added
                // when the Composer reports the scope changed and 2 when it did not.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(lazyItemModifiers) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                // Mask 48 does the same for the index, with 32 for changed and 16 for unchanged.
                // For example, incoming 0 with an unchanged scope and a changed index gives 2 | 32
                // = 34.
                if ((intValue2 & 48) == 0) {
                    i3 = i | (composer.changed(intValue) ? 32 : 16);
                } else {
                    i3 = i;
                }
                // (i3 & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 0 is
                // clear. In the example, 34 & 147 = 2, so the first argument is true and the row
                // is drawn.
                if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    // The element is cast to SongItem, so an element of any other type makes this
                    // throw ClassCastException.
                    SongItem songItem = (SongItem) this.$items.get(intValue);
                    // Each branch opens a replace group with its own key, which keeps the content
                    // of different branches apart in the composition.
                    composer.startReplaceGroup(-1948195885);
                    ChipComponents.songListItem(songItem, null, null, false, false, false, null, false, false, false, false, null, composer, 0, 0, 4094);
                    composer.endReplaceGroup();
                    return lh.a0_2.a;
                }
                // When drawing is skipped, skipToGroupEnd still has to be called so the Composer
                // moves past this group's stored content.
                composer.skipToGroupEnd();
                return lh.a0_2.a;
            // Same steps as branch 0 but with a different group key, and the index bits are ORed
            // directly into i2.
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    i2 = (composer2.changed(lazyItemModifiers2) ? 4 : 2) | intValue4;
                } else {
                    i2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i2 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    SongItem songItem2 = (SongItem) this.$items.get(intValue3);
                    composer2.startReplaceGroup(798753365);
                    ChipComponents.songListItem(songItem2, null, null, false, false, false, null, false, false, false, false, null, composer2, 0, 0, 4094);
                    composer2.endReplaceGroup();
                    return lh.a0_2.a;
                }
                composer2.skipToGroupEnd();
                return lh.a0_2.a;
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    i = (composer3.changed(lazyItemModifiers3) ? 4 : 2) | intValue6;
                } else {
                    i = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    i3 = i | (composer3.changed(intValue5) ? 32 : 16);
                } else {
                    i3 = i;
                }
                if (composer3.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    SongItem songItem3 = (SongItem) this.$items.get(intValue5);
                    composer3.startReplaceGroup(-1187933068);
                    ChipComponents.songListItem(songItem3, null, null, false, false, false, null, false, false, false, false, null, composer3, 0, 0, 4094);
                    composer3.endReplaceGroup();
                    return lh.a0_2.a;
                }
                composer3.skipToGroupEnd();
                return lh.a0_2.a;
            // Branch 3 reads MediaMetadata and fills three slots of x0.y2_2.a. Each slot is a
            // composable lambda wrapping PanelLambda with selector 0 (title), 1 (artists and
            // duration) or 2 (thumbnail).
            case 3:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    i2 = (composer4.changed(lazyItemModifiers4) ? 4 : 2) | intValue8;
                } else {
                    i2 = intValue8;
                }
                if ((intValue8 & 48) == 0) {
                    i2 |= composer4.changed(intValue7) ? 32 : 16;
                }
                if (composer4.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    MediaMetadata mediaMetadata = (MediaMetadata) this.$items.get(intValue7);
                    composer4.startReplaceGroup(1503241592);
                    x0.y2_2.a(j1.h_2.d(1669636869, new PanelLambda(mediaMetadata, 0), composer4), null, j1.h_2.d(-1591640350, new PanelLambda(mediaMetadata, 1), composer4), j1.h_2.d(-1247076991, new PanelLambda(mediaMetadata, 2), composer4), null, null, 0.0f, 0.0f, composer4, 27654, 486);
                    composer4.endReplaceGroup();
                    return lh.a0_2.a;
                }
                composer4.skipToGroupEnd();
                return lh.a0_2.a;
            // The default branch reads the element as a String and builds the label lambda from
            // it.
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemModifiers5 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue9 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    i = (composer5.changed(lazyItemModifiers5) ? 4 : 2) | intValue10;
                } else {
                    i = intValue10;
                }
                if ((intValue10 & 48) == 0) {
                    i3 = (composer5.changed(intValue9) ? 32 : 16) | i;
                } else {
                    i3 = i;
                }
                if (composer5.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    String str = (String) this.$items.get(intValue9);
                    composer5.startReplaceGroup(-1478533494);
                    // If rememberedValue returns androidx.compose.runtime.p_2.a,
                    // NoOpAction.INSTANCE is stored and used. Later compositions get the stored
                    // instance back, so the click action keeps the same identity.
                    Object noOpAction = composer5.rememberedValue();
                    if (noOpAction == androidx.compose.runtime.p_2.a) {
                        noOpAction = NoOpAction.INSTANCE;
                        composer5.updateRememberedValue(noOpAction);
                    }
                    j1.g_2 label = j1.h_2.d(-738280556, new z6_2(str, 1), composer5);
                    float f = x0.j_2.a;
                    // The colors argument is built from the ColorScheme read from the composition
                    // local x0.w0_2.a.
                    x0.s0_2.b((kotlin.jvm.functions.Function0) noOpAction, label, null, false, null, null, null, x0.j_2.b(x0.V0_2Kt.color_r((androidx.compose.material3.ColorScheme) composer5.consume(x0.w0_2.a)), 0L, 0L, composer5, 254), null, null, null, composer5, 805306422, 0, 1404);
                    composer5.endReplaceGroup();
                    return lh.a0_2.a;
                }
                composer5.skipToGroupEnd();
                return lh.a0_2.a;
        }
    }
}
