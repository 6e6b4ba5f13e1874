/*
 * Renders one row of a lazy list whose elements are ToggleState wrappers around ItemWithValue. e
 * records whether the scope and index arguments changed, then either skips the row or fetches the
 * ToggleState at that index. It builds an ItemListContentLambda from that element, the index and
 * the captured state, and shows it through ListItem.show with the wrapped item's id.
 */
package app.library2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.cast.PlayerViewModel;
import app.database.migration.AppDatabase;
import app.db.entities.ItemWithValue;
import app.flow.ItemScope;
import app.lazylist.LazyItemModifiers;
import app.playback.ui.ToggleState;
import app.settings.SettingsItem;
import app.ui.DialogState;
import app.ui.list.ListItem;
import kotlin.Unit;

import java.util.List;

public final class ItemListLambda implements ai.g_2 {
    /**
     * Each element must be a ToggleState whose key is an ItemWithValue, since e casts both.
     */
    public final List items;
    public final ItemScope scope;
    public final AppDatabase player;
    public final boolean isLoading;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback theme;
    public final SnapshotStateList queue;
    public final State progress;
    public final PlayerViewModel repository;
    public final androidx.compose.runtime.MutableState query;
    public final androidx.compose.runtime.MutableState sortOrder;
    public final State isPlaying;
    /**
     * Filled from the constructor parameter pictureUri.
     */
    public final androidx.compose.runtime.MutableState title;
    public final DialogState library;
    public final androidx.navigation.NavHostController actionHandler;
    public final SettingsItem menuItems;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState errorMessage;

    public ItemListLambda(List list, ItemScope itemsIndexed, AppDatabase player, boolean isLoading, androidx.compose.ui.hapticfeedback.HapticFeedback theme, SnapshotStateList queue, State progress, PlayerViewModel repository, androidx.compose.runtime.MutableState query, androidx.compose.runtime.MutableState sortOrder, State isPlaying, androidx.compose.runtime.MutableState pictureUri, DialogState library, androidx.navigation.NavHostController actionHandler, SettingsItem menuItems, androidx.compose.runtime.MutableState dialogState, androidx.compose.runtime.MutableState errorMessage) {
        this.items = list;
        this.scope = itemsIndexed;
        this.player = player;
        this.isLoading = isLoading;
        this.theme = theme;
        this.queue = queue;
        this.progress = progress;
        this.repository = repository;
        this.query = query;
        this.sortOrder = sortOrder;
        this.isPlaying = isPlaying;
        this.title = pictureUri;
        this.library = library;
        this.actionHandler = actionHandler;
        this.menuItems = menuItems;
        this.dialogState = dialogState;
        this.errorMessage = errorMessage;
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
        // With both arguments unchanged (2 + 16), bit 128 set and bit 1 clear, flags & 147 is 146
        // and shouldExecute may let the row skip. Any changed argument makes the masked value
        // differ from 146.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            ToggleState toggleState = (ToggleState) this.items.get(intValue);
            composer.startReplaceGroup(-90356778);
            Integer num = ((ItemWithValue) toggleState.key).item.id;
            androidx.compose.runtime.MutableState mutableState = this.dialogState;
            androidx.compose.runtime.MutableState mutableState2 = this.errorMessage;
            // Unlike the grid cell, this passes the row index itself to the content lambda.
            j1.g_2 composable = j1.h_2.d(940402156, new ItemListContentLambda(toggleState, this.player, this.isLoading, items, this.theme, this.queue, this.progress, this.repository, this.query, this.sortOrder, intValue, this.isPlaying, this.title, this.library, this.actionHandler, this.menuItems, mutableState, mutableState2), composer);
            // Forwards only the items bits (mask 14), with the constant 0x180000 added.
            ListItem.show(items, this.scope, num, null, false, null, composable, composer, (intValue2 & 14) | 0x180000);
            // Closes the group started with key -90356778; the start and end calls must stay
            // paired.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
