/*
 * Renders one of two composable bodies from a single Function2 object that is called with a
 * Composer and a changed-flags int. Both constructors fill the same ten generic fields with
 * unrelated objects, and invoke casts them back by variant, so a field's real type depends on
 * which constructor built the instance; pairing a variant with the other constructor's arguments
 * fails with ClassCastException. For the sort row, the body emits an outer row holding an inner
 * row (label, dropdown, optional direction icon), then a weighted element and two buttons, keeping
 * state and lambdas in the composer's remembered slots between recompositions.
 */
package app.search;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.actions.ActionTask;
import app.input.LambdaDispatcher;
import app.player2.StateSetterAction;
import app.prefs.HomeViewModel4;
import app.prefs.SearchViewModel;
import app.prefs.StringResources;
import app.settings.LibraryControls;
import app.ui.DetailComponents;
import app.ui.InvertAction;
import app.ui.ToggleStateAction;
import app.ui.media.DropdownMenuItems;
import app.library.LibraryState;
import app.settings.SortMode;
import app.settings.CustomSortKind;

import androidx.compose.ui.layout.MeasurePolicy;
import b0.e2_2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import b0.z1_2;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import s.x0_2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.g6_2;
import app.core3.h6_2;
import app.core3.i6_2;
import app.core3.l9_2;
import app.core3.w0_2;

public final class SortOptionsContent implements Function2 {
    // 0 and 1 render the search bar, any other value renders the sort options row.
    public final int variant;
    /**
     * Search query String from the first constructor, or the current SortMode from the second.
     */
    public final Object subject;
    /**
     * Query-change callback, or the sort-key callback handed to DropdownMenuItems.
     */
    public final Function1 onSubjectChange;
    /**
     * NavHostController for the search bar, or the CoroutineScope captured by the first button's
     * ActionTask.
     */
    public final Object controller;
    /**
     * Search callback, or the LambdaDispatcher that InvertAction receives for the direction icon.
     */
    public final Function1 callback;
    /**
     * Back action for the search bar, or the Context passed to ActionTask.
     */
    public final Object handler;
    /**
     * Search bar active flag, or whether sorting is descending, which picks the arrow icon.
     */
    public final boolean toggled;
    /**
     * Focus requester, or the HomeViewModel4 used by ActionTask.
     */
    public final Object target;
    /**
     * Second focus requester, or the library state, read back in invoke as a MutableState.
     */
    public final Object firstHolder;
    /**
     * SearchViewModel, or the MutableState read as the busy flag of the first button.
     */
    public final Object secondHolder;

    /**
     * variant comes from the caller and must be 0 or 1 for invoke's casts to match these
     * arguments.
     */
    public SortOptionsContent(String query, Function1 onQueryChange, androidx.navigation.NavHostController navController, Function1 onSearch, Function0 onBack, boolean active, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester secondFocusRequester, SearchViewModel searchViewModel, int flags, int variant) {
        this.variant = variant;
        this.subject = query;
        this.onSubjectChange = onQueryChange;
        this.controller = navController;
        this.callback = onSearch;
        this.handler = onBack;
        this.toggled = active;
        this.target = focusRequester;
        this.firstHolder = secondFocusRequester;
        this.secondHolder = searchViewModel;
    }

    /**
     * Always yields variant 2, so invoke takes the default branch for these arguments.
     */
    public SortOptionsContent(SortMode itemSortKey, boolean descending, Function1 onSortKeyChange, LambdaDispatcher onDescendingChange, kotlinx.coroutines.CoroutineScope scope, Context context, HomeViewModel4 homeViewModel4, LibraryState libraryState, MutableState mutableState) {
        this.variant = 2;
        this.subject = itemSortKey;
        this.toggled = descending;
        this.onSubjectChange = onSortKeyChange;
        this.callback = onDescendingChange;
        this.controller = scope;
        this.handler = context;
        this.target = homeViewModel4;
        this.firstHolder = libraryState;
        this.secondHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 ignore obj2 and hand SearchBar the result of v_2.U on a constant instead
        // of the caller's flags.
        switch (this.variant) {
            case 0:
                SearchComponents.SearchBar((String) this.subject, this.onSubjectChange, (androidx.navigation.NavHostController) this.controller, this.callback, (Function0) this.handler, this.toggled, (androidx.compose.ui.focus.FocusRequester) this.target, (androidx.compose.ui.focus.FocusRequester) this.firstHolder, (SearchViewModel) this.secondHolder, (Composer) obj, v_2.U(14158849));
                return Unit.INSTANCE;
            case 1:
                SearchComponents.SearchBar((String) this.subject, this.onSubjectChange, (androidx.navigation.NavHostController) this.controller, this.callback, (Function0) this.handler, this.toggled, (androidx.compose.ui.focus.FocusRequester) this.target, (androidx.compose.ui.focus.FocusRequester) this.firstHolder, (SearchViewModel) this.secondHolder, (Composer) obj, v_2.U(14158849));
                return Unit.INSTANCE;
            default:
                SortMode sortKey = (SortMode) this.subject;
                LambdaDispatcher onDescendingChange = (LambdaDispatcher) this.callback;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.controller;
                Context context = (Context) this.handler;
                HomeViewModel4 viewModel = (HomeViewModel4) this.target;
                MutableState libraryState = (MutableState) this.firstHolder;
                MutableState busyState = (MutableState) this.secondHolder;
                Composer composer = (Composer) obj;
                // obj2 must be a boxed Integer; unboxing null throws NullPointerException.
                int changed = (Integer) obj2;
                // The low two bits equal 2 when the caller reports nothing changed; only then may
                // the composer skip the body, as in the else branch. For example changed=3 gives
                // 3&3=3, not 2, so the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Alignment.Vertical centerVertically = p1.c_2.y;
                    androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
                    androidx.compose.ui.Modifier rowModifier = b0.d_2.E(modifierCompanion, 16, 0.0f, 0.0f, 0.0f, 14);
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.j_2.a;
                    MeasurePolicy rowPolicy = z1_2.a(arrangement, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, rowModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // Node emission follows the composer protocol: start a reusable node, create
                    // it through nodeFactory while inserting or reuse the existing one otherwise,
                    // apply the policy, locals, key hash and modifier setters, and close with
                    // endNode; this outer node stays open until the last endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = p2.g_2.f;
                    v_2.Q(setPolicy, composer, rowPolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                    v_2.Q(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                    v_2.A(composer, boxedKeyHash, setKeyHash);
                    kotlin.jvm.functions.Function1 applyKeyHash = p2.g_2.h;
                    v_2.M(applyKeyHash, composer);
                    kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                    v_2.Q(setModifier, composer, materialized);
                    // A slot still holding the empty sentinel means first composition, so the
                    // value is built once and stored; later compositions read the same
                    // MutableState back, starting from false. Remembered slots are read in a fixed
                    // order each pass, so reordering these reads would hand values to the wrong
                    // owners.
                    Object remembered = composer.rememberedValue();
                    java.lang.Object empty = androidx.compose.runtime.p_2.a;
                    if (remembered == empty) {
                        remembered = v_2.H(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState expanded = (MutableState) remembered;
                    float spacing = 8;
                    androidx.compose.ui.Modifier innerModifier = b0.d_2.C(modifierCompanion, 0.0f, spacing, 1);
                    MeasurePolicy innerPolicy = z1_2.a(arrangement, centerVertically, composer, 48);
                    int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier innerMaterialized = p1.a_2.c(composer, innerModifier);
                    // The inner row reuses the outer row's factory and setter lambdas; only its
                    // policy, locals, key hash and modifier differ.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    v_2.Q(setPolicy, composer, innerPolicy);
                    v_2.Q(setLocalMap, composer, innerLocalMap);
                    x0_2.p(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    v_2.Q(setModifier, composer, innerMaterialized);
                    // Maps the sort key's ordinal to a label: 0 is create date, 1 name, 2 last
                    // updated, so ordinal 1 yields sort_by_name. Any other ordinal throws, so a
                    // new SortMode constant needs a label here.
                    int ordinal = sortKey.ordinal();
                    int labelRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new androidx.fragment.app.y_2(0);
                            }
                            labelRes = R.string.sort_by_last_updated;
                        } else {
                            labelRes = R.string.sort_by_name;
                        }
                    } else {
                        labelRes = R.string.sort_by_create_date;
                    }
                    String label = StringResources.stringResource(labelRes, composer);
                    StaticProvidableCompositionLocal colorSchemeLocal = w0_2.a;
                    long textColor = x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal));
                    androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getLabelLarge();
                    // Unlike the other remembered values, an empty slot here is filled through
                    // x0_2.m rather than by an updateRememberedValue call in this method.
                    Object rememberedSource = composer.rememberedValue();
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == empty ? x0_2.m(composer) : rememberedSource);
                    i6_2 indication = h6_2.a(0.0f, 6, false);
                    // The open and dismiss actions capture only expanded, itself remembered, so
                    // they are built once with no key check; ToggleStateAction gets 0 for the
                    // label click and 1 for menu dismissal.
                    Object rememberedOpen = composer.rememberedValue();
                    if (rememberedOpen == empty) {
                        rememberedOpen = new ToggleStateAction(expanded, 0);
                        composer.updateRememberedValue(rememberedOpen);
                    }
                    // The open action, interaction source and indication go into the label's
                    // modifier, with the scheme color and labelLarge style read from composition
                    // locals.
                    l9_2.b(label, b0.d_2.B(v.n_2.l(modifierCompanion, interactionSource, indication, false, null, null, (Function0) rememberedOpen, 28), 4, spacing), textColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
                    // Read on every pass, so a change to expanded recomposes this body and updates
                    // the flag handed to the menu call.
                    boolean isExpanded = DetailComponents.readBoolean(expanded);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new ToggleStateAction(expanded, 1);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The menu content comes from DropdownMenuItems, given the sort-key callback,
                    // the expanded state and the current key.
                    x0.d_2.a(isExpanded, (Function0) rememberedDismiss, e2_2.r(modifierCompanion, 172, 0.0f, 2), 0L, null, null, null, 0L, 0.0f, 0.0f, j1.h_2.d(-853593142, new DropdownMenuItems(3, this.onSubjectChange, expanded, sortKey), composer), composer, 432);
                    // The direction icon appears only for non-custom keys. Each branch opens a
                    // replace group with its own key so the composer can tell them apart when the
                    // key switches; both close at the shared endReplaceGroup.
                    if (sortKey != CustomSortKind.CUSTOM) {
                        composer.startReplaceGroup(-709095877);
                        boolean descending = this.toggled;
                        // descending picks arrow_downward and ascending arrow_upward; InvertAction
                        // is rebuilt on every pass from the current flag and dispatcher.
                        int iconRes = descending ? R.drawable.arrow_downward : R.drawable.arrow_upward;
                        long iconColor = x0.V0_2Kt.color_a((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal));
                        DetailComponents.drawIcon(iconRes, b0.d_2.A(e2_2.l(modifierCompanion, 32), spacing), iconColor, false, new InvertAction(onDescendingChange, descending), composer, 48, 24);
                    } else {
                        composer.startReplaceGroup(-712755117);
                    }
                    composer.endReplaceGroup();
                    // Closes the inner row, so later elements become siblings inside the outer
                    // row.
                    composer.endNode();
                    // A weight must be positive; 1.0 passes, and with fill true the element takes
                    // the outer row's leftover width, placing the two buttons after it at the end.
                    if (!(1.0F > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero");
                    }
                    b0.d_2.g(composer, new LayoutWeightElement(1.0F, true));
                    // ActionTask is rebuilt whenever scope, context or viewModel is a different
                    // instance from the last pass; the bitwise | makes every changedInstance call
                    // run, so each comparison slot stays updated.
                    boolean dependenciesChanged = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changedInstance(viewModel);
                    Object rememberedTask = composer.rememberedValue();
                    if (dependenciesChanged || rememberedTask == empty) {
                        rememberedTask = new ActionTask(scope, busyState, context, viewModel, 9);
                        composer.updateRememberedValue(rememberedTask);
                    }
                    float horizontalPadding = 6;
                    // The first button's third argument is the negation of busyState, read here so
                    // the row recomposes when it changes; LibraryControls(busyState, 18) builds
                    // its content.
                    g6_2.h((Function0) rememberedTask, b0.d_2.E(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), !(Boolean) busyState.getValue(), null, null, j1.h_2.d(1628096751, new LibraryControls(busyState, 18), composer), composer, 1572912, 56);
                    // The second button's setter is rebuilt when libraryState changes; its third
                    // argument is fixed at false and its content comes from
                    // LibraryControls(libraryState, 19).
                    boolean stateChanged = composer.changed(libraryState);
                    Object rememberedSetter = composer.rememberedValue();
                    if (stateChanged || rememberedSetter == empty) {
                        rememberedSetter = new StateSetterAction(libraryState, 22);
                        composer.updateRememberedValue(rememberedSetter);
                    }
                    g6_2.h((Function0) rememberedSetter, b0.d_2.E(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), false, null, null, j1.h_2.d(-1458454120, new LibraryControls(libraryState, 19), composer), composer, 1572912, 60);
                    // Closes the outer row opened before the inner one.
                    composer.endNode();
                } else {
                    // With nothing changed and skipping allowed, the composer jumps past this
                    // group and keeps what was emitted before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
