/*
 * Bundles seven composable bodies behind one Function2 that the Compose runtime calls with a
 * Composer and a changed mask: a rounded, bordered element with a click callback, a row with a
 * navigation button, an image loaded from a URL and titles, an album menu, a focusable clickable
 * box, and three search inputs bound to different view model types. Four constructors set variant
 * and fill six untyped slots in their own order; the one taking a view model also takes variant
 * from its caller, so it feeds cases 4, 5 and default. invoke copies the slots into locals,
 * switches on variant and casts them back. Every case except the album menu first asks
 * shouldExecute and otherwise calls skipToGroupEnd, and every branch returns the same Unit object.
 */
package app.ui;

import android.content.Context;

import com.talvito.ellavan.R;

import java.util.List;

import app.prefs.LibraryViewModel;
import app.prefs.LibraryViewModel3;

import p1.o_2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;
import androidx.compose.material3.ColorScheme;

/**
 * One class stands in for several two-argument composable lambdas; the variant chosen by the
 * constructor decides which slot holds which value and how invoke casts them back, so a slot
 * filled by one constructor must match the cast in the matching case.
 */
public final class SearchScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Case selector: the constructors for cases 0 to 3 set it themselves, while the view model
     * constructor stores whatever its caller passes, so any value outside 0 to 5 reaches default.
     */
    public final int variant;
    /**
     * Untyped slot reused by every variant; for example it holds the interaction source in variant
     * 0, the Context in 1, the album in 2, the focused state in 3 and the search focus requester
     * in the view model variants.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * fifth may hold a boxed Integer icon, a ColorScheme, a Boolean, a MutableState or the results
     * state depending on variant, so it is always cast before use.
     */
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds variant 2, the album menu; the trailing flags argument is accepted but never stored.
     */
    public SearchScreenLambda(app.db.entities.AlbumDetails album, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 onDismiss, Boolean isOnline,
            Boolean isYouTubeMusic, List imageUrls, int flags) {
        variant = 2;
        // Here each slot follows parameter order; the other three constructors instead put their
        // first parameter into third.
        first = album;
        second = scope;
        third = onDismiss;
        fourth = isOnline;
        fifth = isYouTubeMusic;
        sixth = imageUrls;
    }

    /**
     * Each case returns on its own, so no case falls through into the next and the switch needs no
     * break statements.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        // Slot values are copied into locals once so every case reads the same snapshot of the
        // fields.
        int variant = this.variant;
        // Root of every modifier chain built in cases 0, 1 and 3; no modifier is received from the
        // caller.
        o_2 baseModifier = o_2.b;
        // Compared by identity with rememberedValue results; the remember blocks below create and
        // store a callback only when the read returns this exact object.
        java.lang.Object empty = androidx.compose.runtime.p_2.a;
        kotlin.Unit unit = lh.a0_2.a;
        // Always false, so each (changed & 3) != 2 ? true : defaultFlag test equals (changed & 3)
        // != 2; for example changed 6 gives 2 and skips, while changed 1 gives 1 and runs.
        boolean defaultFlag = false;
        Object fifthValue = fifth;
        Object sixthValue = sixth;
        Object fourthValue = fourth;
        Object secondValue = second;
        Object firstValue = first;
        Object thirdValue = third;
        switch (variant) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) thirdValue;
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) firstValue;
                    String label = (String) secondValue;
                    Integer icon = (Integer) fifthValue;
                    String iconText = (String) fourthValue;
                    androidx.compose.runtime.State state = (androidx.compose.runtime.State) sixthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    // Unboxing the Integer means a null second argument throws
                    // NullPointerException before any composition work.
                    int changed = (Integer) o2;
                    // Bit 0 of the changed mask is passed through, and the body runs unless the
                    // low two bits equal 2, which means the parameters are unchanged and the
                    // composer may skip; otherwise V skips the group.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        float radius = 10;
                        // This 10-radius shape goes to the callee's shape argument, while the clip
                        // modifier below gets a separate shape object of the same radius.
                        androidx.compose.foundation.shape.RoundedCornerShape shape = i0.e_2.b(radius);
                        float defaultSize = x0.j_2.a;
                        // The border colour is the scheme colour from the composition local with
                        // alpha 0.35, so it follows the theme.
                        androidx.compose.foundation.BorderStroke border = x0.j_2.a(w1.t_2.b(x0.V0_2Kt.color_a((ColorScheme) composer.consume(x0.w0_2.a)), 0.35F, 0.0F, 0.0F, 0.0F, 14),
                                composer, 12);
                        // The shape modifier and the button shape both use a 10 radius; changing
                        // one without the other makes clip and outline disagree.
                        androidx.compose.ui.Modifier modifier = CommonComponents.shapeModifier(baseModifier, i0.e_2.b(radius));
                        // onClick and interactionSource come straight from the constructor; the
                        // label text and icon data reach the callee only inside the two lambda
                        // objects, each created with its own fixed integer key.
                        x0.s0_2.b(onClick, j1.h_2.d(433087420, new cards.TextLambdas(label, 11), composer), modifier,
                                false,
                                j1.h_2.d(-1589112935, new chips.IconLambdas(icon, iconText, state, false, 25), composer),
                                null, shape, null, null, border, interactionSource, composer, 24624, 6, 424);
                    } else {
                        // Skipping keeps whatever this group emitted on the last executed pass, so
                        // nothing inside the if block runs.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reads the slots with the mapping the variant-1 constructor wrote: third controller,
            // first context, second image URL, fifth colour scheme, fourth title and sixth
            // subtitle.
            case 1:
                {
                    androidx.navigation.NavHostController controller = (androidx.navigation.NavHostController) thirdValue;
                    Context context = (Context) firstValue;
                    String imageUrl = (String) secondValue;
                    // This colour scheme is the one captured at construction rather than read with
                    // composer.consume as case 0 does, so a theme change reaches the image only
                    // through a new lambda instance.
                    ColorScheme colorScheme = (ColorScheme) fifthValue;
                    String title = (String) fourthValue;
                    String subtitle = (String) sixthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    // Same skip test as variant 0: a low-bit value of 2 skips this row and calls V
                    // instead.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.ui.Modifier rowModifier = b0.e2_2.d(baseModifier, 1.0F);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = p1.c_2.y;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.z1_2.a(b0.j_2.a, verticalAlignment, composer, 48);
                        // The current composite key hash is folded to an int and written into the
                        // new layout node so state restoration can find it.
                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = p1.a_2.c(composer, rowModifier);
                        p2.h_2.p.getClass();
                        kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                        // Node emission order matters: start the node, create it when inserting or
                        // reuse it otherwise, then set measure policy, locals, key hash, recompose
                        // hook and modifier before any children.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The five setter functions are held in locals because the column below
                        // repeats the same node setup with them.
                        kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocals = p2.g_2.e;
                        androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocals);
                        Integer rowKey = rowKeyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                        androidx.compose.runtime.v_2.A(composer, rowKey, setKeyHash);
                        kotlin.jvm.functions.Function1 setRecompose = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(setRecompose, composer);
                        kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                        androidx.compose.runtime.v_2.Q(setModifier, composer, rowMaterialized);
                        // Row children in order: navigation button, 4 spacer, 36 clipped image, 10
                        // spacer, then a weighted column of texts.
                        CommonComponents.NavigationButton(controller, null, composer, 0, 2);
                        b0.d_2.g(composer, b0.e2_2.p(baseModifier, 4));
                        // A new request builder is created on each execution from the stored
                        // Context; the URL string is placed on it before the builder's result is
                        // passed to the image call.
                        coil3.request.ImageRequest.Builder request = new coil3.request.ImageRequest.Builder(context);
                        request.c = imageUrl;
                        wa.h_2.a(request, true);
                        ja.k.a(request.a(), null,
                                v.n_2.f(t1.g_2.c(b0.e2_2.l(baseModifier, 36), i0.e_2.a), x0.V0_2Kt.color_r(colorScheme), w1.a0_2.b),
                                n2.h_2.a, composer, 1572912, 1976);
                        b0.d_2.g(composer, b0.e2_2.p(baseModifier, 10));
                        // The weight is the constant 1.0, so this guard never fires; it keeps the
                        // weight greater than zero rule of the layout library.
                        if (!(1.0F > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true gives the text column exactly the width left
                        // after the navigation button, the two spacers and the 36 image.
                        androidx.compose.foundation.layout.LayoutWeightElement weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0);
                        // The column repeats the row's node setup with its own key hash, locals
                        // and modifier, and its modifier is built from the weight element alone
                        // rather than from baseModifier.
                        int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = p1.a_2.c(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy);
                        androidx.compose.runtime.v_2.Q(setLocals, composer, columnLocals);
                        // One helper call performs the key-hash and recompose steps that the row
                        // did separately.
                        s.x0_2.p(columnKeyHash, composer, setKeyHash, composer, setRecompose);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, columnMaterialized);
                        long textColor = w1.t_2.c;
                        androidx.compose.runtime.StaticProvidableCompositionLocal typographyLocal = da_2.a;
                        // titleSmall, and labelSmall further down, are read from the typography
                        // composition local on each execution, so both texts follow the current
                        // theme.
                        androidx.compose.ui.text.TextStyle titleBase = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                        androidx.compose.ui.graphics.Shadow shadow = TextStyles.shadow;
                        // The copy keeps the theme style and only replaces its shadow; the
                        // trailing mask selects which arguments override.
                        androidx.compose.ui.text.TextStyle titleStyle = androidx.compose.ui.text.TextStyle.a(titleBase, 0L, 0L, null, null, 0L, shadow, 0L, null, null,
                                16769023);
                        androidx.compose.ui.text.font.FontListFontFamily fontFamily = theme.Fonts.fontFamily;
                        // The title passes the fixed colour, the constant e3.s_2.r and the app
                        // font family explicitly; the subtitle below passes only the colour and
                        // leaves those two positions null.
                        l9_2.b(title, null, textColor, null, 0L, e3.s_2.r, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 14156160, 0, 130874);
                        // Null or empty subtitles emit no text but still open a group with a
                        // different key, so the group structure stays balanced and the two
                        // branches stay distinct.
                        if (subtitle != null && subtitle.length() != 0) {
                            composer.startReplaceGroup(2008130587);
                            l9_2.b(subtitle, null, textColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    androidx.compose.ui.text.TextStyle.a(((Typography) composer.consume(typographyLocal)).getLabelSmall(), 0L, 0L, null, null, 0L, shadow,
                                            0L, null, null, 16769023),
                                    composer, 384, 0, 131066);
                        } else {
                            composer.startReplaceGroup(2001531648);
                        }
                        // Closes, in order, the subtitle group, the column node and the row node.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Unlike every other case, the album menu runs on each invocation with no
            // shouldExecute check; the incoming mask is only type-checked, and a mask built from
            // the constant 1 is passed instead.
            case 2:
                {
                    app.db.entities.AlbumDetails album = (app.db.entities.AlbumDetails) firstValue;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) secondValue;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) thirdValue;
                    // isOnline and isYouTubeMusic stay boxed Booleans, so a null given to the
                    // constructor reaches the menu as null rather than failing at this cast.
                    Boolean isOnline = (Boolean) fourthValue;
                    Boolean isYouTubeMusic = (Boolean) fifthValue;
                    List imageUrls = (List) sixthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    ((Integer) o2).getClass();
                    app.actions.MenuDialogs.AlbumMenu(album, scope, onDismiss, isOnline, isYouTubeMusic, imageUrls, composer,
                            androidx.compose.runtime.v_2.U(1));
                    return unit;
                }
            case 3:
                {
                    // Slot mapping follows the variant-3 constructor, which puts the focus
                    // requester in third and the border colour state in sixth.
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) thirdValue;
                    androidx.compose.runtime.State borderColor = (androidx.compose.runtime.State) sixthValue;
                    androidx.compose.runtime.MutableState focusedState = (androidx.compose.runtime.MutableState) firstValue;
                    androidx.compose.ui.focus.FocusRequester nextFocusRequester = (androidx.compose.ui.focus.FocusRequester) secondValue;
                    androidx.navigation.NavHostController controller = (androidx.navigation.NavHostController) fourthValue;
                    androidx.compose.runtime.MutableState expandedState = (androidx.compose.runtime.MutableState) fifthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // borderColor is read during composition, so a new colour value recomposes
                        // this body and rebuilds the chain; the focus requester is attached first,
                        // before the two remembered callbacks.
                        androidx.compose.ui.Modifier bordered = v.n_2.q(v.n_2.i(u1.d_2.k(baseModifier, focusRequester), 3,
                                w1.t_2.unbox(borderColor.getValue()), i0.e_2.b(8)), 3);
                        // Callbacks are remembered in the slot table: created only when the slot
                        // is empty and reused on later passes.
                        Object focusCallback = composer.rememberedValue();
                        if (focusCallback == empty) {
                            // Remembered slots are read strictly in call order, so adding or
                            // moving a rememberedValue call here hands each block the other's
                            // stored object and breaks the casts.
                            focusCallback = new menus.StateLambdas(focusedState, 26);
                            composer.updateRememberedValue(focusCallback);
                        }
                        androidx.compose.ui.Modifier focusModifier = u1.d_2.t(bordered, (kotlin.jvm.functions.Function1) focusCallback);
                        Object keyCallback = composer.rememberedValue();
                        if (keyCallback == empty) {
                            // Unlike the click callbacks further down, the focus and key callbacks
                            // have no change check, so they keep their first captures for as long
                            // as their slots live.
                            keyCallback = new focus.KeyLambdas(nextFocusRequester, 12);
                            composer.updateRememberedValue(keyCallback);
                        }
                        androidx.compose.ui.Modifier boxModifier = u1.d_2.i(focusModifier, (kotlin.jvm.functions.Function1) keyCallback);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.a, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, boxModifier);
                        p2.h_2.p.getClass();
                        kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Same node-setup order as the row in case 1, with the setter functions
                        // read directly rather than through locals; the container call below
                        // becomes this box's child.
                        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy);
                        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals);
                        androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g);
                        androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
                        // The click callbacks are rebuilt when the controller differs from the
                        // remembered one, so they never capture a stale controller.
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object onClick = composer.rememberedValue();
                        if (controllerChanged || onClick == empty) {
                            onClick = new actions.ClickLambdas(controller, expandedState, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) onClick;
                        // changedInstance is called a second time because each call reads and
                        // records its own slot; reusing controllerChanged would shift every later
                        // slot by one.
                        boolean controllerChangedAgain = composer.changedInstance(controller);
                        Object onLongClick = composer.rememberedValue();
                        if (controllerChangedAgain || onLongClick == empty) {
                            // Both callbacks capture the same controller and expandedState and
                            // differ only by the trailing tag, 1 for the click action and 0 for
                            // the long-click one.
                            onLongClick = new actions.ClickLambdas(controller, expandedState, 0);
                            composer.updateRememberedValue(onLongClick);
                        }
                        // expandedState is shared by both callbacks and the content lambda, so all
                        // three work with the same state object.
                        CommonComponents.ClickableContainer(clickAction, (kotlin.jvm.functions.Function0) onLongClick, null, false, null, null,
                                j1.h_2.d(-1942254027, new cards.ContentLambdas(expandedState, 14), composer), composer,
                                1572864, 60);
                        // Ends the box node started above.
                        composer.endNode();
                    } else {
                        // A skipped pass leaves the remembered callbacks in their slots, so they
                        // are reused on the next executed pass.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Variants 4, 5 and the default differ only in view model type, callback tag
                    // and the input's label argument.
                    viewmodels.LibrarySearchViewModel viewModel = (viewmodels.LibrarySearchViewModel) thirdValue;
                    androidx.compose.ui.focus.FocusRequester searchFocusRequester = (androidx.compose.ui.focus.FocusRequester) firstValue;
                    androidx.compose.ui.focus.FocusRequester resultsFocusRequester = (androidx.compose.ui.focus.FocusRequester) secondValue;
                    androidx.compose.ui.focus.FocusRequester fallbackFocusRequester = (androidx.compose.ui.focus.FocusRequester) fourthValue;
                    androidx.compose.runtime.State queryState = (androidx.compose.runtime.State) sixthValue;
                    androidx.compose.runtime.State resultsState = (androidx.compose.runtime.State) fifthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        // Reading queryState here subscribes this body, so each new query
                        // recomposes the input with the current text.
                        String query = (String) queryState.getValue();
                        // The query callback is rebuilt when a different view model instance
                        // arrives, so input always goes to the current view model; otherwise the
                        // remembered one is reused.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onQueryChange = composer.rememberedValue();
                        if (viewModelChanged || onQueryChange == empty) {
                            onQueryChange = new search.QueryLambdas(viewModel, 17);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // Moving focus down from the input goes to the results when the result
                        // list is non-empty, otherwise to the fallback requester.
                        SearchFields.SearchInput(query, (kotlin.jvm.functions.Function1) onQueryChange, searchFocusRequester,
                                !((List) resultsState.getValue()).isEmpty() ? resultsFocusRequester
                                        : fallbackFocusRequester,
                                null, 0, composer, 384, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LibraryViewModel3 viewModel = (LibraryViewModel3) thirdValue;
                    androidx.compose.ui.focus.FocusRequester searchFocusRequester = (androidx.compose.ui.focus.FocusRequester) firstValue;
                    androidx.compose.ui.focus.FocusRequester resultsFocusRequester = (androidx.compose.ui.focus.FocusRequester) secondValue;
                    androidx.compose.ui.focus.FocusRequester fallbackFocusRequester = (androidx.compose.ui.focus.FocusRequester) fourthValue;
                    androidx.compose.runtime.State queryState = (androidx.compose.runtime.State) sixthValue;
                    // The results state is cast as a mutable state here but read only through
                    // getValue, like the other two variants.
                    androidx.compose.runtime.State resultsState = (androidx.compose.runtime.MutableState) fifthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        String query = (String) queryState.getValue();
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onQueryChange = composer.rememberedValue();
                        if (viewModelChanged || onQueryChange == empty) {
                            // Tags 17, 18 and 19 go with cases 4, 5 and default respectively, each
                            // paired with that case's own view model type.
                            onQueryChange = new search.QueryLambdas(viewModel, 18);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // Worked example: a results list [a] sends downward focus to
                        // resultsFocusRequester, while an empty list sends it to
                        // fallbackFocusRequester; the list is re-read on every execution and must
                        // not be null, since isEmpty is called on it directly.
                        SearchFields.SearchInput(query, (kotlin.jvm.functions.Function1) onQueryChange, searchFocusRequester,
                                !((List) resultsState.getValue()).isEmpty() ? resultsFocusRequester
                                        : fallbackFocusRequester,
                                null, 0, composer, 384, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any variant number outside 0 to 5 lands here, so the stored view model must
                    // then be a LibraryViewModel.
                    LibraryViewModel viewModel = (LibraryViewModel) thirdValue;
                    androidx.compose.ui.focus.FocusRequester searchFocusRequester = (androidx.compose.ui.focus.FocusRequester) firstValue;
                    androidx.compose.ui.focus.FocusRequester resultsFocusRequester = (androidx.compose.ui.focus.FocusRequester) secondValue;
                    androidx.compose.ui.focus.FocusRequester fallbackFocusRequester = (androidx.compose.ui.focus.FocusRequester) fourthValue;
                    androidx.compose.runtime.State queryState = (androidx.compose.runtime.State) sixthValue;
                    androidx.compose.runtime.State resultsState = (androidx.compose.runtime.State) fifthValue;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        String query = (String) queryState.getValue();
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onQueryChange = composer.rememberedValue();
                        if (viewModelChanged || onQueryChange == empty) {
                            onQueryChange = new search.QueryLambdas(viewModel, 19);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // Only this case passes R.string.search_podcasts where cases 4 and 5 pass
                        // 0, and its last mask is 16 where theirs is 48.
                        SearchFields.SearchInput(query, (kotlin.jvm.functions.Function1) onQueryChange, searchFocusRequester,
                                !((List) resultsState.getValue()).isEmpty() ? resultsFocusRequester
                                        : fallbackFocusRequester,
                                null, R.string.search_podcasts, composer, 384, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Slot order is permuted: onClick goes to third, and iconText and icon land in fourth and
     * fifth; case 0 reads them back with the same mapping.
     */
    public SearchScreenLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, String label, Integer icon, String iconText,
            androidx.compose.runtime.State state) {
        variant = 0;
        third = onClick;
        first = interactionSource;
        second = label;
        fifth = icon;
        fourth = iconText;
        sixth = state;
    }

    /**
     * Used for variants 4, 5 and any other value, which falls to the default case; the view model
     * type must match the chosen variant or the cast in invoke fails.
     */
    public SearchScreenLambda(androidx.lifecycle.a1_2 viewModel, androidx.compose.ui.focus.FocusRequester searchFocusRequester,
            androidx.compose.ui.focus.FocusRequester resultsFocusRequester, androidx.compose.ui.focus.FocusRequester fallbackFocusRequester, androidx.compose.runtime.MutableState queryState,
            androidx.compose.runtime.MutableState resultsState, int variant) {
        // variant is stored verbatim and decides the view model cast in invoke; for example 5
        // expects a LibraryViewModel3, while 2 would send the slots to case 2 and fail casting a
        // FocusRequester to AlbumDetails.
        this.variant = variant;
        third = viewModel;
        first = searchFocusRequester;
        second = resultsFocusRequester;
        fourth = fallbackFocusRequester;
        // queryState goes to sixth and resultsState to fifth, the slots that cases 4, 5 and
        // default read them from.
        sixth = queryState;
        fifth = resultsState;
    }

    public SearchScreenLambda(androidx.navigation.NavHostController controller, Context context, String imageUrl, ColorScheme colorScheme, String title,
            String subtitle) {
        // title lands in fourth and colorScheme in fifth, the reverse of their parameter order,
        // matching the casts in case 1.
        variant = 1;
        third = controller;
        first = context;
        second = imageUrl;
        fifth = colorScheme;
        fourth = title;
        sixth = subtitle;
    }

    public SearchScreenLambda(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.State borderColor,
            androidx.compose.runtime.MutableState focusedState, androidx.compose.ui.focus.FocusRequester nextFocusRequester, androidx.navigation.NavHostController controller,
            androidx.compose.runtime.MutableState expandedState) {
        // focusRequester goes to third and borderColor to sixth, while focusedState takes first;
        // case 3 casts them back from those same slots.
        variant = 3;
        third = focusRequester;
        sixth = borderColor;
        first = focusedState;
        second = nextFocusRequester;
        fourth = controller;
        fifth = expandedState;
    }
}
