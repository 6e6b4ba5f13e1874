package app.core4;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.R;

import java.util.List;
import java.util.ListIterator;

import ai.a_2;
import ai.c_2;
import ai.e_2;
import app.db.entities.AlbumDetails;
import app.downloads.DownloadManager;
import app.library2.ChartScreens;
import app.library2.ExpandedStateD;
import app.library2.SelectionModeState;
import app.playback.ui.SelectableItem;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.ui2.NavItem;
import app.ui2.StateUpdater;
import app.prefs.q8_2;
import lh.a0_2;
import app.core3.b9_2;
import app.core3.ca_2;
import app.core3.da_2;
import app.core3.e9_2;
import app.core3.y8_2;

/**
 * Composable body shared by three screens; caseIndex picks the branch, and the object fields are
 * cast back to the types each constructor stored in them.
 */
public final class SongListContent implements e_2 {
    public final int caseIndex;
    public final List items;

    public final Object owner;

    public final androidx.compose.runtime.d1_2 currentItem;

    public final androidx.compose.runtime.d1_2 currentMediaId;

    public final Object playerState;

    public final Object flag;

    public final Object sheetState;

    /**
     * Constructor for the header branches (case 1 and the default); the final int picks which one
     * runs.
     */
    public SongListContent(SnapshotStateList snapshotStateList, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.d1_2 mutableState, androidx.compose.runtime.d1_2 mutableState2, androidx.compose.runtime.d1_2 mutableState3, androidx.compose.runtime.j3 state, androidx.compose.runtime.d1_2 mutableState4, int i) {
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
     * Constructor for the navigation item branch; caseIndex is always 0 here, and the field names
     * do not match the roles they hold in this case.
     */
    public SongListContent(List list, androidx.compose.runtime.d1_2 mutableState, c_2 onResult, k8.y_2 navController, mi.e0_2 coroutineScope, x0.v1_2 drawerState, androidx.compose.runtime.d1_2 mutableState2) {
        this.caseIndex = 0;
        this.items = list;
        this.currentItem = mutableState;
        this.owner = onResult;
        this.playerState = navController;
        this.flag = coroutineScope;
        this.sheetState = drawerState;
        this.currentMediaId = mutableState2;
    }

    @Override // ai.e_2
    public final Object invoke(Object obj, Object obj2) {
        p1.o_2 modifierCompanion = p1.o_2.b;
        switch (this.caseIndex) {
            case 0: {
                c_2 onResult = (c_2) this.owner;
                k8.y_2 navController = (k8.y_2) this.playerState;
                mi.e0_2 coroutineScope = (mi.e0_2) this.flag;
                x0.v1_2 drawerState = (x0.v1_2) this.sheetState;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = MainActivity.initMarker;
                // Composer skip check: when the low bit of the change flags shows no change, the
                // body is skipped and the composer is told to reuse the last output.
                if (!composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.V();
                    return a0_2.a;
                }
                List list = this.items;
                // True when the current destination route belongs to one of the listed items
                boolean z = false;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    String itemRoute = ((NavItem) list.get(index)).route;
                    k8.i_2 entry = (k8.i_2) this.currentMediaId.getValue();
                    k8.t_2 destination;
                    String route;
                    if (entry != null && (destination = entry.b) != null) {
                        route = (String) destination.b.e;
                    } else {
                        route = null;
                    }
                    if (itemRoute.equals(route)) {
                        z = true;
                        break;
                    }
                }
                androidx.compose.runtime.d1_2 mutableState = this.currentItem;
                // Each input is checked with the composer so the click lambda is rebuilt whenever
                // any captured value changes; otherwise a stale z or scope would stay in the
                // remembered lambda.
                boolean z2 = composer.f(mutableState) | composer.f(onResult) | composer.g(z) | composer.h(navController) | composer.h(coroutineScope) | composer.f(drawerState);
                Object remembered = composer.P();
                // The lambda is remembered across recompositions and is built again only on a
                // change or on the first composition, when the slot holds the empty marker.
                if (z2 || remembered == androidx.compose.runtime.p_2.a) {
                    remembered = new DismissLambda(onResult, z, navController, coroutineScope, mutableState, drawerState, 1);
                    composer.n0(remembered);
                }
                a_2 onClick = (a_2) remembered;
                // The long-click lambda captures fewer values, so it has its own change check.
                boolean z3 = composer.f(mutableState) | composer.g(z) | composer.h(navController);
                Object remembered2 = composer.P();
                if (z3 || remembered2 == androidx.compose.runtime.p_2.a) {
                    remembered2 = new ConditionalActionLambda(z, navController, mutableState, 1);
                    composer.n0(remembered2);
                }
                // The child content is wrapped with a fixed key so the runtime can track it across
                // recompositions.
                DetailComponents.combinedClickableItem(onClick, (a_2) remembered2, null, false, null, null, j1.h_2.d(445745153, new j0.y_2(z, mutableState, 7), composer), composer, 1572864, 60);
                return a0_2.a;
            }
            case 1: {
                // Header for one screen, tried in order: selection count while expanded, then a
                // text field while editing, then the album title, else nothing.
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.owner;
                androidx.compose.runtime.j3 editingState = (androidx.compose.runtime.d1_2) this.playerState;
                androidx.compose.runtime.j3 titleState = (androidx.compose.runtime.j3) this.flag;
                androidx.compose.runtime.j3 valueState = (androidx.compose.runtime.d1_2) this.sheetState;
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (!composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    composer2.V();
                    return a0_2.a;
                }
                if (ExpandedStateD.isExpanded(this.currentMediaId)) {
                    // Every branch opens a group with its own key and closes it with p(false); the
                    // keys must stay distinct so the branches keep separate slots.
                    composer2.c0(1565192190);
                    // Counts the selected items
                    int selectedCount = 0;
                    if (!snapshotStateList.isEmpty()) {
                        ListIterator iterator = snapshotStateList.listIterator();
                        while (true) {
                            n1.u_2 stateIterator = (n1.u_2) iterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            // A count below zero can only mean int overflow; that path throws
                            // instead of showing a negative count.
                            if (((SelectableItem) stateIterator.next()).isSelected() && ++selectedCount < 0) {
                                q8_2.b0();
                                throw null;
                            }
                        }
                    }
                    // Plural resource lookup, so a count of 1 and a count of 3 pick different
                    // wordings.
                    UiComponentsKt.SectionText(0, 0, 6, composer2, q8_2.P(R.plurals.n_song, selectedCount, new Object[]{Integer.valueOf(selectedCount)}, composer2), null);
                    composer2.p(false);
                } else if (((Boolean) editingState.getValue()).booleanValue()) {
                    composer2.c0(1565471748);
                    androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) this.currentItem.getValue();
                    androidx.compose.ui.text.TextStyle textStyle = ((ca_2) composer2.j(da_2.a)).g;
                    j0.v0_2 keyboardOptions = new j0.v0_2(0, 3, 119);
                    b9_2 defaults = b9_2.a;
                    // The same colour is passed for several slots so they all share it; zeros
                    // leave the defaults.
                    long j = w1.t_2.f;
                    y8_2 colors = b9_2.c(0L, 0L, 0L, j, j, 0L, 0L, null, j, j, j, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 2147469263, 4095);
                    // Full-width field tied to the focus requester so focus can be moved to it
                    // from outside.
                    p1.r_2 modifier = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester);
                    boolean zChanged = composer2.f(this.currentItem);
                    Object remembered3 = composer2.P();
                    if (zChanged || remembered3 == androidx.compose.runtime.p_2.a) {
                        // The update callback writes the new text back into currentItem; 16 picks
                        // its variant.
                        remembered3 = new StateUpdater(this.currentItem, 16);
                        composer2.n0(remembered3);
                    }
                    e9_2.a(value, (c_2) remembered3, modifier, false, textStyle, ChartScreens.composableCa, null, keyboardOptions, null, true, 0, 0, null, colors, composer2, 12582912, 12779520, 4030296);
                    composer2.p(false);
                } else {
                    if (((Boolean) titleState.getValue()).booleanValue()) {
                        composer2.c0(1566697891);
                        AlbumDetails album = (AlbumDetails) valueState.getValue();
                        String str2;
                        if (album != null) {
                            str2 = album.album.title;
                        } else {
                            str2 = null;
                        }
                        // A missing album or title shows an empty string rather than null.
                        UiComponentsKt.SectionText(0, 0, 6, composer2, str2 == null ? "" : str2, null);
                    } else {
                        // An empty group is still opened so the structure matches the p(false)
                        // below it.
                        composer2.c0(1529304513);
                    }
                    composer2.p(false);
                }
                return a0_2.a;
            }
            default: {
                // Same layout as case 1, but for the selection-mode screen, which shows a download
                // title; the group keys and the updater variant differ.
                SnapshotStateList snapshotStateList2 = (SnapshotStateList) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester2 = (androidx.compose.ui.focus.FocusRequester) this.owner;
                androidx.compose.runtime.j3 editingState2 = (androidx.compose.runtime.d1_2) this.playerState;
                androidx.compose.runtime.j3 titleState2 = (androidx.compose.runtime.j3) this.flag;
                androidx.compose.runtime.j3 valueState2 = (androidx.compose.runtime.j3) this.sheetState;
                androidx.compose.runtime.u_2 composer3 = (androidx.compose.runtime.u_2) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (!composer3.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    composer3.V();
                    return a0_2.a;
                }
                if (SelectionModeState.isActive(this.currentMediaId)) {
                    composer3.c0(-1993175152);
                    // Counts the selected items
                    int selectedCount2 = 0;
                    if (!snapshotStateList2.isEmpty()) {
                        ListIterator iterator2 = snapshotStateList2.listIterator();
                        while (true) {
                            n1.u_2 stateIterator2 = (n1.u_2) iterator2;
                            if (!stateIterator2.hasNext()) {
                                break;
                            }
                            if (((SelectableItem) stateIterator2.next()).isSelected() && ++selectedCount2 < 0) {
                                q8_2.b0();
                                throw null;
                            }
                        }
                    }
                    // Same overflow-checked count feeds the plural text.
                    UiComponentsKt.SectionText(0, 0, 6, composer3, q8_2.P(R.plurals.n_song, selectedCount2, new Object[]{Integer.valueOf(selectedCount2)}, composer3), null);
                    composer3.p(false);
                } else if (((Boolean) editingState2.getValue()).booleanValue()) {
                    composer3.c0(-1992895594);
                    androidx.compose.ui.text.input.TextFieldValue value2 = (androidx.compose.ui.text.input.TextFieldValue) this.currentItem.getValue();
                    androidx.compose.ui.text.TextStyle textStyle2 = ((ca_2) composer3.j(da_2.a)).g;
                    j0.v0_2 keyboardOptions2 = new j0.v0_2(0, 3, 119);
                    b9_2 defaults2 = b9_2.a;
                    long j2 = w1.t_2.f;
                    y8_2 colors2 = b9_2.c(0L, 0L, 0L, j2, j2, 0L, 0L, null, j2, j2, j2, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer3, 2147469263, 4095);
                    p1.r_2 modifier2 = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester2);
                    boolean zChanged2 = composer3.f(this.currentItem);
                    Object remembered4 = composer3.P();
                    if (zChanged2 || remembered4 == androidx.compose.runtime.p_2.a) {
                        // Variant 19 writes the edited text back for this screen.
                        remembered4 = new StateUpdater(this.currentItem, 19);
                        composer3.n0(remembered4);
                    }
                    e9_2.a(value2, (c_2) remembered4, modifier2, false, textStyle2, ChartScreens.composableMa, null, keyboardOptions2, null, true, 0, 0, null, colors2, composer3, 12582912, 12779520, 4030296);
                    composer3.p(false);
                } else {
                    if (((Boolean) titleState2.getValue()).booleanValue()) {
                        composer3.c0(-1991669730);
                        DownloadManager downloadManager = (DownloadManager) valueState2.getValue();
                        String str4;
                        if (downloadManager != null) {
                            str4 = downloadManager.title;
                        } else {
                            str4 = null;
                        }
                        // A missing download manager or title shows an empty string.
                        UiComponentsKt.SectionText(0, 0, 6, composer3, str4 == null ? "" : str4, null);
                    } else {
                        composer3.c0(-2021718061);
                    }
                    composer3.p(false);
                }
                return a0_2.a;
            }
        }
    }
}
