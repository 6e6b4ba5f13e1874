/*
 * Builds Compose UI from the arguments given to one of two constructors. The constructor used
 * fixes variant, and invoke switches on it to cast the shared untyped fields back to their real
 * types. Variant 0 is lazy-list item content: a titled header tied to its own list state, then a
 * horizontal row whose content is rebuilt only when one of its ten inputs changes. Variant 1 is
 * drawer-sheet content: a scrolling name-and-version column, an account entry that depends on the
 * stored connection mode, one entry per destination, then two fixed entries. Callbacks and
 * interaction sources are cached in the composer's remembered slots, so the order of these calls
 * must stay the same on every recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui2
import e2.a
import bg.c
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import android.content.Context
import lowered.AndroidCompositionLocals_androidKt
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l9_2
import b0.a
import x0.A
import x0.a
import x0.g
import x0.j
import x0.o
import x0.s_3
import k8.b
import k8.e
import p1.d
import a3.a
import e2.a

/**
 * Composable content shared by two call sites, selected by [variant]:
 * 0 renders a lazy list item holding a horizontal row of entries,
 * 1 renders the content of the navigation drawer sheet.
 * The untyped slots hold different values depending on the variant.
 */
class AccountDrawerContent : ai.f_2 {
    /**
     * Set only by the constructors, to 1 or 0. invoke treats 0 as the list item and any other
     * value as the drawer.
     */
    val variant: Int
    /**
     * Holds a String in variant 0 and a ScrollState in variant 1. Each slot below is cast by
     * variant in invoke, so a value of the wrong type fails with ClassCastException during
     * composition, not at construction.
     */
    val titleOrScrollState: Any?
    val statusPrimary: Boolean
    /**
     * Together with statusPrimary, this picks the account status colour in the drawer.
     * statusPrimary is checked first, then this flag, and otherwise the fallback colour is used.
     * In variant 0 both flags are only passed through to the row content.
     */
    val statusSecondary: Boolean
    /**
     * In variant 0 this is the item key, which also names the inner list. In variant 1 it is the
     * drawer state, which every drawer callback captures and which invalidates their remembered
     * copies.
     */
    val keyOrDrawerState: Any?
    val scope: kotlinx.coroutines.CoroutineScope
    /**
     * In variant 0 the list feeds both the header mapper and the row content. In variant 1 each
     * element is cast to k5_2 and becomes one drawer entry, in list order.
     */
    val items: List<*>
    /**
     * Used by both variants: captured by the row content in variant 0 and by the entry click
     * callbacks in variant 1.
     */
    val navController: k8.y_2
    /**
     * Holds a String in variant 0 and the account state handed to the account click callback in
     * variant 1.
     */
    val textOrAccountState: Any?
    val listStateOrAccountIconState: Any?
    val mediaOrFocusRequester: Any?
    val onItemClickOrOnSelect: Any?
    val controllerOrSelectionHandler: Any?
    val menuStateOrBackStackEntry: Any?

    constructor(
        onSelect: ai.c_2,
        accountState: androidx.compose.runtime.d1_2,
        backStackEntry: androidx.compose.runtime.d1_2,
        accountIconState: androidx.compose.runtime.j3,
        selectionHandler: bg.c_2,
        items: List<*>,
        navController: k8.y_2,
        scope: kotlinx.coroutines.CoroutineScope,
        focusRequester: u1.y_2,
        scrollState: androidx.compose.foundation.ScrollState,
        drawerState: x0.v1_2,
        statusPrimary: Boolean,
        statusSecondary: Boolean,
    ) {
        // Drawer constructor. Its parameter order differs from the field order, so each argument
        // goes to the slot of the same meaning, for example scrollState into titleOrScrollState
        // and drawerState into keyOrDrawerState.
        this.variant = 1
        this.titleOrScrollState = scrollState
        this.statusPrimary = statusPrimary
        this.statusSecondary = statusSecondary
        this.keyOrDrawerState = drawerState
        this.scope = scope
        this.items = items
        this.navController = navController
        this.textOrAccountState = accountState
        this.listStateOrAccountIconState = accountIconState
        this.mediaOrFocusRequester = focusRequester
        this.onItemClickOrOnSelect = onSelect
        this.controllerOrSelectionHandler = selectionHandler
        this.menuStateOrBackStackEntry = backStackEntry
    }

    /**
     * List-item constructor. Setting variant to 0 makes invoke read the slots as title, outer list
     * state, key, media, click handler, controller, menu state and text.
     */
    constructor(
        title: String,
        outerListState: androidx.compose.foundation.lazy.LazyListState,
        key: String,
        items: List<*>,
        media: app.paging.MediaMetadata,
        onItemClick: e2.a_2,
        controller: app.cast.PlayerViewModel,
        navController: k8.y_2,
        statusPrimary: Boolean,
        menuState: app.ui.DialogState,
        text: String,
        scope: kotlinx.coroutines.CoroutineScope,
        statusSecondary: Boolean,
    ) {
        // Fixes the branch taken by every later call to invoke on this instance.
        this.variant = 0
        this.titleOrScrollState = title
        this.listStateOrAccountIconState = outerListState
        this.keyOrDrawerState = key
        this.items = items
        this.mediaOrFocusRequester = media
        this.onItemClickOrOnSelect = onItemClick
        this.controllerOrSelectionHandler = controller
        this.navController = navController
        this.statusPrimary = statusPrimary
        this.menuStateOrBackStackEntry = menuState
        this.textOrAccountState = text
        this.scope = scope
        this.statusSecondary = statusSecondary
    }

    /**
     * Compose calls this with the receiver scope, the composer and the change flags. The receiver
     * is a LazyItemScope in variant 0 and the sheet scope in variant 1. Every path returns the
     * shared unit value.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val variant = this.variant
        val unit = lh.a0_2.a
        // The composer returns this sentinel for a slot that has never been written. Each cache
        // below compares against it by identity to know when to build its value the first time.
        val empty = androidx.compose.runtime.p_2.a
        val modifierCompanion = p1.o_2.b
        when (variant) {
            0 -> {
                val title = titleOrScrollState as String
                val outerListState = listStateOrAccountIconState as androidx.compose.foundation.lazy.LazyListState
                val key = keyOrDrawerState as String
                val media = mediaOrFocusRequester as app.paging.MediaMetadata
                val onItemClick = onItemClickOrOnSelect as e2.a_2
                val controller = controllerOrSelectionHandler as app.cast.PlayerViewModel
                val menuState = menuStateOrBackStackEntry as app.ui.DialogState
                val text = textOrAccountState as String
                val itemScope = arg1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = arg2 as androidx.compose.runtime.u_2
                var changed = arg3 as Int
                // If the caller left the scope's two state bits unset, the composer is asked and 4
                // (changed) or 2 (same) is recorded. For example, flags 0 with an unchanged scope
                // become 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                // With flags 18, masking with 0x13 gives 18, so the first argument is false and
                // the composer may skip. With flags 2 the mask gives 2, so the first argument is
                // true and the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // This list state goes to both the header and the row, and is separate from
                    // outerListState, which belongs to the list that hosts this item.
                    val listState = d0.c0_2.a(composer)
                    // The inner list key is derived from the item key, so a key "recent" gives
                    // "recent_list".
                    val listKey = key + "_list"
                    var itemMapper = composer.rememberedValue()
                    // The mapper captures nothing, so it is built once for this slot and reused on
                    // every later pass.
                    if (itemMapper === empty) {
                        itemMapper = c2_2(4)
                        composer.updateRememberedValue(itemMapper)
                    }
                    val items = this.items
                    // The header receives the title, both list states, the derived key, and the
                    // items mapped through the remembered mapper.
                    o8_2.e(title, listState, outerListState, listKey, t2_2.e(items, itemMapper as ai.c_2, composer), composer, 0, 0)
                    b0.p2_2.w
                    // Content padding is derived from the system insets read through the composer,
                    // so the row follows those insets.
                    val systemInsets = b0.c_2.e(composer).g
                    b0.d_2.h
                    val contentPadding = b0.d_2.k(b0.m1_2(systemInsets, 15), composer)
                    // The row modifier is built from the lazy item scope, so it is only valid
                    // inside the hosting list item.
                    val rowModifier = d0.c_2s.a(itemScope, modifierCompanion)
                    val navController = this.navController
                    val statusPrimary = this.statusPrimary
                    val scope = this.scope
                    val statusSecondary = this.statusSecondary
                    // Each captured value is checked. A change to any of the ten rebuilds the row
                    // content. Objects compared by identity use changedInstance, and the others
                    // use equality.
                    val invalid = composer.changedInstance(items) or composer.changed(media) or composer.changedInstance(onItemClick) or
                        composer.changed(controller) or composer.changedInstance(navController) or composer.changed(statusPrimary) or
                        composer.changedInstance(menuState) or composer.changed(text) or composer.changedInstance(scope) or composer.changed(statusSecondary)
                    var rowContent = composer.rememberedValue()
                    // The content is rebuilt on any input change or on the first pass, then stored
                    // so that a pass with no changes keeps the same lambda.
                    if (invalid || rowContent === empty) {
                        rowContent = d2_2(items, media, onItemClick, controller, navController, statusPrimary, menuState, text, scope, statusSecondary)
                        composer.updateRememberedValue(rowContent)
                    }
                    // Emits the row with the item-scoped modifier, the inner list state, the
                    // computed padding and the remembered content.
                    nj.g_2.c(rowModifier, listState, contentPadding, null, null, null, false, null, rowContent as ai.c_2, composer, 0, 504)
                } else {
                    // Nothing relevant changed, so the output this group produced before is kept
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Drawer branch: each slot is cast to its drawer type.
                val scrollState = titleOrScrollState as androidx.compose.foundation.ScrollState
                val drawerState = keyOrDrawerState as x0.v1_2
                val accountState = textOrAccountState as androidx.compose.runtime.d1_2
                val accountIconState = listStateOrAccountIconState as androidx.compose.runtime.j3
                val focusRequester = mediaOrFocusRequester as u1.y_2
                val onSelect = onItemClickOrOnSelect as ai.c_2
                val selectionHandler = controllerOrSelectionHandler as bg.c_2
                // The back-stack entry is read through its state value, so a navigation change
                // recomposes the selection of each entry.
                val backStackEntry: androidx.compose.runtime.j3 = menuStateOrBackStackEntry as androidx.compose.runtime.d1_2
                val sheetScope = arg1 as b0.b0_2
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                MainActivity.D
                // Same skipping rule as variant 0, but with mask 0x11 and expected value 16. The
                // flags are used as passed, with no extra changed check on the sheet scope.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Header column with the app name and version
                    val columnModifier = b0.d_2.B(v.n_2.v(b0.e2_2.d(modifierCompanion, 1.0f), scrollState, true), 16, 12)
                    val alignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, columnModifier)
                    p2.h_2.p.javaClass
                    val nodeFactory = p2.g_2.b
                    // A layout node is emitted by hand. A new node is created only while
                    // inserting; otherwise the existing node is reused. Measure policy,
                    // composition locals, key hash and modifier are then set on it before the
                    // children are emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                    androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    // The app name is styled from the theme typography read through the composer,
                    // so it follows theme changes.
                    val appName = q8_2.Z(R.string.app_name, composer)
                    val typographyLocal = da_2.a
                    l9_2.b(appName, null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        a3.s0_2.a((composer.consume(typographyLocal) as Typography).g, 0L, 0L, e3.v, null, 0L, null, 0L, null, null,
                            16777211), composer, 0, 24960, 110590)
                    b0.d_2.g(composer, b0.e2_2.f(modifierCompanion, 4))
                    // The version text comes from a format resource filled with a fixed argument,
                    // so it never changes at runtime.
                    val version = q8_2.a0(R.string.version_short, arrayOf<Any>("38"), composer)
                    val versionStyle = (composer.consume(typographyLocal) as Typography).o
                    val colorSchemeLocal = x0.w0_2.a
                    l9_2.b(version, null, (composer.consume(colorSchemeLocal) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, versionStyle, composer, 0, 0, 131066)
                    // Closes the column node, so the divider that follows is its sibling rather
                    // than its child.
                    composer.endNode()
                    x0.g6_2.g(b0.d_2.C(modifierCompanion, 0.0f, 8, 1), 0.0f, 0L, composer, 6, 6)

                    // Connection mode stored in preferences decides whether the account entry is shown
                    val modeKey = yc.v_2.a
                    // Passed as the default for the collected mode state.
                    val defaultMode = app.settings.ConnectionType.DIRECT
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === empty) {
                        // A scope tied to this composition is remembered, so the mode holder below
                        // keeps the same one across passes.
                        rememberedScope = androidx.compose.runtime.v_2.r(composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
                    var modeFlow = composer.rememberedValue()
                    // The preference flow is built once per slot from the context's data store. A
                    // later change of context or key does not rebuild it.
                    if (modeFlow === empty) {
                        val data = he.y_2.c(context).data
                        modeFlow = pi.m_2.k(SortPreferenceFlow(data, modeKey, 25))
                        composer.updateRememberedValue(modeFlow)
                    }
                    val modeState = androidx.compose.runtime.v_2.o(modeFlow as pi.h_2, defaultMode, null, composer,
                        48, 2)
                    var modeHolder = composer.rememberedValue()
                    if (modeHolder === empty) {
                        // Created once. It captures the mode state, scope, context and key, and
                        // its value is read as the current mode.
                        modeHolder = xc.o3_2(modeState, coroutineScope, context, modeKey)
                        composer.updateRememberedValue(modeHolder)
                    }
                    val mode = (modeHolder as xc.o3_2).value as app.settings.ConnectionType?
                    val relay = app.settings.ConnectionType.RELAY
                    val scope = this.scope
                    // The account entry appears for any mode other than RELAY, including a null
                    // value.
                    if (mode != relay) {
                        // Each branch opens its own replace group key, so the slot table stays
                        // aligned when the mode flips. The else branch opens an empty group so the
                        // shared endReplaceGroup below always has a match.
                        composer.startReplaceGroup(-359940700)
                        val statusText = q8_2.Z(R.string.account_status_logged_in, composer)
                        val statusPrimary = this.statusPrimary
                        val statusSecondary = this.statusSecondary
                        val statusColor: Long
                        // statusPrimary takes precedence over statusSecondary. Each colour read
                        // sits in its own group because each branch reads a different value from
                        // the composition.
                        if (statusPrimary) {
                            composer.startReplaceGroup(404034152)
                            statusColor = (composer.consume(colorSchemeLocal) as x0.v0_2).a
                            composer.endReplaceGroup()
                        } else if (statusSecondary) {
                            composer.startReplaceGroup(404037129)
                            statusColor = (composer.consume(colorSchemeLocal) as x0.v0_2).j
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(404039784)
                            statusColor = (composer.consume(colorSchemeLocal) as x0.v0_2).A
                            composer.endReplaceGroup()
                        }
                        var rememberedInteraction = composer.rememberedValue()
                        if (rememberedInteraction === empty) {
                            rememberedInteraction = g0.c_2()
                            composer.updateRememberedValue(rememberedInteraction)
                        }
                        val interactionSource = rememberedInteraction as g0.c_2
                        val paddedModifier = b0.d_2.z(modifierCompanion, x0.r4_2.a)
                        // This callback depends only on drawerState, so it is rebuilt only when
                        // that state changes.
                        val drawerChanged = composer.changed(drawerState)
                        var drawerCallback = composer.rememberedValue()
                        if (drawerChanged || drawerCallback === empty) {
                            drawerCallback = x0.y4_2(drawerState, 2)
                            composer.updateRememberedValue(drawerCallback)
                        }
                        // The same interaction source is given to this modifier and to the scope
                        // callback below, so both act on the same interactions.
                        val drawerModifier = g0.d_2.a(u1.d_2.i(paddedModifier, drawerCallback as ai.c_2), interactionSource)
                        val scopeChanged = composer.changedInstance(scope) or composer.changedInstance(interactionSource)
                        var scopeCallback = composer.rememberedValue()
                        if (scopeChanged || scopeCallback === empty) {
                            scopeCallback = xc.z1_2(scope, interactionSource, 2)
                            composer.updateRememberedValue(scopeCallback)
                        }
                        val accountModifier = u1.d_2.u(drawerModifier, scopeCallback as ai.c_2)
                        // The label is a composable lambda kept under a fixed key. It captures
                        // both status flags, the status text and the colour chosen above.
                        val label = j1.h_2.d(258837697, x0.v3(statusPrimary, statusSecondary, statusText, statusColor), composer)
                        val clickChanged = composer.changedInstance(scope) or composer.changed(drawerState)
                        var onAccountClick = composer.rememberedValue()
                        if (clickChanged || onAccountClick === empty) {
                            // Captures scope, drawer state and account state for the click.
                            onAccountClick = wd.v2_2(4, scope, drawerState, accountState)
                            composer.updateRememberedValue(onAccountClick)
                        }
                        // The account entry is always passed false for selected.
                        x0.d5_2.d(label, false, onAccountClick as ai.a_2, accountModifier, j1.h_2.d(1203075525, qd.n2_2(statusPrimary, statusSecondary, accountIconState), composer),
                            null, null, composer, 24630)
                    } else {
                        composer.startReplaceGroup(-429334975)
                    }
                    // Closes whichever replace group the mode branch opened.
                    composer.endReplaceGroup()

                    // One drawer entry per destination; the first one takes the focus requester
                    composer.startReplaceGroup(404185830)
                    val items = this.items
                    val size = items.size
                    val navController = this.navController
                    // One iteration per element in list order; an empty list emits no entries. All
                    // per-entry slots sit inside the one replace group opened above.
                    for (index in 0 until size) {
                        val item = items[index] as k5_2
                        // The entry is selected when any element yielded by q8_2.v for the current
                        // destination has a route equal to item.d. A null entry or destination
                        // leaves it false. For example, if the yielded routes are "a" and "b",
                        // only the item whose d is "b" is selected.
                        val entry = backStackEntry.value as k8.i_2?
                        var selected = false
                        if (entry != null) {
                            val destination = entry.b
                            if (destination != null) {
                                k8.t_2.e
                                val iterator = q8_2.v(destination).iterator()
                                while (iterator.hasNext()) {
                                    // Stops at the first match because one match is enough to mark
                                    // the entry selected.
                                    if ((iterator.next() as k8.t_2).b.e as String? == item.d) {
                                        selected = true
                                        break
                                    }
                                }
                            }
                        }
                        // Each entry gets its own interaction source, so press states do not leak
                        // between entries.
                        var rememberedInteraction = composer.rememberedValue()
                        if (rememberedInteraction === empty) {
                            rememberedInteraction = g0.c_2()
                            composer.updateRememberedValue(rememberedInteraction)
                        }
                        val interactionSource = rememberedInteraction as g0.c_2
                        val paddedModifier = b0.d_2.z(modifierCompanion, x0.r4_2.a)
                        val drawerChanged = composer.changed(drawerState)
                        var drawerCallback = composer.rememberedValue()
                        if (drawerChanged || drawerCallback === empty) {
                            drawerCallback = x0.y4_2(drawerState, 5)
                            composer.updateRememberedValue(drawerCallback)
                        }
                        val drawerModifier = g0.d_2.a(u1.d_2.i(paddedModifier, drawerCallback as ai.c_2), interactionSource)
                        val scopeChanged = composer.changedInstance(scope) or composer.changedInstance(interactionSource)
                        var scopeCallback = composer.rememberedValue()
                        if (scopeChanged || scopeCallback === empty) {
                            scopeCallback = xc.z1_2(scope, interactionSource, 3)
                            composer.updateRememberedValue(scopeCallback)
                        }
                        val itemModifier = u1.d_2.u(drawerModifier, scopeCallback as ai.c_2)
                            .d(if (index == 0) u1.d_2.k(modifierCompanion, focusRequester) else modifierCompanion)
                        val label = j1.h_2.d(1535874904, xc.d1_2(item, 1), composer)
                        // Seven inputs invalidate the click callback. They include selected, so a
                        // change of selection replaces the callback.
                        val clickChanged = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changed(item) or
                            composer.changed(onSelect) or composer.changed(selected) or composer.changedInstance(navController) or composer.changed(selectionHandler)
                        var onItemClick = composer.rememberedValue()
                        if (clickChanged || onItemClick === empty) {
                            onItemClick = xc.b2_2(scope, item, onSelect, selected, navController, drawerState, selectionHandler)
                            composer.updateRememberedValue(onItemClick)
                        }
                        // The icon lambda captures selected, so the icon can differ between
                        // selected and unselected entries.
                        x0.d5_2.d(label, selected, onItemClick as ai.a_2, itemModifier, j1.h_2.d(508282068, xc.b1_2(selected, item, 0), composer), null,
                            null, composer, 24582)
                    }
                    composer.endReplaceGroup()

                    // Fixed entry that is never shown as selected
                    var rememberedExtraInteraction = composer.rememberedValue()
                    if (rememberedExtraInteraction === empty) {
                        rememberedExtraInteraction = g0.c_2()
                        composer.updateRememberedValue(rememberedExtraInteraction)
                    }
                    val extraInteraction = rememberedExtraInteraction as g0.c_2
                    // This padding is reused for the settings entry below, so the two fixed
                    // entries share one padding.
                    val itemPadding = x0.r4_2.a
                    val extraPadded = b0.d_2.z(modifierCompanion, itemPadding)
                    val extraDrawerChanged = composer.changed(drawerState)
                    var extraDrawerCallback = composer.rememberedValue()
                    if (extraDrawerChanged || extraDrawerCallback === empty) {
                        extraDrawerCallback = x0.y4_2(drawerState, 3)
                        composer.updateRememberedValue(extraDrawerCallback)
                    }
                    val extraDrawerModifier = g0.d_2.a(u1.d_2.i(extraPadded, extraDrawerCallback as ai.c_2), extraInteraction)
                    val extraScopeChanged = composer.changedInstance(scope) or composer.changedInstance(extraInteraction)
                    var extraScopeCallback = composer.rememberedValue()
                    if (extraScopeChanged || extraScopeCallback === empty) {
                        extraScopeCallback = xc.z1_2(scope, extraInteraction, 0)
                        composer.updateRememberedValue(extraScopeCallback)
                    }
                    val extraModifier = u1.d_2.u(extraDrawerModifier, extraScopeCallback as ai.c_2)
                    val extraClickChanged = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changedInstance(navController)
                    var rememberedExtraClick = composer.rememberedValue()
                    if (extraClickChanged || rememberedExtraClick === empty) {
                        // The same builder as the settings click, with tag 0 instead of 1. It
                        // captures scope, navController and drawerState.
                        rememberedExtraClick = xc.a2_2(scope, navController, drawerState, 0)
                        composer.updateRememberedValue(rememberedExtraClick)
                    }
                    val onExtraClick = rememberedExtraClick as ai.a_2
                    // Label and icon come from fixed content in xc.n0_2, and selected is always
                    // false.
                    x0.d5_2.d(xc.n0_2.a, false, onExtraClick, extraModifier, xc.n0_2.b, null, null, composer, 24630)

                    // Settings entry, selected while the settings route is current
                    var rememberedSettingsInteraction = composer.rememberedValue()
                    if (rememberedSettingsInteraction === empty) {
                        rememberedSettingsInteraction = g0.c_2()
                        composer.updateRememberedValue(rememberedSettingsInteraction)
                    }
                    val settingsInteraction = rememberedSettingsInteraction as g0.c_2
                    // The current route is read directly. A null entry or destination gives null,
                    // which never equals "settings".
                    val currentEntry = backStackEntry.value as k8.i_2?
                    val currentDestination = currentEntry?.b
                    val currentRoute: String? = if (currentDestination != null) {
                        currentDestination.b.e as String?
                    } else {
                        null
                    }
                    // Exact string match only, so any other route string, even one starting with
                    // "settings", leaves the entry unselected.
                    val settingsSelected = currentRoute == "settings"
                    val settingsPadded = b0.d_2.z(modifierCompanion, itemPadding)
                    val settingsDrawerChanged = composer.changed(drawerState)
                    var settingsDrawerCallback = composer.rememberedValue()
                    if (settingsDrawerChanged || settingsDrawerCallback === empty) {
                        settingsDrawerCallback = x0.y4_2(drawerState, 4)
                        composer.updateRememberedValue(settingsDrawerCallback)
                    }
                    val settingsDrawerModifier = g0.d_2.a(u1.d_2.i(settingsPadded, settingsDrawerCallback as ai.c_2), settingsInteraction)
                    val settingsScopeChanged = composer.changedInstance(scope) or composer.changedInstance(settingsInteraction)
                    var settingsScopeCallback = composer.rememberedValue()
                    if (settingsScopeChanged || settingsScopeCallback === empty) {
                        settingsScopeCallback = xc.z1_2(scope, settingsInteraction, 1)
                        composer.updateRememberedValue(settingsScopeCallback)
                    }
                    val settingsModifier = u1.d_2.u(settingsDrawerModifier, settingsScopeCallback as ai.c_2)
                    val settingsClickChanged = composer.changedInstance(scope) or composer.changed(drawerState) or composer.changedInstance(navController)
                    var rememberedSettingsClick = composer.rememberedValue()
                    if (settingsClickChanged || rememberedSettingsClick === empty) {
                        rememberedSettingsClick = xc.a2_2(scope, navController, drawerState, 1)
                        composer.updateRememberedValue(rememberedSettingsClick)
                    }
                    val onSettingsClick = rememberedSettingsClick as ai.a_2
                    // Unlike the fixed entry above, this entry's selected follows
                    // settingsSelected.
                    x0.d5_2.d(xc.n0_2.c, settingsSelected, onSettingsClick, settingsModifier, xc.n0_2.d, null, null, composer, 24582)
                    // Returns right after the last entry. The skip call below is reached only when
                    // shouldExecute returned false.
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }
        }
    }
}
