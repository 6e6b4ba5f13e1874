/*
 * Composable content with three variants selected by caseIndex. Variant 0, built by the
 * seven-argument constructor, checks whether the current back-stack route belongs to one of the
 * tab items. It then renders a clickable item whose click and second action are remembered
 * DismissLambda and ConditionalActionLambda instances keyed on that result. Variant 1 and the
 * default, built by the eight-argument constructor, render a header: a selected-song count while a
 * selection state is active, an editable value while editing, or a title from AlbumDetails or
 * DownloadManager. The Object fields change type per variant, so each branch casts them back.
 */
package app.core4;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.R;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.db.entities.AlbumDetails;
import app.downloads.DownloadManager;
import app.library2.ChartScreens;
import app.library2.ExpandedStateD;
import app.library2.SelectionModeState;
import app.playback.ui.SelectableItem;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.ui2.TabItem;
import app.ui2.StateUpdater;
import app.prefs.q8_2;
import lh.a0_2;
import app.core3.b9_2;
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.e9_2;
import app.core3.y8_2;

public final class SongListContent implements Function2 {
    /**
     * 0 selects the tab item and 1 the AlbumDetails header. Any other value goes to the default
     * branch, which uses DownloadManager.
     */
    public final int caseIndex;
    /**
     * A TabItem list in variant 0, and a SnapshotStateList of SelectableItem in the other
     * variants.
     */
    public final List items;

    /**
     * In variant 0, the Function1 that receives the dismiss result. In the others, the
     * FocusRequester attached to the modifier in the editing branch.
     */
    public final Object owner;

    /**
     * Boolean state handed to both lambdas in variant 0; TextFieldValue state in the other
     * variants.
     */
    public final androidx.compose.runtime.MutableState currentItem;

    /**
     * Holds the NavBackStackEntry in variant 0. In the others it is handed to
     * ExpandedStateD.isExpanded or SelectionModeState.isActive.
     */
    public final androidx.compose.runtime.MutableState currentMediaId;

    /**
     * NavHostController in variant 0; Boolean editing state otherwise.
     */
    public final Object playerState;

    /**
     * CoroutineScope in variant 0; Boolean state that gates the title otherwise.
     */
    public final Object flag;

    /**
     * DrawerState in variant 0. Otherwise, state holding AlbumDetails in variant 1 or
     * DownloadManager in the default variant.
     */
    public final Object sheetState;

    /**
     * Used for variant 1 and the default; caseIndex comes from the last argument.
     */
    public SongListContent(SnapshotStateList snapshotStateList, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.State state, androidx.compose.runtime.MutableState mutableState4, int i) {
        this.caseIndex = i;
        this.items = snapshotStateList;
        this.owner = focusRequester;
        this.currentItem = mutableState;
        this.currentMediaId = mutableState2;
        this.playerState = mutableState3;
        this.flag = state;
        this.sheetState = mutableState4;
    }

    /**
     * Fixes caseIndex to 0 and stores the NavBackStackEntry state, the last argument, in
     * currentMediaId.
     */
    public SongListContent(List list, androidx.compose.runtime.MutableState mutableState, Function1 onResult, androidx.navigation.NavHostController navController, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.material3.DrawerState drawerState, androidx.compose.runtime.MutableState mutableState2) {
        this.caseIndex = 0;
        this.items = list;
        this.currentItem = mutableState;
        this.owner = onResult;
        this.playerState = navController;
        this.flag = coroutineScope;
        this.sheetState = drawerState;
        this.currentMediaId = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Base modifier, used only by the two editing branches.
        androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
        switch (this.caseIndex) {
            case 0: {
                Function1 onResult = (Function1) this.owner;
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.playerState;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.flag;
                androidx.compose.material3.DrawerState drawerState = (androidx.compose.material3.DrawerState) this.sheetState;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = MainActivity.initMarker;
                // Skips the whole body when the low two bits of the change mask equal 2 and the
                // composer allows skipping. For example, a mask of 2 gives (2 & 3) != 2 as false.
                if (!composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composer.skipToGroupEnd();
                    return a0_2.a;
                }
                List list = this.items;
                // True when the current destination route belongs to one of the listed items
                boolean z = false;
                int size = list.size();
                // Stops at the first match, and the entry is re-read on each pass. With no
                // back-stack entry or no destination the route is null, and String.equals(null) is
                // false, so z stays false.
                for (int index = 0; index < size; index++) {
                    String itemRoute = ((TabItem) list.get(index)).route;
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) this.currentMediaId.getValue();
                    androidx.navigation.NavDestination destination;
                    String route;
                    if (entry != null && (destination = entry.getDestination()) != null) {
                        route = (String) destination.getRoute();
                    } else {
                        route = null;
                    }
                    if (itemRoute.equals(route)) {
                        z = true;
                        break;
                    }
                }
                androidx.compose.runtime.MutableState mutableState = this.currentItem;
                // The non-short-circuit | makes every changed call run on each pass, so the
                // composer sees the same sequence of checks every time.
                boolean z2 = composer.changed(mutableState) | composer.changed(onResult) | composer.changed(z) | composer.changedInstance(navController) | composer.changedInstance(coroutineScope) | composer.changed(drawerState);
                Object remembered = composer.rememberedValue();
                // The DismissLambda is rebuilt only when an input changed or the slot still holds
                // p_2.a. Otherwise the stored instance is reused across recompositions.
                if (z2 || remembered == androidx.compose.runtime.p_2.a) {
                    // Mode 1 differs from mode 0 only in the 8 that DismissLambda gives to b5_2.
                    remembered = new DismissLambda(onResult, z, navController, coroutineScope, mutableState, drawerState, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                // The second action depends on only three of the inputs, so it has its own
                // narrower key set.
                boolean z3 = composer.changed(mutableState) | composer.changed(z) | composer.changedInstance(navController);
                Object remembered2 = composer.rememberedValue();
                if (z3 || remembered2 == androidx.compose.runtime.p_2.a) {
                    remembered2 = new ConditionalActionLambda(z, navController, mutableState, 1);
                    composer.updateRememberedValue(remembered2);
                }
                // onClick goes first and the ConditionalActionLambda second. z and the same state
                // also feed the content built by h_2.d.
                DetailComponents.combinedClickableItem(onClick, (Function0) remembered2, null, false, null, null, j1.h_2.d(445745153, new j0.y_2(z, mutableState, 7), composer), composer, 1572864, 60);
                return a0_2.a;
            }
            case 1: {
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.owner;
                androidx.compose.runtime.State editingState = (androidx.compose.runtime.MutableState) this.playerState;
                androidx.compose.runtime.State titleState = (androidx.compose.runtime.State) this.flag;
                androidx.compose.runtime.State valueState = (androidx.compose.runtime.MutableState) this.sheetState;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // Same skip rule as variant 0.
                if (!composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return a0_2.a;
                }
                // Branch order sets priority: the selection count wins over editing, and editing
                // wins over the title. Each branch opens a replace group with its own key, so
                // switching branches replaces the emitted content instead of reusing it.
                if (ExpandedStateD.isExpanded(this.currentMediaId)) {
                    composer2.startReplaceGroup(1565192190);
                    // Counts the selected items
                    int selectedCount = 0;
                    // An empty list skips iteration, and the count stays 0.
                    if (!snapshotStateList.isEmpty()) {
                        ListIterator iterator = snapshotStateList.listIterator();
                        while (true) {
                            n1.u_2 stateIterator = (n1.u_2) iterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            // isSelected is tested before the increment, so unselected items add
                            // nothing. The < 0 check can only be true once the count wraps past
                            // Integer.MAX_VALUE.
                            if (((SelectableItem) stateIterator.next()).isSelected() && ++selectedCount < 0) {
                                q8_2.b0();
                                throw null;
                            }
                        }
                    }
                    // selectedCount goes to q8_2.P twice: next to R.plurals.n_song, and again as
                    // the only entry of the format array. For example, 3 selected items pass 3 in
                    // both places.
                    UiComponentsKt.SectionText(0, 0, 6, composer2, q8_2.P(R.plurals.n_song, selectedCount, new Object[]{Integer.valueOf(selectedCount)}, composer2), null);
                    composer2.endReplaceGroup();
                } else if (((Boolean) editingState.getValue()).booleanValue()) {
                    composer2.startReplaceGroup(1565471748);
                    // Reads the current TextFieldValue from currentItem and the titleLarge style
                    // from the Typography consumed through da_2.a.
                    androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) this.currentItem.getValue();
                    androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer2.consume(da_2.a)).getTitleLarge();
                    androidx.compose.foundation.text.KeyboardOptions keyboardOptions = new androidx.compose.foundation.text.KeyboardOptions(0, 3, 119);
                    b9_2 defaults = b9_2.a;
                    long j = w1.t_2.f;
                    // Slots given j receive w1.t_2.f; the rest are passed 0L.
                    y8_2 colors = b9_2.c(0L, 0L, 0L, j, j, 0L, 0L, null, j, j, j, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 2147469263, 4095);
                    androidx.compose.ui.Modifier modifier = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester);
                    // The StateUpdater, built with 16, is remembered against currentItem alone, so
                    // a new state object gets a new updater.
                    boolean zChanged = composer2.changed(this.currentItem);
                    Object remembered3 = composer2.rememberedValue();
                    if (zChanged || remembered3 == androidx.compose.runtime.p_2.a) {
                        remembered3 = new StateUpdater(this.currentItem, 16);
                        composer2.updateRememberedValue(remembered3);
                    }
                    // Passes the value, the updater as the Function1, the focus-tied modifier, the
                    // style, the keyboard options and the colors to e9_2.a.
                    e9_2.a(value, (Function1) remembered3, modifier, false, textStyle, ChartScreens.composableCa, null, keyboardOptions, null, true, 0, 0, null, colors, composer2, 12582912, 12779520, 4030296);
                    composer2.endReplaceGroup();
                } else {
                    // With the title hidden, an empty group is still opened and then closed, which
                    // keeps every path's group calls balanced.
                    if (((Boolean) titleState.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(1566697891);
                        AlbumDetails album = (AlbumDetails) valueState.getValue();
                        String str2;
                        // A null AlbumDetails, or a null title, shows an empty string instead.
                        if (album != null) {
                            str2 = album.album.title;
                        } else {
                            str2 = null;
                        }
                        UiComponentsKt.SectionText(0, 0, 6, composer2, str2 == null ? "" : str2, null);
                    } else {
                        composer2.startReplaceGroup(1529304513);
                    }
                    // Closes whichever of the two inner groups was opened.
                    composer2.endReplaceGroup();
                }
                return a0_2.a;
            }
            default: {
                SnapshotStateList snapshotStateList2 = (SnapshotStateList) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester2 = (androidx.compose.ui.focus.FocusRequester) this.owner;
                androidx.compose.runtime.State editingState2 = (androidx.compose.runtime.MutableState) this.playerState;
                androidx.compose.runtime.State titleState2 = (androidx.compose.runtime.State) this.flag;
                androidx.compose.runtime.State valueState2 = (androidx.compose.runtime.State) this.sheetState;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return a0_2.a;
                }
                // Mirrors variant 1, with SelectionModeState.isActive as the first test, updater
                // code 19, ChartScreens.composableMa and a DownloadManager title. Its group keys
                // differ from those of variant 1.
                if (SelectionModeState.isActive(this.currentMediaId)) {
                    composer3.startReplaceGroup(-1993175152);
                    // Counts the selected items
                    int selectedCount2 = 0;
                    if (!snapshotStateList2.isEmpty()) {
                        ListIterator iterator2 = snapshotStateList2.listIterator();
                        while (true) {
                            n1.u_2 stateIterator2 = (n1.u_2) iterator2;
                            if (!stateIterator2.hasNext()) {
                                break;
                            }
                            // Same wrap-around check as variant 1.
                            if (((SelectableItem) stateIterator2.next()).isSelected() && ++selectedCount2 < 0) {
                                q8_2.b0();
                                throw null;
                            }
                        }
                    }
                    UiComponentsKt.SectionText(0, 0, 6, composer3, q8_2.P(R.plurals.n_song, selectedCount2, new Object[]{Integer.valueOf(selectedCount2)}, composer3), null);
                    composer3.endReplaceGroup();
                } else if (((Boolean) editingState2.getValue()).booleanValue()) {
                    composer3.startReplaceGroup(-1992895594);
                    androidx.compose.ui.text.input.TextFieldValue value2 = (androidx.compose.ui.text.input.TextFieldValue) this.currentItem.getValue();
                    androidx.compose.ui.text.TextStyle textStyle2 = ((Typography) composer3.consume(da_2.a)).getTitleLarge();
                    androidx.compose.foundation.text.KeyboardOptions keyboardOptions2 = new androidx.compose.foundation.text.KeyboardOptions(0, 3, 119);
                    b9_2 defaults2 = b9_2.a;
                    long j2 = w1.t_2.f;
                    y8_2 colors2 = b9_2.c(0L, 0L, 0L, j2, j2, 0L, 0L, null, j2, j2, j2, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer3, 2147469263, 4095);
                    androidx.compose.ui.Modifier modifier2 = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester2);
                    boolean zChanged2 = composer3.changed(this.currentItem);
                    Object remembered4 = composer3.rememberedValue();
                    if (zChanged2 || remembered4 == androidx.compose.runtime.p_2.a) {
                        remembered4 = new StateUpdater(this.currentItem, 19);
                        composer3.updateRememberedValue(remembered4);
                    }
                    e9_2.a(value2, (Function1) remembered4, modifier2, false, textStyle2, ChartScreens.composableMa, null, keyboardOptions2, null, true, 0, 0, null, colors2, composer3, 12582912, 12779520, 4030296);
                    composer3.endReplaceGroup();
                } else {
                    if (((Boolean) titleState2.getValue()).booleanValue()) {
                        composer3.startReplaceGroup(-1991669730);
                        // A null DownloadManager, or a null title, shows an empty string.
                        DownloadManager downloadManager = (DownloadManager) valueState2.getValue();
                        String str4;
                        if (downloadManager != null) {
                            str4 = downloadManager.title;
                        } else {
                            str4 = null;
                        }
                        UiComponentsKt.SectionText(0, 0, 6, composer3, str4 == null ? "" : str4, null);
                    } else {
                        composer3.startReplaceGroup(-2021718061);
                    }
                    composer3.endReplaceGroup();
                }
                return a0_2.a;
            }
        }
    }
}
