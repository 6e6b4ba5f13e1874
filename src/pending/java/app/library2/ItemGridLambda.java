/*
 * Renders one cell of a lazy item grid for a list of ItemWithValue rows. e receives the item
 * scope, the row index, the Composer and change flags, and first records which of the first two
 * arguments changed. It then either skips the cell or looks up the row. In the second case it
 * builds an ItemGridContentLambda from that row plus every captured state holder and passes it to
 * ListItem.show together with the row's item id.
 */
package app.library2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.cast.PlayerViewModel;
import app.database.migration.AppDatabase;
import app.db.entities.ItemWithValue;
import app.flow.ItemScope;
import app.lazylist.LazyItemModifiers;
import app.settings.SettingsItem;
import app.ui.DialogState;
import app.ui.list.ListItem;
import kotlin.Unit;

import java.util.List;

public final class ItemGridLambda implements ai.g_2 {
    /**
     * Indexed by the index argument of e, which must lie within the list's bounds.
     */
    public final List items;
    public final ItemScope scope;
    public final AppDatabase playerState;
    public final androidx.compose.runtime.MutableState selectedIndex;
    public final kotlinx.coroutines.CoroutineScope navigator;
    /**
     * Holds the HapticFeedback that is passed in as coroutineScope2, while navigator holds the
     * CoroutineScope.
     */
    public final androidx.compose.ui.hapticfeedback.HapticFeedback theme;
    public final SnapshotStateList queue;
    public final State playbackState;
    public final PlayerViewModel repository;
    public final androidx.compose.runtime.MutableState title;
    public final State isPlaying;
    public final androidx.compose.runtime.MutableState sortOrder;
    public final DialogState library;
    public final androidx.navigation.NavHostController actionHandler;
    public final SettingsItem menuItems;
    public final boolean showHeader;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState errorMessage;

    public ItemGridLambda(List list, ItemScope lazyGridItemsIndexed, AppDatabase appDatabase, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.ui.hapticfeedback.HapticFeedback coroutineScope2, SnapshotStateList snapshotStateList, State j3Var, PlayerViewModel playerViewModel, androidx.compose.runtime.MutableState mutableState2, State j3Var2, androidx.compose.runtime.MutableState mutableState3, DialogState dialogState, androidx.navigation.NavHostController navController, SettingsItem settingsItem, boolean z, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        this.items = list;
        this.scope = lazyGridItemsIndexed;
        this.playerState = appDatabase;
        this.selectedIndex = mutableState;
        this.navigator = coroutineScope;
        this.theme = coroutineScope2;
        this.queue = snapshotStateList;
        this.playbackState = j3Var;
        this.repository = playerViewModel;
        this.title = mutableState2;
        this.isPlaying = j3Var2;
        this.sortOrder = mutableState3;
        this.library = dialogState;
        this.actionHandler = navController;
        this.menuItems = settingsItem;
        this.showHeader = z;
        this.dialogState = mutableState4;
        this.errorMessage = mutableState5;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemModifiers items = (LazyItemModifiers) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Record which arguments changed for the Compose runtime
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Example: when items and index are both unchanged, 2 and 16 are added. If the caller also
        // set 128 and left bit 1 clear, flags & 147 equals 146, so the first argument to
        // shouldExecute is false and the cell may be skipped.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            ItemWithValue itemWithValue = (ItemWithValue) this.items.get(intValue);
            // The group opened here must be closed by endReplaceGroup on the same path, and the
            // else branch uses skipToGroupEnd instead.
            composer.startReplaceGroup(968268002);
            Integer id = itemWithValue.item.id;
            androidx.compose.runtime.MutableState mutableState = this.dialogState;
            androidx.compose.runtime.MutableState mutableState2 = this.errorMessage;
            j1.g_2 composable = j1.h_2.d(743417846, new ItemGridContentLambda(itemWithValue, this.playerState, this.selectedIndex, this.navigator, items, this.theme, this.queue, this.playbackState, this.repository, this.title, this.isPlaying, this.sortOrder, this.library, this.actionHandler, this.menuItems, this.showHeader, mutableState, mutableState2), composer);
            // Only the bits recorded for items (mask 14) are forwarded, combined with the fixed
            // 0x180000.
            ListItem.show(items, this.scope, id, null, false, null, composable, composer, (intValue2 & 14) | 0x180000);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
