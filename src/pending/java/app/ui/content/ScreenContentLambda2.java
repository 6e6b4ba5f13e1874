package app.ui.content;

import app.codec.s0_2;

import android.content.Context;

import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.j3;
import androidx.compose.runtime.q1_2;

import b0.e2_2;
import b0.y_2;

import app.search.StateUpdater;

import app.settings.InstallerSelectionHandler;
import app.settings.ButtonMapperScreensKt;
import app.settings.SettingsLambda;

import com.talvito.ellavan.R;

import app.sync.v0_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.prefs.SongResult;
import app.prefs.LoadStateMarker;
import app.prefs.IconKt;
import app.prefs.StringResources;

import lh.a0_2;

import mi.e0_2;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.DetailComponents;
import app.ui.DialogState;
import app.ui.UiComponentsKt;
import app.ui.Scaffold;
import app.ui.MenuSheetsKt;

import app.actions.StateSetterLambda;

import app.ui2.SelectionHelpers;
import app.ui2.SelectableItem;
import app.ui2.ViewModeState;

import app.core3.b9_2;
import app.core3.ca_2;
import app.core3.da_2;
import app.core3.e9_2;
import app.core3.y2_2;
import app.core3.y8_2;

import app.model.SongItem;

/**
 * One class carries several composable bodies; index picks the body and the five slots hold its
 * captured values. Each constructor stores its arguments into slots in its own order, so the casts
 * in invoke must match the constructor that set that index.
 */
public final class ScreenContentLambda2 implements ai.e_2 {
    public final int index;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;

    /**
     * Always builds body 0: slot1 top bar content, slot2 select callback, slot3 and slot4 extra
     * content, slot5 the load state holder.
     */
    public ScreenContentLambda2(ai.a_2 topBarContent, ai.c_2 onSelect, ai.a_2 contentSlot3, ai.a_2 contentSlot4, d1_2 stateHolder) {
        this.index = 0;
        this.slot1 = topBarContent;
        this.slot2 = onSelect;
        this.slot3 = contentSlot3;
        this.slot4 = contentSlot4;
        this.slot5 = stateHolder;
    }

    /**
     * The index comes from the caller, and the second argument goes to slot3, the third to slot4
     * and the fourth to slot2. Callers must pass them in this order for the casts in the matching
     * case to hold.
     */
    public ScreenContentLambda2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, d1_2 state, int marker) {
        this.index = marker;
        this.slot1 = firstArg;
        this.slot3 = secondArg;
        this.slot4 = thirdArg;
        this.slot2 = fourthArg;
        this.slot5 = state;
    }

    /**
     * Same slot order as the constructor above; the changed value is accepted but not stored.
     */
    public ScreenContentLambda2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int changed, int marker) {
        this.index = marker;
        this.slot1 = firstArg;
        this.slot3 = secondArg;
        this.slot4 = thirdArg;
        this.slot2 = fourthArg;
        this.slot5 = fifthArg;
    }

    /**
     * Always builds body 3. The extra value lands in slot5 and is passed on as is; changed is not
     * stored.
     */
    public ScreenContentLambda2(String label, e0.a0_2 fieldState, d0.a0_2 listState, Object extra, ai.c_2 onChange, int changed) {
        this.index = 3;
        this.slot1 = label;
        this.slot3 = fieldState;
        this.slot4 = listState;
        this.slot5 = extra;
        this.slot2 = onChange;
    }

    /**
     * Always builds body 5. The dismiss callback goes in slot1 and the sheet modifier in slot5,
     * matching the casts in case 5.
     */
    public ScreenContentLambda2(k8.y_2 navController, DialogState dialogState, app.menu.MenuTarget target, ai.a_2 onDismiss, p1.r_2 sheetModifier, int changed) {
        this.index = 5;
        this.slot3 = navController;
        this.slot4 = dialogState;
        this.slot2 = target;
        this.slot1 = onDismiss;
        this.slot5 = sheetModifier;
    }

    /**
     * Always builds body 2, with the action callback in slot1 and the action bar in slot5.
     */
    public ScreenContentLambda2(p1.r_2 outerModifier, d1_2 stateHolder, j1.g_2 contentLambda, q0.c_2 actionBar, ai.a_2 onAction) {
        this.index = 2;
        this.slot3 = outerModifier;
        this.slot4 = stateHolder;
        this.slot2 = contentLambda;
        this.slot5 = actionBar;
        this.slot1 = onAction;
    }

    // The index chosen at construction selects which composable body is rendered.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        p1.o_2 modifier = p1.o_2.b;
        androidx.compose.runtime.i_2 empty = androidx.compose.runtime.p_2.a;
        Object fifth = this.slot5;
        a0_2 unit = a0_2.a;
        Object second = this.slot2;
        Object fourth = this.slot4;
        Object third = this.slot3;
        Object first = this.slot1;
        switch (index) {
            case 0: {
                ai.a_2 topBarContent = (ai.a_2) first;
                ai.c_2 onSelect = (ai.c_2) second;
                ai.a_2 contentSlot3 = (ai.a_2) third;
                ai.a_2 contentSlot4 = (ai.a_2) fourth;
                j3 loadState = (j3) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = (Integer) changedArg;
                // Skips the body only when the low bits say the inputs are unchanged and the
                // composer allows skipping; otherwise V() skips the group.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    androidx.compose.ui.Alignment.Horizontal alignment = p1.c_2.B;
                    float padding = 24;
                    p1.r_2 paddedModifier = b0.d_2.B(modifier, padding, 28);
                    b0.a0_2 columnPolicy = y_2.a(b0.j_2.c, alignment, composer, 48);
                    int compositeKey = Long.hashCode(composer.T);
                    q1_2 locals = composer.l();
                    p1.r_2 materialized = p1.a_2.c(composer, paddedModifier);
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    // The node is created on first composition and reused after that; the setters
                    // below then apply the measure policy, locals, composite key and modifier to
                    // it.
                    composer.g0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, columnPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals);
                    androidx.compose.runtime.v_2.A(composer, compositeKey, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
                    RecognitionScreens.topBar(0, topBarContent, composer);
                    b0.d_2.g(composer, e2_2.f(modifier, padding));
                    // Reading the state here subscribes this body to load state changes, so a new
                    // result recomposes it.
                    LoadStateMarker value = (LoadStateMarker) loadState.getValue();
                    if (value instanceof SongResult) {
                        // Each branch opens its own group with a distinct key and closes it, so
                        // switching between result and status does not mix their slots.
                        composer.c0(-1943460121);
                        SongResult songResult = (SongResult) value;
                        SongItem song = songResult.song;
                        boolean selectChanged = composer.f(onSelect);
                        // The click callback is cached in the composer and rebuilt only when the
                        // select callback or the result changes, so the child gets the same
                        // instance across recompositions.
                        boolean invalid = composer.h(value) | selectChanged;
                        Object onClick = composer.P();
                        if (invalid || onClick == empty) {
                            onClick = new ScreenActionLambda(1, onSelect, songResult);
                            composer.n0(onClick);
                        }
                        RecognitionScreens.resultContent(song, (ai.a_2) onClick, contentSlot3, composer, 0);
                        composer.p(false);
                    } else {
                        composer.c0(-1943456651);
                        RecognitionScreens.recognitionStatus(value, contentSlot3, contentSlot4, composer, 0);
                        composer.p(false);
                    }
                    // Closes the node opened by g0 above; it must pair with it whether or not the
                    // result branch ran.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                app.options.SelectionOption selected = (app.options.SelectionOption) first;
                f3.h_2 selectionTarget = (f3.h_2) third;
                e0_2 scope = (e0_2) fourth;
                Context context = (Context) second;
                d1_2 state = (d1_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    List options = mh.m_2.Z0(app.options.SelectionOption.entries);
                    p1.r_2 fillModifier = e2_2.d(modifier, 1.0F);
                    j1.g_2 optionTitle = ButtonMapperScreensKt.optionTitle;
                    j1.g_2 optionLabel = ButtonMapperScreensKt.optionLabel;
                    SettingsLambda itemLabel = new SettingsLambda(11);
                    // The handler captures target, scope and context, so a change to any of them
                    // rebuilds it; the state holder is not part of the key.
                    boolean invalid = composer.f(selectionTarget) | composer.h(scope) | composer.h(context);
                    Object onOptionSelected = composer.P();
                    if (invalid || onOptionSelected == empty) {
                        onOptionSelected = new InstallerSelectionHandler(selectionTarget, scope, state, context);
                        composer.n0(onOptionSelected);
                    }
                    DetailComponents.optionSelector(fillModifier, optionTitle, optionLabel, selected, options, itemLabel, (ai.c_2) onOptionSelected, false, composer, 438, 128);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                p1.r_2 outerModifier = (p1.r_2) third;
                d1_2 stateHolder = (d1_2) fourth;
                j1.g_2 contentLambda = (j1.g_2) second;
                q0.c_2 actionBar = (q0.c_2) fifth;
                ai.a_2 onAction = (ai.a_2) first;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object onPositioned = composer.P();
                    // No keys: the positioning callback only captures a holder given at
                    // construction, so it is created once and kept.
                    if (onPositioned == empty) {
                        onPositioned = new StateUpdater(stateHolder, 12);
                        composer.n0(onPositioned);
                    }
                    p1.r_2 positionedModifier = n2.z_2.m(outerModifier, (ai.c_2) onPositioned);
                    MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.a, true);
                    int compositeKey = Long.hashCode(composer.T);
                    q1_2 locals = composer.l();
                    p1.r_2 materialized = p1.a_2.c(composer, positionedModifier);
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals);
                    androidx.compose.runtime.v_2.A(composer, compositeKey, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
                    // The content is drawn before the action bar, so the bar is laid out on top of
                    // it inside the same box.
                    contentLambda.invoke(composer, Integer.valueOf(0));
                    actionBar.b(6, onAction, composer);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                String label = (String) first;
                e0.a0_2 fieldState = (e0.a0_2) third;
                d0.a0_2 listState = (d0.a0_2) fourth;
                ai.c_2 onChange = (ai.c_2) second;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                // Forces the changed flags to a fixed value instead of using the incoming one, so
                // the child always recomposes its inputs.
                int updatedChanged = androidx.compose.runtime.v_2.U(3073);
                IconKt.inputField(label, fieldState, listState, slot5, onChange, composer, updatedChanged);
                return unit;
            }
            case 4: {
                String title = (String) first;
                String subtitle = (String) third;
                ai.f_2 content = (ai.f_2) fourth;
                String extra = (String) second;
                p1.r_2 itemModifier = (p1.r_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                Scaffold.render(title, subtitle, content, extra, itemModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 5: {
                k8.y_2 navController = (k8.y_2) third;
                DialogState dialogState = (DialogState) fourth;
                app.menu.MenuTarget target = (app.menu.MenuTarget) second;
                ai.a_2 onDismiss = (ai.a_2) first;
                p1.r_2 sheetModifier = (p1.r_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                MenuSheetsKt.menuSheet(navController, dialogState, target, onDismiss, sheetModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 6: {
                List items = (List) first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) third;
                d1_2 queryState = (d1_2) fourth;
                d1_2 selectionState = (d1_2) second;
                j3 searchActive = (d1_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Selection mode takes priority over search: when both apply, the count title
                    // is shown.
                    if (SelectionHelpers.isActive(selectionState)) {
                        composer.c0(1828957910);
                        int selectedCount;
                        // A non-null empty list gives zero without iterating. A null list goes to
                        // the else branch and fails when iterator() is called on it.
                        if (items != null && items.isEmpty()) {
                            selectedCount = 0;
                        } else {
                            Iterator iterator = items.iterator();
                            selectedCount = 0;
                            while (iterator.hasNext()) {
                                // The counter only goes negative after wrapping past
                                // Integer.MAX_VALUE, and then the count overflow error is raised.
                                if (((SelectableItem) iterator.next()).getSelected() && ++selectedCount < 0) {
                                    StringResources.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // The count is passed both to pick the plural form and as the format
                        // argument, for example 3 selected gives the plural form for 3 with the
                        // number 3.
                        UiComponentsKt.screenTitle(0, 0, 6, composer, StringResources.pluralStringResource(R.plurals.n_song, selectedCount, new Object[]{selectedCount}, composer), null);
                        composer.p(false);
                    } else if ((Boolean) searchActive.getValue()) {
                        composer.c0(1829218155);
                        androidx.compose.ui.text.input.TextFieldValue query = (androidx.compose.ui.text.input.TextFieldValue) queryState.getValue();
                        s0_2 textStyle = ((ca_2) composer.j(da_2.a)).g;
                        v0_2 keyboardOptions = new v0_2(0, 3, 119);
                        b9_2 defaults = b9_2.a;
                        // Container and indicator colors are set to transparent so the search
                        // field blends into the title bar; zeros leave the default colors.
                        long transparent = w1.t_2.f;
                        y8_2 colors = b9_2.c(0L, 0L, 0L, transparent, transparent, 0L, 0L, null, transparent, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469263, 4095);
                        p1.r_2 fieldModifier = u1.d_2.k(e2_2.d(modifier, 1.0F), focusRequester);
                        boolean queryChanged = composer.f(queryState);
                        Object onQueryChange = composer.P();
                        // The query setter is rebuilt only when the query holder changes.
                        if (queryChanged || onQueryChange == empty) {
                            onQueryChange = new StateSetterLambda(queryState, 27);
                            composer.n0(onQueryChange);
                        }
                        e9_2.a(query, (ai.c_2) onQueryChange, fieldModifier, false, textStyle, app.ui2.ListComponentsKt.searchPlaceholder, null, keyboardOptions, null, true, 0, 0, null, colors,
                                composer, 12582912, 12779520, 4030296);
                        composer.p(false);
                    } else {
                        composer.c0(1830330900);
                        UiComponentsKt.screenTitle(0, 0, 6, composer, StringResources.stringResource(R.string.history, composer), null);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                List items = (List) first;
                Set selectedIds = (Set) third;
                app.listing.ListMode mode = (app.listing.ListMode) fourth;
                ai.c_2 onItemClick = (ai.c_2) second;
                p1.r_2 listModifier = (p1.r_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                app.ui2.ListComponentsKt.itemList(items, selectedIds, mode, onItemClick, listModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 8: {
                ViewModeState viewMode = (ViewModeState) first;
                androidx.compose.ui.focus.FocusRequester headerFocusRequester = (androidx.compose.ui.focus.FocusRequester) third;
                androidx.compose.ui.focus.FocusRequester toggleFocusRequester = (androidx.compose.ui.focus.FocusRequester) fourth;
                androidx.compose.ui.focus.FocusRequester contentFocusRequester = (androidx.compose.ui.focus.FocusRequester) second;
                j3 artists = (d1_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The size is read from the state, so the header recomposes when the artist
                    // list changes.
                    int size = ((List) artists.getValue()).size();
                    app.library.LibraryViewType viewType = (app.library.LibraryViewType) viewMode.getValue();
                    boolean modeChanged = composer.f(viewMode);
                    Object onToggle = composer.P();
                    if (modeChanged || onToggle == empty) {
                        onToggle = new app.handlers.HandlerLambda(viewMode, 24);
                        composer.n0(onToggle);
                    }
                    // With no artists, the content focus target is replaced by the default
                    // requester, so focus does not move to an empty list.
                    app.ui.LibraryHeaderKt.header(R.string.artists, size, viewType, (ai.a_2) onToggle, headerFocusRequester, toggleFocusRequester,
                            ((List) artists.getValue()).isEmpty() ? u1.y_2.b : contentFocusRequester, null, 0, composer, 221184, 384);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Any index other than 0 to 8 falls through to this five slot layout.
            default: {
                ai.e_2 titleContent = (ai.e_2) first;
                ai.e_2 leadingContent = (ai.e_2) third;
                j1.g_2 actionsContent = (j1.g_2) fourth;
                ai.e_2 trailingContent = (ai.e_2) second;
                ai.e_2 bottomContent = (ai.e_2) fifth;
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) composerArg;
                y2_2.b(titleContent, leadingContent, actionsContent, trailingContent, bottomContent, composer, androidx.compose.runtime.v_2.U(385));
                return unit;
            }
        }
    }
}
