/*
 * Per-item content for a lazy list, called with an item scope, an index, a Composer and a flags
 * int. It works out which of the first two parameters changed, then either skips or rebuilds the
 * row. To rebuild, it looks up the entry at the index and wraps a ReorderableQueueItem, built from
 * the captured states plus that index and scope, into a composable via j1.h_2.d. It then passes
 * that composable to nj.g_2.e with a key from the hash of the item's a field. The constructor only
 * copies references, so all lists and states stay shared with the caller.
 */
package app.player2;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import app.cast.PlayerViewModel;
import app.ui.DialogState;
import app.ui.ExpandableState;
import app.ui.FastScrollState;
import kotlin.Unit;

public final class ItemListContent implements ai.g_2 {

    public ItemListContent(
        List items,
        fk.i0_2 scope,
        PlayerViewModel viewModel,
        kotlinx.coroutines.CoroutineScope repository,
        Context context,
        androidx.compose.runtime.MutableState expandedState,
        x0.d8_2 settings,
        SnapshotStateList pendingList,
        SnapshotStateList selectedItems,
        long itemId,
        androidx.compose.ui.hapticfeedback.HapticFeedback listState,
        androidx.compose.runtime.State stateA,
        androidx.compose.runtime.State stateB,
        androidx.compose.runtime.MutableState stateC,
        androidx.compose.runtime.State stateD,
        SnapshotStateList historyList,
        DialogState navigator,
        androidx.navigation.NavHostController colors,
        FastScrollState theme,
        ExpandableState uiConfig,
        androidx.compose.runtime.MutableState visibleFlag
    ) {
        this.items = items;
        this.scope = scope;
        this.viewModel = viewModel;
        this.repository = repository;
        this.context = context;
        this.expandedState = expandedState;
        this.settings = settings;
        this.pendingList = pendingList;
        this.selectedItems = selectedItems;
        this.itemId = itemId;
        this.listState = listState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.historyList = historyList;
        this.navigator = navigator;
        this.colors = colors;
        this.theme = theme;
        this.uiConfig = uiConfig;
        this.visibleFlag = visibleFlag;
    }

    @Override
        public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
            int i;
            androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
            int intValue = ((Number) obj2).intValue();
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
            int intValue2 = ((Number) obj4).intValue();
            // The low bits of the flags cover itemScope. When the caller left them at 0 (unknown),
            // they are computed: 4 if the scope changed, 2 if not.
            if ((intValue2 & 6) == 0) {
                i = intValue2 | (composer.changed(itemScope) ? 4 : 2);
            } else {
                i = intValue2;
            }
            // Bits under mask 48 cover the index in the same way: 32 if it changed, 16 if not. For
            // example, flags 0 with a changed scope and an unchanged index give i = 4 | 16 = 20.
            if ((intValue2 & 48) == 0) {
                i |= composer.changed(intValue) ? 32 : 16;
            }
            // The first argument is false only when i & 147 equals exactly 146, meaning bits 2, 16
            // and 128 are set and bit 1 is clear. For example, 20 & 147 = 16 gives true, so the
            // row runs.
            if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                // The index must lie within items, otherwise get throws IndexOutOfBoundsException.
                z5.a1_2 item = (z5.a1_2) this.items.get(intValue);
                // This group must be closed by endReplaceGroup on the same path below. The skip
                // branch opens no group.
                composer.startReplaceGroup(-615419474);
                // The key comes from the hash of field a, so two items whose a values hash equal
                // would get the same key.
                Integer valueOf = Integer.valueOf(item.a.hashCode());
                // The arguments are positional and must follow ReorderableQueueItem's constructor
                // order. intValue and itemScope come from this call, and everything else comes
                // from captured fields.
                j1.g_2 content = j1.h_2.d(-489406270, new ReorderableQueueItem(item, this.viewModel, this.repository, this.context, this.expandedState, this.settings, this.pendingList, itemScope, this.selectedItems, intValue, this.itemId, this.listState, this.stateA, this.stateB, this.stateC, this.stateD, this.historyList, this.navigator, this.colors, this.theme, this.uiConfig, this.visibleFlag), composer);
                // i & 14 keeps only the itemScope bits (2, 4 and 8), and 0x180000 adds fixed flags
                // on top.
                nj.g_2.e(itemScope, this.scope, valueOf, null, false, null, content, composer, i & 14 | 0x180000);
                composer.endReplaceGroup();
            } else {
                // With nothing changed, the composer skips to the end of this group and the
                // earlier output stays.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

    public final List items;

    public final fk.i0_2 scope;

    public final PlayerViewModel viewModel;

    public final kotlinx.coroutines.CoroutineScope repository;

    public final Context context;

    public final androidx.compose.runtime.MutableState expandedState;

    public final x0.d8_2 settings;

    public final SnapshotStateList pendingList;

    public final SnapshotStateList selectedItems;

    public final long itemId;

    public final androidx.compose.ui.hapticfeedback.HapticFeedback listState;

    public final androidx.compose.runtime.State stateA;

    public final androidx.compose.runtime.State stateB;

    public final androidx.compose.runtime.MutableState stateC;

    public final androidx.compose.runtime.State stateD;

    public final SnapshotStateList historyList;

    public final DialogState navigator;

    public final androidx.navigation.NavHostController colors;

    public final FastScrollState theme;

    public final ExpandableState uiConfig;

    public final androidx.compose.runtime.MutableState visibleFlag;
}
