/*
 * Packs five captured values and an integer index into one two-argument Compose callback, and
 * renders one of several composable bodies when the composer calls invoke. Each constructor stores
 * its arguments into slot1 to slot5, and invoke casts them back to the types its chosen case
 * expects, so a slot's meaning depends on the index. Cases 0, 1, 2, 6 and 8 build their own
 * content and can skip recomposition, while cases 3, 4, 5, 7 and the default forward the slots to
 * another composable with an adjusted change mask. Several cases cache a click or change handler
 * with the composer's remembered-value slot and rebuild it only when the keyed inputs change.
 */
package app.ui.content;

import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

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

import kotlinx.coroutines.CoroutineScope;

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
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.e9_2;
import app.core3.y2_2;
import app.core3.y8_2;

import com.obdenix.innertube.models.SongItem;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch of invoke; constructors without a marker argument fix it to 0, 2, 3 or 5.
     */
    public final int index;
    /**
     * Untyped slots whose content is only meaningful together with index; invoke casts them per
     * case, so a slot filled with the wrong type fails with a ClassCastException at render time.
     */
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;

    /**
     * Builds the index 0 callback, which shows a result once loadState holds a song; stateHolder
     * is read as a State of LoadStateMarker.
     */
    public ScreenContentLambda2(kotlin.jvm.functions.Function0 topBarContent, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 contentSlot3, kotlin.jvm.functions.Function0 contentSlot4, MutableState stateHolder) {
        this.index = 0;
        this.slot1 = topBarContent;
        this.slot2 = onSelect;
        this.slot3 = contentSlot3;
        this.slot4 = contentSlot4;
        this.slot5 = stateHolder;
    }

    /**
     * Generic constructor for marker-selected cases; note the order: the second and third
     * arguments go to slot3 and slot4, and the fourth goes to slot2.
     */
    public ScreenContentLambda2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, MutableState state, int marker) {
        this.index = marker;
        this.slot1 = firstArg;
        this.slot3 = secondArg;
        this.slot4 = thirdArg;
        this.slot2 = fourthArg;
        this.slot5 = state;
    }

    /**
     * Same slot mapping as the MutableState variant, but with an untyped fifth value; changed is
     * accepted and not stored.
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
     * Builds the index 3 callback that forwards to IconKt.inputField; extra is passed through
     * untouched from slot5.
     */
    public ScreenContentLambda2(String label, androidx.compose.foundation.lazy.grid.LazyGridState fieldState, androidx.compose.foundation.lazy.LazyListState listState, Object extra, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.index = 3;
        this.slot1 = label;
        this.slot3 = fieldState;
        this.slot4 = listState;
        this.slot5 = extra;
        this.slot2 = onChange;
    }

    /**
     * Builds the index 5 callback for the menu sheet; onDismiss lands in slot1 and target in
     * slot2.
     */
    public ScreenContentLambda2(androidx.navigation.NavHostController navController, DialogState dialogState, app.menu.MenuTarget target, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier sheetModifier, int changed) {
        this.index = 5;
        this.slot3 = navController;
        this.slot4 = dialogState;
        this.slot2 = target;
        this.slot1 = onDismiss;
        this.slot5 = sheetModifier;
    }

    /**
     * Builds the index 2 callback, a box holding contentLambda followed by actionBar; onAction is
     * kept in slot1.
     */
    public ScreenContentLambda2(androidx.compose.ui.Modifier outerModifier, MutableState stateHolder, j1.g_2 contentLambda, q0.c_2 actionBar, kotlin.jvm.functions.Function0 onAction) {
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
        // All slots and shared constants are read once up front so every case below can pick the
        // ones it needs.
        int index = this.index;
        androidx.compose.ui.Modifier modifier = p1.o_2.b;
        // Sentinel that rememberedValue returns when nothing has been stored yet; comparing
        // against it detects the first composition.
        java.lang.Object empty = androidx.compose.runtime.p_2.a;
        Object fifth = this.slot5;
        kotlin.Unit unit = a0_2.a;
        Object second = this.slot2;
        Object fourth = this.slot4;
        Object third = this.slot3;
        Object first = this.slot1;
        switch (index) {
            case 0: {
                kotlin.jvm.functions.Function0 topBarContent = (kotlin.jvm.functions.Function0) first;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) second;
                kotlin.jvm.functions.Function0 contentSlot3 = (kotlin.jvm.functions.Function0) third;
                kotlin.jvm.functions.Function0 contentSlot4 = (kotlin.jvm.functions.Function0) fourth;
                State loadState = (State) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; otherwise skipToGroupEnd keeps the previously emitted content.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Alignment alignment = p1.c_2.B;
                    float padding = 24;
                    androidx.compose.ui.Modifier paddedModifier = b0.d_2.B(modifier, padding, 28);
                    // Column measure policy created with the given arrangement and alignment; it
                    // becomes the node's measure policy below.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = y_2.a(b0.j_2.c, alignment, composer, 48);
                    // Compound key hash folded to an int so it can be stored on the layout node as
                    // its composite key.
                    int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, paddedModifier);
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    // Reusable node pattern: a new layout node is created only while inserting,
                    // otherwise the existing one is reused, and its policy, locals, key and
                    // modifier are updated in place.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, columnPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals);
                    androidx.compose.runtime.v_2.A(composer, compositeKey, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
                    // Children are emitted in order inside the node: top bar, a spacer-sized
                    // element, then either the result or the status view.
                    RecognitionScreens.topBar(0, topBarContent, composer);
                    b0.d_2.g(composer, e2_2.f(modifier, padding));
                    // Reading loadState inside composition subscribes this body, so a new marker
                    // value triggers recomposition of this callback.
                    LoadStateMarker value = (LoadStateMarker) loadState.getValue();
                    if (value instanceof SongResult) {
                        // Distinct replace-group keys keep the result branch and the status branch
                        // in separate slot groups, so switching between them discards the other
                        // branch's remembered state.
                        composer.startReplaceGroup(-1943460121);
                        SongResult songResult = (SongResult) value;
                        SongItem song = songResult.song;
                        boolean selectChanged = composer.changed(onSelect);
                        // The handler is rebuilt when onSelect changes or when loadState yields a
                        // different result instance; both are or-ed so either change invalidates
                        // the cache.
                        boolean invalid = composer.changedInstance(value) | selectChanged;
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // ScreenActionLambda with tag 1 captures the select callback and the
                            // current result, so a click passes this particular result to
                            // onSelect.
                            onClick = new ScreenActionLambda(1, onSelect, songResult);
                            composer.updateRememberedValue(onClick);
                        }
                        RecognitionScreens.resultContent(song, (kotlin.jvm.functions.Function0) onClick, contentSlot3, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1943456651);
                        // Any marker other than SongResult, including intermediate states, is
                        // shown through recognitionStatus with both content callbacks.
                        RecognitionScreens.recognitionStatus(value, contentSlot3, contentSlot4, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                app.options.SelectionOption selected = (app.options.SelectionOption) first;
                f3.h_2 selectionTarget = (f3.h_2) third;
                CoroutineScope scope = (CoroutineScope) fourth;
                Context context = (Context) second;
                MutableState state = (MutableState) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The selectable options are derived from every SelectionOption entry, so
                    // adding an entry to that enum adds it to the selector.
                    List options = mh.m_2.Z0(app.options.SelectionOption.entries);
                    androidx.compose.ui.Modifier fillModifier = e2_2.d(modifier, 1.0F);
                    j1.g_2 optionTitle = ButtonMapperScreensKt.optionTitle;
                    j1.g_2 optionLabel = ButtonMapperScreensKt.optionLabel;
                    SettingsLambda itemLabel = new SettingsLambda(11);
                    // Keys for the cached handler are selectionTarget, scope and context; state is
                    // captured in the handler but is not one of the keys.
                    boolean invalid = composer.changed(selectionTarget) | composer.changedInstance(scope) | composer.changedInstance(context);
                    Object onOptionSelected = composer.rememberedValue();
                    if (invalid || onOptionSelected == empty) {
                        onOptionSelected = new InstallerSelectionHandler(selectionTarget, scope, state, context);
                        composer.updateRememberedValue(onOptionSelected);
                    }
                    // The 438 and 128 arguments are change and default masks passed straight to
                    // optionSelector; the false flag is forwarded as its eighth argument.
                    DetailComponents.optionSelector(fillModifier, optionTitle, optionLabel, selected, options, itemLabel, (kotlin.jvm.functions.Function1) onOptionSelected, false, composer, 438, 128);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                androidx.compose.ui.Modifier outerModifier = (androidx.compose.ui.Modifier) third;
                MutableState stateHolder = (MutableState) fourth;
                j1.g_2 contentLambda = (j1.g_2) second;
                q0.c_2 actionBar = (q0.c_2) fifth;
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The positioning callback is remembered only on first composition, with no
                    // keys, so it keeps the stateHolder captured at that time.
                    Object onPositioned = composer.rememberedValue();
                    if (onPositioned == empty) {
                        onPositioned = new StateUpdater(stateHolder, 12);
                        composer.updateRememberedValue(onPositioned);
                    }
                    // The callback is attached to outerModifier before the box node is created, so
                    // it sees the whole box.
                    androidx.compose.ui.Modifier positionedModifier = n2.z_2.m(outerModifier, (kotlin.jvm.functions.Function1) onPositioned);
                    // Box measure policy with the given alignment; the true flag is passed through
                    // to b0.q_2.d.
                    MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.a, true);
                    int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, positionedModifier);
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals);
                    androidx.compose.runtime.v_2.A(composer, compositeKey, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
                    // contentLambda is composed first and actionBar second inside the same node,
                    // so the action bar is emitted after the content.
                    contentLambda.invoke(composer, Integer.valueOf(0));
                    // actionBar receives onAction from slot1 and a fixed change mask of 6.
                    actionBar.b(6, onAction, composer);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                String label = (String) first;
                androidx.compose.foundation.lazy.grid.LazyGridState fieldState = (androidx.compose.foundation.lazy.grid.LazyGridState) third;
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) fourth;
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The change mask is derived from a constant rather than from changedArg, so this
                // branch has no skip check of its own and inputField decides what to skip.
                int updatedChanged = androidx.compose.runtime.v_2.U(3073);
                IconKt.inputField(label, fieldState, listState, slot5, onChange, composer, updatedChanged);
                return unit;
            }
            case 4: {
                String title = (String) first;
                String subtitle = (String) third;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) fourth;
                String extra = (String) second;
                androidx.compose.ui.Modifier itemModifier = (androidx.compose.ui.Modifier) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Four string, content and modifier slots are forwarded as they stand; the mask
                // from U(1) is the only value computed here.
                Scaffold.render(title, subtitle, content, extra, itemModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 5: {
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) third;
                DialogState dialogState = (DialogState) fourth;
                app.menu.MenuTarget target = (app.menu.MenuTarget) second;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) first;
                androidx.compose.ui.Modifier sheetModifier = (androidx.compose.ui.Modifier) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Opens the menu sheet for target with the navigation controller and dialog state;
                // onDismiss is forwarded for the sheet to call.
                MenuSheetsKt.menuSheet(navController, dialogState, target, onDismiss, sheetModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 6: {
                List items = (List) first;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) third;
                MutableState queryState = (MutableState) fourth;
                MutableState selectionState = (MutableState) second;
                // The fifth slot is read as a Boolean state telling whether search mode is active.
                State searchActive = (MutableState) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Three mutually exclusive headers: a selection count while selection is
                    // active, a search field while search is active, otherwise the history title.
                    if (SelectionHelpers.isActive(selectionState)) {
                        composer.startReplaceGroup(1828957910);
                        int selectedCount;
                        // Counts items whose getSelected is true; an empty list gives 0 without
                        // iterating.
                        if (items != null && items.isEmpty()) {
                            selectedCount = 0;
                        } else {
                            Iterator iterator = items.iterator();
                            selectedCount = 0;
                            while (iterator.hasNext()) {
                                // The pre-increment check guards against the count wrapping past
                                // Integer.MAX_VALUE; if it ever went negative, throwCountOverflow
                                // is called.
                                if (((SelectableItem) iterator.next()).getSelected() && ++selectedCount < 0) {
                                    StringResources.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // The count both picks the plural form and fills the format argument; for
                        // example, three selected items give the n_song form for 3 with 3 as its
                        // value.
                        UiComponentsKt.screenTitle(0, 0, 6, composer, StringResources.pluralStringResource(R.plurals.n_song, selectedCount, new Object[]{selectedCount}, composer), null);
                        composer.endReplaceGroup();
                    } else if ((Boolean) searchActive.getValue()) {
                        composer.startReplaceGroup(1829218155);
                        androidx.compose.ui.text.input.TextFieldValue query = (androidx.compose.ui.text.input.TextFieldValue) queryState.getValue();
                        // The text style comes from the current Material 3 typography, so the
                        // field follows theme changes.
                        TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getTitleLarge();
                        v0_2 keyboardOptions = new v0_2(0, 3, 119);
                        b9_2 defaults = b9_2.a;
                        long transparent = w1.t_2.f;
                        // Colours are all default except those passed as transparent, which the
                        // field receives in those positions; the trailing integers are change and
                        // default masks.
                        y8_2 colors = b9_2.c(0L, 0L, 0L, transparent, transparent, 0L, 0L, null, transparent, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469263, 4095);
                        // The field fills the width and is bound to focusRequester so other code
                        // can move focus into it.
                        androidx.compose.ui.Modifier fieldModifier = u1.d_2.k(e2_2.d(modifier, 1.0F), focusRequester);
                        boolean queryChanged = composer.changed(queryState);
                        Object onQueryChange = composer.rememberedValue();
                        // The change handler is rebuilt only when the queryState instance changes;
                        // StateSetterLambda with tag 27 writes into queryState.
                        if (queryChanged || onQueryChange == empty) {
                            onQueryChange = new StateSetterLambda(queryState, 27);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // The true argument in the tenth position and keyboardOptions are passed
                        // to the text field together with the placeholder from ListComponentsKt.
                        e9_2.a(query, (kotlin.jvm.functions.Function1) onQueryChange, fieldModifier, false, textStyle, app.ui2.ListComponentsKt.searchPlaceholder, null, keyboardOptions, null, true, 0, 0, null, colors,
                                composer, 12582912, 12779520, 4030296);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1830330900);
                        UiComponentsKt.screenTitle(0, 0, 6, composer, StringResources.stringResource(R.string.history, composer), null);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                List items = (List) first;
                Set selectedIds = (Set) third;
                app.listing.ListMode mode = (app.listing.ListMode) fourth;
                kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1) second;
                androidx.compose.ui.Modifier listModifier = (androidx.compose.ui.Modifier) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Forwards the list, the selected id set, the list mode and the click handler
                // unchanged, with a mask from U(1).
                app.ui2.ListComponentsKt.itemList(items, selectedIds, mode, onItemClick, listModifier, composer, androidx.compose.runtime.v_2.U(1));
                return unit;
            }
            case 8: {
                ViewModeState viewMode = (ViewModeState) first;
                androidx.compose.ui.focus.FocusRequester headerFocusRequester = (androidx.compose.ui.focus.FocusRequester) third;
                androidx.compose.ui.focus.FocusRequester toggleFocusRequester = (androidx.compose.ui.focus.FocusRequester) fourth;
                androidx.compose.ui.focus.FocusRequester contentFocusRequester = (androidx.compose.ui.focus.FocusRequester) second;
                State artists = (MutableState) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The artist list is read from state, so the header recomposes when the list
                    // changes; its size is shown as the count.
                    int size = ((List) artists.getValue()).size();
                    app.library.LibraryViewType viewType = (app.library.LibraryViewType) viewMode.getValue();
                    boolean modeChanged = composer.changed(viewMode);
                    Object onToggle = composer.rememberedValue();
                    // The toggle handler is keyed on the viewMode instance; HandlerLambda with tag
                    // 24 captures it.
                    if (modeChanged || onToggle == empty) {
                        onToggle = new app.handlers.HandlerLambda(viewMode, 24);
                        composer.updateRememberedValue(onToggle);
                    }
                    // When the artist list is empty the header gets FocusRequester.b instead of
                    // contentFocusRequester as its content focus target; with one or more artists
                    // it gets contentFocusRequester.
                    app.ui.LibraryHeaderKt.header(R.string.artists, size, viewType, (kotlin.jvm.functions.Function0) onToggle, headerFocusRequester, toggleFocusRequester,
                            ((List) artists.getValue()).isEmpty() ? androidx.compose.ui.focus.FocusRequester.b : contentFocusRequester, null, 0, composer, 221184, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any index outside 0 to 8 reaches this branch, which forwards five content slots
                // to y2_2.b.
                kotlin.jvm.functions.Function2 titleContent = (kotlin.jvm.functions.Function2) first;
                kotlin.jvm.functions.Function2 leadingContent = (kotlin.jvm.functions.Function2) third;
                j1.g_2 actionsContent = (j1.g_2) fourth;
                kotlin.jvm.functions.Function2 trailingContent = (kotlin.jvm.functions.Function2) second;
                kotlin.jvm.functions.Function2 bottomContent = (kotlin.jvm.functions.Function2) fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                y2_2.b(titleContent, leadingContent, actionsContent, trailingContent, bottomContent, composer, androidx.compose.runtime.v_2.U(385));
                return unit;
            }
        }
    }
}
