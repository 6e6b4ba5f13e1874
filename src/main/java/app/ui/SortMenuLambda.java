/*
 * Implements a two-argument Compose callback whose behavior depends on variant. Each constructor
 * packs its arguments into the same seven generic fields, and invoke casts them back according to
 * that variant. Variants 0, 1 and 5 forward their fields to MenuSheetsKt.showPodcastMenu,
 * DetailComponents.showLyrics and x0.g6_2.l, each with its own fixed changed mask. Variants 2, 3
 * and 4 build the album, artist and playlist sort headers: an outer row holding an inner row of
 * sort label, dropdown and direction arrow, followed by an item count and a view toggle. Variant 6
 * reaches the default branch, which draws a menu or back icon with a remembered key handler, and
 * every branch returns Unit.
 */
package app.ui;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.R;

import java.util.List;

import app.prefs.o8_2;
import app.prefs.q8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.o_2;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;
import androidx.compose.material3.ColorScheme;

import app.core4.FocusOrderAction;
import app.db.entities.PodcastEntity;
import app.paging.MediaMetadata;
import app.player2.StateSetterAction;
import app.settings.LibraryControls;
import app.settings.ArtistSortOrder;
import app.settings.PlaylistSortOrder;
import app.settings.CustomSortKind;
import app.settings.SortMode;
import app.ui.media.DropdownMenuItems;

/**
 * Implements Function2 so a Composer and a changed mask can arrive as obj and obj2. What each
 * field holds depends on variant, which is why every field is typed Object and set once in a
 * constructor.
 */
public final class SortMenuLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 podcast menu, 1 lyrics, 2 to 4 sort headers, 5 the x0.g6_2.l
     * call, anything else the focus icon. The first constructor takes it from the caller; the
     * others fix it at 0, 1, 5 or 6.
     */
    public final int variant;

    /**
     * In the sort headers this is the MutableState used as view state; in other variants it holds
     * onDismiss, onClick, a Color or a FocusRequester.
     */
    public final Object callback;

    /**
     * In the sort headers this is a State whose value is cast to List for the item count;
     * elsewhere a Modifier, a Color or a FocusRequester.
     */
    public final Object listState;

    /**
     * Sort direction in the headers, where it picks the arrow icon; in other variants it is the
     * plain flag for variants 0 and 1, the enabled flag for variant 5, and part of the menu-icon
     * condition in the default branch.
     */
    public final boolean ascending;

    /**
     * The current sort enum in the headers; elsewhere the navigator, the lyrics text, the Shape or
     * the icon's own FocusRequester.
     */
    public final Object sortOrder;

    /**
     * Passed on to DropdownMenuItems in the headers; holds the DialogState, MediaMetadata,
     * IconButtonColors or the open-state MutableState elsewhere.
     */
    public final Object onSelect;

    /**
     * Passed to InvertAction with the current direction in the headers; holds a PodcastEntity, a
     * Color, a BorderStroke or a FocusRequester elsewhere.
     */
    public final Object extra;

    /**
     * Used for the sort headers, so variant must be 2, 3 or 4: invoke casts sortOrder to the enum
     * type of that variant. For example, variant 3 expects an ArtistSortOrder, and the cast fails
     * with ClassCastException on any other type.
     */
    public SortMenuLambda(Enum sortOrder, boolean ascending, Function1 onSelect, Function1 extra,
            androidx.compose.runtime.MutableState callback, androidx.compose.runtime.MutableState listState, int variant) {
        this.variant = variant;
        this.sortOrder = sortOrder;
        this.ascending = ascending;
        this.onSelect = onSelect;
        this.extra = extra;
        this.callback = callback;
        this.listState = listState;
    }

    /**
     * Fixes variant 5. onClick goes to callback and modifier goes to listState, which are the
     * slots invoke reads back for this variant.
     */
    public SortMenuLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.IconButtonColors colors,
            androidx.compose.foundation.BorderStroke border, int tag) {
        this.variant = 5;
        this.callback = onClick;
        this.listState = modifier;
        this.ascending = enabled;
        this.sortOrder = shape;
        this.onSelect = colors;
        this.extra = border;
    }

    /**
     * Fixes variant 0 and spreads the podcast menu arguments over the generic fields in the layout
     * that case 0 of invoke reads back.
     */
    public SortMenuLambda(androidx.navigation.NavHostController navigator, DialogState dialogState, PodcastEntity podcast, Function0 onDismiss,
            boolean flag, androidx.compose.ui.Modifier modifier, int tag) {
        this.variant = 0;
        this.sortOrder = navigator;
        this.onSelect = dialogState;
        this.extra = podcast;
        this.callback = onDismiss;
        this.ascending = flag;
        this.listState = modifier;
    }

    /**
     * Fixes variant 1. The three Colors go to extra, callback and listState in that order, and
     * invoke passes them to showLyrics in the same order.
     */
    public SortMenuLambda(String text, MediaMetadata metadata, boolean flag, androidx.compose.ui.graphics.Color first, androidx.compose.ui.graphics.Color second,
            androidx.compose.ui.graphics.Color third, int tag) {
        this.variant = 1;
        this.sortOrder = text;
        this.onSelect = metadata;
        this.ascending = flag;
        this.extra = first;
        this.callback = second;
        this.listState = third;
    }

    /**
     * Fixes variant 6, which invoke handles in its default branch. flag becomes part of the
     * menu-icon condition, and the three trailing FocusRequesters feed the key handler.
     */
    public SortMenuLambda(boolean flag, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState openState,
            androidx.compose.ui.focus.FocusRequester first, androidx.compose.ui.focus.FocusRequester second, androidx.compose.ui.focus.FocusRequester third) {
        this.variant = 6;
        this.ascending = flag;
        this.sortOrder = focusRequester;
        this.onSelect = openState;
        this.extra = first;
        this.callback = second;
        this.listState = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Compared by identity with composer.rememberedValue(). A match means the current remember
        // slot holds nothing yet, so a new value must be created and stored.
        java.lang.Object empty = androidx.compose.runtime.p_2.a;
        boolean ascending = this.ascending;
        Unit unit = Unit.INSTANCE;
        Object listState = this.listState;
        Object callback = this.callback;
        Object extra = this.extra;
        Object onSelect = this.onSelect;
        Object sortOrder = this.sortOrder;
        switch (variant) {
            case 0:
                {
                    androidx.navigation.NavHostController navigator = (androidx.navigation.NavHostController) sortOrder;
                    DialogState dialogState = (DialogState) onSelect;
                    PodcastEntity podcast = (PodcastEntity) extra;
                    Function0 onDismiss = (Function0) callback;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // obj2 is ignored here. The mask passed on comes from v_2.U with the constant
                    // 1, so the call does not depend on what the caller reports as changed.
                    int changed = androidx.compose.runtime.v_2.U(1);
                    // this.ascending carries the flag given to the variant-0 constructor.
                    MenuSheetsKt.showPodcastMenu(navigator, dialogState, podcast, onDismiss, this.ascending, modifier,
                            composer, changed);
                    return unit;
                }
            case 1:
                {
                    String text = (String) sortOrder;
                    MediaMetadata metadata = (MediaMetadata) onSelect;
                    androidx.compose.ui.graphics.Color first = (androidx.compose.ui.graphics.Color) extra;
                    androidx.compose.ui.graphics.Color second = (androidx.compose.ui.graphics.Color) callback;
                    androidx.compose.ui.graphics.Color third = (androidx.compose.ui.graphics.Color) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = androidx.compose.runtime.v_2.U(1);
                    // this.ascending is the flag of the variant-1 constructor, passed between
                    // metadata and the three colors.
                    DetailComponents.showLyrics(text, metadata, this.ascending, first, second, third, composer, changed);
                    return unit;
                }
            case 2:
                {
                    // Album sort header
                    SortMode sortType = (SortMode) sortOrder;
                    // onSortSelected goes only to DropdownMenuItems and onToggleOrder only to
                    // InvertAction, so the header never changes the sort itself; it hands these
                    // callbacks the current values.
                    Function1 onSortSelected = (Function1) onSelect;
                    Function1 onToggleOrder = (Function1) extra;
                    androidx.compose.runtime.MutableState viewState = (androidx.compose.runtime.MutableState) callback;
                    androidx.compose.runtime.State items = (androidx.compose.runtime.State) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Unboxing obj2 means a null mask throws NullPointerException.
                    int changed = (Integer) obj2;
                    // When the low two bits of changed equal 2, the first argument is false and
                    // the composer may skip the header through skipToGroupEnd. For example,
                    // changed 3 gives 3 & 3 = 3, so the body runs, while changed 2 allows the
                    // skip.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.ui.Alignment.Vertical centerVertically = p1.c_2.y;
                        androidx.compose.ui.Modifier modifierCompanion = o_2.b;
                        androidx.compose.ui.Modifier rowModifier = b0.d_2.E(modifierCompanion, 16, 0.0F, 0.0F, 0.0F, 14);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.j_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        // Long.hashCode folds the 64-bit key into an int as the high half XOR the
                        // low half; a key of 5 yields 5.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, rowModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        // Opens the outer row node, which the last endNode of this branch closes;
                        // everything composed before that belongs to the row.
                        composer.startReusableNode();
                        // On the first composition, nodeFactory makes a new node; on later ones,
                        // useNode reuses the existing node, so the setters below run in both
                        // cases.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                        // The node setters run in a fixed order: measure policy, local map, key
                        // hash, modifier. The inner row repeats that order.
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                        androidx.compose.runtime.v_2.A(composer, boxedKeyHash, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(applyKeyHash, composer);
                        kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                        androidx.compose.runtime.v_2.Q(setModifier, composer, materialized);
                        // expanded is remembered once, starting from Boolean.FALSE, and keeps its
                        // value across recompositions. The label's open action, the dropdown's
                        // dismiss action and DropdownMenuItems all share it.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = androidx.compose.runtime.v_2.H(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) rememberedValue;
                        float spacing = 8;
                        // spacing 8 is reused for the inner row's modifier, the label's modifier
                        // and the arrow button's modifier.
                        androidx.compose.ui.Modifier innerModifier = b0.d_2.C(modifierCompanion, 0.0F, spacing, 1);
                        androidx.compose.ui.layout.MeasurePolicy innerPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier innerMaterialized = p1.a_2.c(composer, innerModifier);
                        // Opens the inner row, nested in the outer one. It holds the sort label,
                        // its dropdown and the direction arrow, and the first endNode below closes
                        // it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, innerLocalMap);
                        // s.x0_2.p receives innerKeyHash together with setKeyHash and
                        // applyKeyHash, where the outer row used separate v_2.A and v_2.M calls.
                        s.x0_2.p(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, innerMaterialized);
                        // SortMode ordinals map as follows: 0 create date, 1 name, 2 artist, 3
                        // year, 4 song count, 5 length, 6 play time. For example, ordinal 3 shows
                        // the year label.
                        int labelRes;
                        // The label comes from the ordinal. A constant added to SortMode without
                        // a matching case here throws at draw time.
                        switch (sortType.ordinal()) {
                            case 0:
                                labelRes = R.string.sort_by_create_date;
                                break;
                            case 1:
                                labelRes = R.string.sort_by_name;
                                break;
                            case 2:
                                labelRes = R.string.sort_by_artist;
                                break;
                            case 3:
                                labelRes = R.string.sort_by_year;
                                break;
                            case 4:
                                labelRes = R.string.sort_by_song_count;
                                break;
                            case 5:
                                labelRes = R.string.sort_by_length;
                                break;
                            case 6:
                                labelRes = R.string.sort_by_play_time;
                                break;
                            default:
                                throw new androidx.fragment.app.y_2(0);
                        }
                        // The label resource is resolved through q8_2.Z. It is drawn in the color
                        // x0.V0_2Kt.color_a takes from the current ColorScheme, using the
                        // labelLarge style of the current Typography.
                        String label = q8_2.Z(labelRes, composer);
                        androidx.compose.runtime.StaticProvidableCompositionLocal localColors = x0.w0_2.a;
                        long primaryColor = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                        androidx.compose.runtime.ProvidableCompositionLocal localTypography = da_2.a;
                        androidx.compose.ui.text.TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
                        // rememberedValue() reads slots by position, so these remember calls must
                        // keep their order and conditions across compositions. Inserting a new one
                        // between them would hand later calls the wrong stored object.
                        Object rememberedSource = composer.rememberedValue();
                        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == empty ? s.x0_2.m(composer) : rememberedSource);
                        androidx.compose.foundation.IndicationNodeFactory ripple = x0.h6_2.a(0.0F, 6, false);
                        Object openMenu = composer.rememberedValue();
                        // openMenu is a MenuExpandAction with mode 0, created once. Because
                        // expanded is itself remembered, the stored action keeps pointing at the
                        // same state and needs no key.
                        if (openMenu == empty) {
                            openMenu = new MenuExpandAction(expanded, 0);
                            composer.updateRememberedValue(openMenu);
                        }
                        // openMenu goes into the label's modifier together with interactionSource
                        // and ripple, and b0.d_2.B then applies 4 and spacing on top.
                        l9_2.b(label, b0.d_2.B(v.n_2.l(modifierCompanion, interactionSource, ripple, false, null, null,
                                (Function0) openMenu, 28), 4, spacing), primaryColor, null, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, labelStyle, composer, 0, 0, 131064);
                        // isExpanded, the remembered closeMenu with mode 1, and DropdownMenuItems
                        // content tagged 1 for this header are all passed to x0.d_2.a.
                        boolean isExpanded = DetailComponents.readBoolean(expanded);
                        Object closeMenu = composer.rememberedValue();
                        if (closeMenu == empty) {
                            closeMenu = new MenuExpandAction(expanded, 1);
                            composer.updateRememberedValue(closeMenu);
                        }
                        x0.d_2.a(isExpanded, (Function0) closeMenu, b0.e2_2.r(modifierCompanion, 172, 0.0F, 2), 0L, null,
                                null, null, 0L, 0.0F, 0.0F,
                                j1.h_2.d(-853593142, new DropdownMenuItems(1, onSortSelected, expanded, sortType), composer),
                                composer, 432);
                        // The direction arrow is composed only when sortType is not
                        // CustomSortKind.CUSTOM. Each branch opens its own replace group so the
                        // arrow's slots never line up with the empty branch, and the shared
                        // endReplaceGroup closes whichever group was opened.
                        if ((Object) sortType != CustomSortKind.CUSTOM) {
                            composer.startReplaceGroup(-709095877);
                            // ascending true shows arrow_downward; false shows arrow_upward.
                            int iconRes = ascending ? R.drawable.arrow_downward : R.drawable.arrow_upward;
                            long iconTint = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                            // InvertAction is built fresh on every composition from onToggleOrder
                            // and the current ascending, so it always sees the latest direction.
                            DetailComponents.FocusableButton(iconRes, b0.d_2.A(b0.e2_2.l(modifierCompanion, 32), spacing),
                                    iconTint, false, new InvertAction(onToggleOrder, ascending), composer, 48, 24);
                        } else {
                            composer.startReplaceGroup(-712755117);
                        }
                        composer.endReplaceGroup();
                        // Closes the inner row; the count text and view toggle that follow sit
                        // directly in the outer row.
                        composer.endNode();
                        if (!(1.0F > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A LayoutWeightElement with weight 1 and fill true is handed to b0.d_2.g
                        // before the count text is emitted.
                        b0.d_2.g(composer, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                        // items.getValue() is cast to List twice, and its size is passed both as
                        // the plural quantity and as the only format argument. With 3 albums both
                        // are 3; with an empty list both are 0. A value that is not a List throws
                        // ClassCastException.
                        String countText = q8_2.P(R.plurals.n_album, ((List) items.getValue()).size(),
                                new Object[]{((List) items.getValue()).size()}, composer);
                        androidx.compose.ui.text.TextStyle countStyle = ((Typography) composer.consume(localTypography)).getTitleSmall();
                        l9_2.b(countText, null, x0.V0_2Kt.color_f((ColorScheme) composer.consume(localColors)), null, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, countStyle, composer, 0, 0, 131066);
                        // toggleView is rebuilt when composer.changed reports a different
                        // viewState or when nothing is stored yet, so the action never keeps an
                        // old state. The album header passes code 20.
                        boolean stateChanged = composer.changed(viewState);
                        Object toggleView = composer.rememberedValue();
                        if (stateChanged || toggleView == empty) {
                            toggleView = new StateSetterAction(viewState, 20);
                            composer.updateRememberedValue(toggleView);
                        }
                        float iconPadding = 6;
                        // toggleView and the LibraryControls content for viewState, with code 16
                        // here, go to x0.g6_2.h.
                        x0.g6_2.h((Function0) toggleView, b0.d_2.E(modifierCompanion, iconPadding, 0.0F, iconPadding, 0.0F, 10),
                                false, null, null, j1.h_2.d(1098022880, new LibraryControls(viewState, 16), composer),
                                composer, 1572912, 60);
                        // Closes the outer row opened at the start of this branch.
                        composer.endNode();
                    } else {
                        // On a skip, nothing is emitted and the previously composed content is
                        // kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Artist sort header
                    ArtistSortOrder sortType = (ArtistSortOrder) sortOrder;
                    // Uses the same layout as the album header. The differences are the label
                    // mapping, DropdownMenuItems tag 2, the replace group around the count, and
                    // action codes 21 and 17.
                    Function1 onSortSelected = (Function1) onSelect;
                    Function1 onToggleOrder = (Function1) extra;
                    androidx.compose.runtime.MutableState viewState = (androidx.compose.runtime.MutableState) callback;
                    androidx.compose.runtime.State items = (androidx.compose.runtime.State) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip rule as the album header: a mask whose low two bits are 2 lets the
                    // composer skip.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.ui.Alignment.Vertical centerVertically = p1.c_2.y;
                        androidx.compose.ui.Modifier modifierCompanion = o_2.b;
                        androidx.compose.ui.Modifier rowModifier = b0.d_2.E(modifierCompanion, 16, 0.0F, 0.0F, 0.0F, 14);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.j_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, rowModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        // Outer row node, created on the first composition and reused afterwards.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                        androidx.compose.runtime.v_2.A(composer, boxedKeyHash, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(applyKeyHash, composer);
                        kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                        androidx.compose.runtime.v_2.Q(setModifier, composer, materialized);
                        // expanded for this header starts as Boolean.FALSE and is shared by the
                        // open, close and menu-item code.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = androidx.compose.runtime.v_2.H(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) rememberedValue;
                        float spacing = 8;
                        androidx.compose.ui.Modifier innerModifier = b0.d_2.C(modifierCompanion, 0.0F, spacing, 1);
                        androidx.compose.ui.layout.MeasurePolicy innerPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier innerMaterialized = p1.a_2.c(composer, innerModifier);
                        // Inner row for the label, the dropdown and the arrow, closed by the first
                        // endNode below.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, innerLocalMap);
                        s.x0_2.p(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, innerMaterialized);
                        // ArtistSortOrder ordinals map as follows: 0 create date, 1 name, 2 song
                        // count, 3 play time. Ordinal 2 fails the first two checks and selects
                        // song count. Any ordinal above 3 throws from the innermost check, so a
                        // new constant needs its own branch here.
                        int ordinal = sortType.ordinal();
                        int labelRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new androidx.fragment.app.y_2(0);
                                    }
                                    labelRes = R.string.sort_by_play_time;
                                } else {
                                    labelRes = R.string.sort_by_song_count;
                                }
                            } else {
                                labelRes = R.string.sort_by_name;
                            }
                        } else {
                            labelRes = R.string.sort_by_create_date;
                        }
                        String label = q8_2.Z(labelRes, composer);
                        androidx.compose.runtime.StaticProvidableCompositionLocal localColors = x0.w0_2.a;
                        long primaryColor = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                        androidx.compose.runtime.ProvidableCompositionLocal localTypography = da_2.a;
                        androidx.compose.ui.text.TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
                        Object rememberedSource = composer.rememberedValue();
                        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == empty ? s.x0_2.m(composer) : rememberedSource);
                        androidx.compose.foundation.IndicationNodeFactory ripple = x0.h6_2.a(0.0F, 6, false);
                        // The open action uses mode 0 and the close action mode 1; both are stored
                        // once because expanded stays the same object.
                        Object openMenu = composer.rememberedValue();
                        if (openMenu == empty) {
                            openMenu = new MenuExpandAction(expanded, 0);
                            composer.updateRememberedValue(openMenu);
                        }
                        l9_2.b(label, b0.d_2.B(v.n_2.l(modifierCompanion, interactionSource, ripple, false, null, null,
                                (Function0) openMenu, 28), 4, spacing), primaryColor, null, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, labelStyle, composer, 0, 0, 131064);
                        boolean isExpanded = DetailComponents.readBoolean(expanded);
                        Object closeMenu = composer.rememberedValue();
                        if (closeMenu == empty) {
                            closeMenu = new MenuExpandAction(expanded, 1);
                            composer.updateRememberedValue(closeMenu);
                        }
                        // DropdownMenuItems is tagged 2 here, against 1 in the album header and 4
                        // in the playlist header.
                        x0.d_2.a(isExpanded, (Function0) closeMenu, b0.e2_2.r(modifierCompanion, 172, 0.0F, 2), 0L, null,
                                null, null, 0L, 0.0F, 0.0F,
                                j1.h_2.d(-853593142, new DropdownMenuItems(2, onSortSelected, expanded, sortType), composer),
                                composer, 432);
                        // The arrow is shown unless sortType is CustomSortKind.CUSTOM, with
                        // separate replace groups for the two cases.
                        if ((Object) sortType != CustomSortKind.CUSTOM) {
                            composer.startReplaceGroup(-709095877);
                            int iconRes = ascending ? R.drawable.arrow_downward : R.drawable.arrow_upward;
                            long iconTint = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                            DetailComponents.FocusableButton(iconRes, b0.d_2.A(b0.e2_2.l(modifierCompanion, 32), spacing),
                                    iconTint, false, new InvertAction(onToggleOrder, ascending), composer, 48, 24);
                        } else {
                            composer.startReplaceGroup(-712755117);
                        }
                        composer.endReplaceGroup();
                        // Ends the inner row.
                        composer.endNode();
                        if (!(1.0F > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        b0.d_2.g(composer, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                        // The count sits in its own replace group. The list is read once into
                        // artists, so the quantity and the format argument come from the same
                        // value.
                        composer.startReplaceGroup(1017810763);
                        Object[] formatArgs = new Object[1];
                        List artists = (List) items.getValue();
                        int size = artists.size();
                        formatArgs[0] = artists.size();
                        String countText = q8_2.P(R.plurals.n_artist, size, formatArgs, composer);
                        androidx.compose.ui.text.TextStyle countStyle = ((Typography) composer.consume(localTypography)).getTitleSmall();
                        l9_2.b(countText, null, x0.V0_2Kt.color_f((ColorScheme) composer.consume(localColors)), null, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, countStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                        // Rebuilt when viewState changes or the slot is empty; this header passes
                        // code 21.
                        boolean stateChanged = composer.changed(viewState);
                        Object toggleView = composer.rememberedValue();
                        if (stateChanged || toggleView == empty) {
                            toggleView = new StateSetterAction(viewState, 21);
                            composer.updateRememberedValue(toggleView);
                        }
                        float iconPadding = 6;
                        // x0.g6_2.h gets toggleView and the LibraryControls content for viewState
                        // with code 17.
                        x0.g6_2.h((Function0) toggleView, b0.d_2.E(modifierCompanion, iconPadding, 0.0F, iconPadding, 0.0F, 10),
                                false, null, null, j1.h_2.d(880141730, new LibraryControls(viewState, 17), composer),
                                composer, 1572912, 60);
                        // Closes the outer row.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Playlist sort header
                    PlaylistSortOrder sortType = (PlaylistSortOrder) sortOrder;
                    // Playlist header with the same structure as the album header. It has its own
                    // label mapping, DropdownMenuItems tag 4, the playlist plural, and action
                    // codes 23 and 20.
                    Function1 onSortSelected = (Function1) onSelect;
                    Function1 onToggleOrder = (Function1) extra;
                    androidx.compose.runtime.MutableState viewState = (androidx.compose.runtime.MutableState) callback;
                    androidx.compose.runtime.State items = (androidx.compose.runtime.State) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip rule: a mask whose low two bits are 2 lets the composer skip the
                    // header.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        androidx.compose.ui.Alignment.Vertical centerVertically = p1.c_2.y;
                        androidx.compose.ui.Modifier modifierCompanion = o_2.b;
                        androidx.compose.ui.Modifier rowModifier = b0.d_2.E(modifierCompanion, 16, 0.0F, 0.0F, 0.0F, 14);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.j_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, rowModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        // Outer row node, created on the first composition and reused on later
                        // ones.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                        androidx.compose.runtime.v_2.A(composer, boxedKeyHash, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = p2.g_2.h;
                        androidx.compose.runtime.v_2.M(applyKeyHash, composer);
                        kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                        androidx.compose.runtime.v_2.Q(setModifier, composer, materialized);
                        // This header's expanded state, starting as Boolean.FALSE and kept across
                        // recompositions.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = androidx.compose.runtime.v_2.H(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        androidx.compose.runtime.MutableState expanded = (androidx.compose.runtime.MutableState) rememberedValue;
                        float spacing = 8;
                        androidx.compose.ui.Modifier innerModifier = b0.d_2.C(modifierCompanion, 0.0F, spacing, 1);
                        androidx.compose.ui.layout.MeasurePolicy innerPolicy = b0.z1_2.a(arrangement, centerVertically, composer, 48);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier innerMaterialized = p1.a_2.c(composer, innerModifier);
                        // Inner row for the label, the dropdown and the direction arrow.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, innerPolicy);
                        androidx.compose.runtime.v_2.Q(setLocalMap, composer, innerLocalMap);
                        s.x0_2.p(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.v_2.Q(setModifier, composer, innerMaterialized);
                        // PlaylistSortOrder ordinals map as follows: 0 create date, 1 name, 2 song
                        // count, 3 last updated. Ordinal 3 passes the first three inequality
                        // checks and lands on last updated; anything above 3 throws.
                        int ordinal = sortType.ordinal();
                        int labelRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new androidx.fragment.app.y_2(0);
                                    }
                                    labelRes = R.string.sort_by_last_updated;
                                } else {
                                    labelRes = R.string.sort_by_song_count;
                                }
                            } else {
                                labelRes = R.string.sort_by_name;
                            }
                        } else {
                            labelRes = R.string.sort_by_create_date;
                        }
                        String label = q8_2.Z(labelRes, composer);
                        androidx.compose.runtime.StaticProvidableCompositionLocal localColors = x0.w0_2.a;
                        long primaryColor = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                        androidx.compose.runtime.ProvidableCompositionLocal localTypography = da_2.a;
                        androidx.compose.ui.text.TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getLabelLarge();
                        Object rememberedSource = composer.rememberedValue();
                        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == empty ? s.x0_2.m(composer) : rememberedSource);
                        androidx.compose.foundation.IndicationNodeFactory ripple = x0.h6_2.a(0.0F, 6, false);
                        // The open action with mode 0 and, below, the close action with mode 1 are
                        // both stored once over the same expanded.
                        Object openMenu = composer.rememberedValue();
                        if (openMenu == empty) {
                            openMenu = new MenuExpandAction(expanded, 0);
                            composer.updateRememberedValue(openMenu);
                        }
                        l9_2.b(label, b0.d_2.B(v.n_2.l(modifierCompanion, interactionSource, ripple, false, null, null,
                                (Function0) openMenu, 28), 4, spacing), primaryColor, null, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, labelStyle, composer, 0, 0, 131064);
                        boolean isExpanded = DetailComponents.readBoolean(expanded);
                        Object closeMenu = composer.rememberedValue();
                        if (closeMenu == empty) {
                            closeMenu = new MenuExpandAction(expanded, 1);
                            composer.updateRememberedValue(closeMenu);
                        }
                        x0.d_2.a(isExpanded, (Function0) closeMenu, b0.e2_2.r(modifierCompanion, 172, 0.0F, 2), 0L, null,
                                null, null, 0L, 0.0F, 0.0F,
                                j1.h_2.d(-853593142, new DropdownMenuItems(4, onSortSelected, expanded, sortType), composer),
                                composer, 432);
                        // The arrow appears only when sortType is not CustomSortKind.CUSTOM; each
                        // case opens its own replace group.
                        if ((Object) sortType != CustomSortKind.CUSTOM) {
                            composer.startReplaceGroup(-709095877);
                            // ascending true picks arrow_downward; false picks arrow_upward.
                            int iconRes = ascending ? R.drawable.arrow_downward : R.drawable.arrow_upward;
                            long iconTint = x0.V0_2Kt.color_a((ColorScheme) composer.consume(localColors));
                            DetailComponents.FocusableButton(iconRes, b0.d_2.A(b0.e2_2.l(modifierCompanion, 32), spacing),
                                    iconTint, false, new InvertAction(onToggleOrder, ascending), composer, 48, 24);
                        } else {
                            composer.startReplaceGroup(-712755117);
                        }
                        composer.endReplaceGroup();
                        // Ends the inner row.
                        composer.endNode();
                        if (!(1.0F > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        b0.d_2.g(composer, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true));
                        // The playlist list size is passed to q8_2.P with R.plurals.n_playlist,
                        // both as the quantity and as the only format argument; an empty list
                        // gives 0 for both.
                        String countText = q8_2.P(R.plurals.n_playlist, ((List) items.getValue()).size(),
                                new Object[]{((List) items.getValue()).size()}, composer);
                        androidx.compose.ui.text.TextStyle countStyle = ((Typography) composer.consume(localTypography)).getTitleSmall();
                        l9_2.b(countText, null, x0.V0_2Kt.color_f((ColorScheme) composer.consume(localColors)), null, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, countStyle, composer, 0, 0, 131066);
                        // Rebuilt when viewState changes or the slot is empty; this header passes
                        // code 23.
                        boolean stateChanged = composer.changed(viewState);
                        Object toggleView = composer.rememberedValue();
                        if (stateChanged || toggleView == empty) {
                            toggleView = new StateSetterAction(viewState, 23);
                            composer.updateRememberedValue(toggleView);
                        }
                        float iconPadding = 6;
                        // x0.g6_2.h gets toggleView and the LibraryControls content with code 20.
                        x0.g6_2.h((Function0) toggleView, b0.d_2.E(modifierCompanion, iconPadding, 0.0F, iconPadding, 0.0F, 10),
                                false, null, null, j1.h_2.d(-1332137323, new LibraryControls(viewState, 20), composer),
                                composer, 1572912, 60);
                        // Closes the outer row.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Variant 5 reads the slots the icon-button constructor filled: callback as
                    // onClick, listState as modifier, sortOrder as shape, onSelect as colors and
                    // extra as border.
                    Function0 onClick = (Function0) callback;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) listState;
                    androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) sortOrder;
                    androidx.compose.material3.IconButtonColors colors = (androidx.compose.material3.IconButtonColors) onSelect;
                    androidx.compose.foundation.BorderStroke border = (androidx.compose.foundation.BorderStroke) extra;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // As in variants 0 and 1, obj2 is ignored, and the mask comes from v_2.U with
                    // 12582913.
                    int changed = androidx.compose.runtime.v_2.U(12582913);
                    // this.ascending carries the enabled flag given to the variant-5 constructor.
                    x0.g6_2.l(onClick, modifier, this.ascending, shape, colors, border, composer, changed);
                    return unit;
                }
            default:
                {
                    // Reached by variant 6 and by any variant outside 0 to 5. The casts assume the
                    // fields set by the FocusRequester constructor.
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) sortOrder;
                    // openState is read twice below, once for showMenu and once for the painter. A
                    // null or non-Boolean value throws when unboxed.
                    androidx.compose.runtime.State openState = (androidx.compose.runtime.MutableState) onSelect;
                    androidx.compose.ui.focus.FocusRequester first = (androidx.compose.ui.focus.FocusRequester) extra;
                    androidx.compose.ui.focus.FocusRequester second = (androidx.compose.ui.focus.FocusRequester) callback;
                    androidx.compose.ui.focus.FocusRequester third = (androidx.compose.ui.focus.FocusRequester) listState;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    int unusedFlags = MainActivity.flags;
                    // The same low-two-bits rule as the headers decides whether the icon is
                    // recomposed or skipped.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Shows the menu icon while closed and enabled, otherwise the back arrow
                        int showMenu = !((Boolean) openState.getValue()).booleanValue() && ascending ? 1 : 0;
                        // The drawable uses the same condition as showMenu. For example, openState
                        // false with ascending false gives arrow_back and showMenu 0, and
                        // openState true gives arrow_back whatever ascending is.
                        androidx.compose.ui.graphics.painter.Painter painter = o8_2.H(!((Boolean) openState.getValue()).booleanValue() && ascending
                                ? R.drawable.menu : R.drawable.arrow_back, composer, 0);
                        androidx.compose.ui.Modifier modifierCompanion = o_2.b;
                        // Only the menu icon gets the extra modifiers, b0.e2_2.l with 20 and then
                        // t1.g_2.a with 0.6F. Both icons then get focusRequester through u1.d_2.k.
                        androidx.compose.ui.Modifier iconModifier = u1.d_2.k(showMenu != 0
                                ? t1.g_2.a(b0.e2_2.l(modifierCompanion, 20), 0.6F) : modifierCompanion, focusRequester);
                        // keyHandler is remembered with no key, so it keeps the three
                        // FocusRequesters seen on the first composition even if later compositions
                        // pass others.
                        Object keyHandler = composer.rememberedValue();
                        if (keyHandler == empty) {
                            keyHandler = new FocusOrderAction(first, second, third, 1);
                            composer.updateRememberedValue(keyHandler);
                        }
                        // painter, a null second argument and the icon modifier extended with
                        // keyHandler through u1.d_2.i go to x0.l2.a.
                        x0.l2.a(painter, null, u1.d_2.i(iconModifier, (Function1) keyHandler), 0L, composer, 56, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
