/*
 * Supplies the bodies of composable lambdas for the home screen. A single Function3 implementation
 * holds an immutable kind field, and invoke uses it to choose one of thirty arms: string-resource
 * text, section titles, song grids, lists and many loading placeholders built from shimmer boxes
 * and text placeholders. Every arm casts the composer to u_2 and the flags to Int, asks
 * shouldExecute whether to run and otherwise calls skipToGroupEnd. Arms that take a scope first
 * fold that scope's changed state into the flags. Arms that build layout nodes open a reusable
 * node, run its setters and close it with endNode, so starts and ends must balance. Kinds 27 and
 * 28 delegate to private methods with the same contract, and lambdas handed to grids and lists are
 * kept in the composer's remembered slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.library2.ChartScreens
import com.talvito.ellavan.R
import app.ui.DetailComponents
import app.ui.GenreSection
import containers.SectionContainers
import app.theme.ThemeTypography
import grids.SongMapper
import items.GridItemsLambda
import lists.ContentLists
import app.ui2.GenreScreenKt
import app.ui2.HomeComposables
import sections.ListContentLambda
import theme.ThemeColors
import ui.ListPlaceholders
import ui.Painters
import ui.ShimmerBoxes
import app.ui.library.SpanProvider
import ui.StringResources
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.g6_2
import app.core3.l9_2
import b0.a
import b0.c
import x0.h
import e3.v
import n3.a
import n3.b

// Composable content lambdas of the home screen, one per kind.
class HomeSectionLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The caller passes the scope (or an unused value) as obj, then the composer and the packed
     * change flags. A composerArg that is not u_2, or a changedArg that is null or not an Int,
     * makes the cast throw. Every arm returns lh.a0_2.a, both when it emits content and when it
     * skips.
     */
    override fun invoke(obj: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Kinds 0 to 28 each have their own arm. Any other value, including a negative one,
        // reaches the else arm, which requires a LazyItemScope. Several arms have identical
        // bodies: 3 and 4; 16, 19 and 23; and 20 and 24.
        when (kind) {
            0 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // Kinds without a scope argument mask only 0x11. A value of 16 there passes false,
                // and the else branch then calls composer.skipToGroupEnd() instead of emitting content.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The string is resolved through the composer on every execution of the arm,
                    // so recomposition picks up a changed resource. Arms 16, 19 and 23 repeat this
                    // call with R.string.retry and the same trailing 262142.
                    l9_2.b(StringResources.stringResource(R.string.end_of_song, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            1 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // This kind emits nothing. When the composer.inserting check fails it calls V(), and
                // otherwise it returns directly.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Even when shouldExecute returns true, this arm emits nothing. skipToGroupEnd
                    // runs only on the false path, so the group's existing slots stay untouched.
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            2 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                // Bits 1 and 2 (mask 6) hold the scope's change state. When both are 0 the state
                // is unknown, so composer.changed(itemScope) decides and ORs in 4 for changed or 2
                // for unchanged. For example, an incoming 0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                // Mask 0x13 keeps bit 0, the two scope bits and bit 4. Only the exact value 18
                // (bit 4 plus scope state 2) yields false. Continuing the example, 2 and 0x13 is
                // 2, not 18, so the first argument is true. An incoming 16 with an unchanged scope
                // gives 18 and therefore false. Bit 0 goes in separately as the second argument.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Apart from itemScope, the inputs here are fixed: 4f and 8f on p1.o_2.b, then
                    // 0.0f, 0L and flags 0 and 6. So after the first pass, only the scope bits or
                    // bit 0 can make the first argument of shouldExecute true.
                    g6_2.g(d0.c_2s.a(itemScope, b0.d_2.B(p1.o_2.b, 4f, 8f)), 0.0f, 0L, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            3 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Arms 3 and 4 make exactly this call. Arm 5 differs only in passing i0.e_2.a
                    // as the second argument and 1 instead of 3 as the last.
                    SpanProvider.GridItemPlaceholder(null, null, true, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            4 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SpanProvider.GridItemPlaceholder(null, null, true, composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            5 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SpanProvider.GridItemPlaceholder(null, i0.e_2.a, true, composer, 384, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            6 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Unlike the other item-scope arms, this one passes the scope through
                    // d0.c_2s.b rather than d0.c_2s.a. The string is resolved first because it is
                    // an argument of EmptyPlaceholder.
                    DetailComponents.EmptyPlaceholder(R.drawable.album, 0, 0, composer, StringResources.stringResource(R.string.album_not_available, composer), d0.c_2s.b(itemScope))
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            7 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The scope is combined with p1.o_2.b through d0.c_2s.a, the same helper the
                    // title arms use, and passed last to ChartsPlaceholder.
                    ChartScreens.ChartsPlaceholder(0, 0, composer, d0.c_2s.a(itemScope, p1.o_2.b))
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            8 -> {
                // Here the first parameter is a b0.x_2, not a LazyItemScope. It is tracked in bits
                // 1 and 2 exactly like the item scope, and the cast throws on any other type.
                val boxScope = obj as b0.x_2
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Items take 90% of the width when 47.5% would be narrower than 320
                    val widthFraction = if (n3.f_2.b(boxScope.c() * 0.475f, 320f) < 0) 0.9f else 0.475f
                    // A worked example: if boxScope.c() returns 600, then 0.475 × 600 is 285. If
                    // the comparison with 320 is negative, the fraction switches to 0.9 and
                    // itemWidth becomes 540; otherwise it stays 285. At 800 the product is 380.
                    val itemWidth = boxScope.c() * widthFraction
                    val cells = e0.b_2(4)
                    val spacing = 4f
                    val contentPadding = b0.d_2.f(spacing, 0.0f, 0.0f, 14)
                    // Because spacing is 4f, the second value passed to b0.e2_2.f is four times
                    // ThemeColors.listItemHeight.
                    val modifier = b0.e2_2.f(b0.e2_2.d(p1.o_2.b, 1.0f), ThemeColors.listItemHeight * spacing)
                    // changed(itemWidth) is evaluated before the || test, so its slot is read on
                    // every execution. If the call were made only on some passes, the later
                    // rememberedValue read would land on a different slot.
                    val widthChanged = composer.changed(itemWidth)
                    var content = composer.rememberedValue()
                    // A new GridItemsLambda is stored when the width differs from the stored one
                    // or when the slot holds p_2.a. Otherwise the stored instance is reused, so
                    // SongGrid receives the same content object while itemWidth stays the same.
                    if (widthChanged || content == p_2.a) {
                        content = GridItemsLambda(4, itemWidth)
                        composer.updateRememberedValue(content)
                    }
                    // The content cast to Function1 is unchecked. This arm builds GridItemsLambda
                    // with kind 4, and arm 9 follows it step by step except that it builds kind 3.
                    SongMapper.SongGrid(cells, modifier, null, contentPadding, null, null, null, false, null, content as Function1<Any?, lh.a0_2>, composer, 3120, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            9 -> {
                val boxScope = obj as b0.x_2
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Items take 90% of the width when 47.5% would be narrower than 320
                    val widthFraction = if (n3.f_2.b(boxScope.c() * 0.475f, 320f) < 0) 0.9f else 0.475f
                    // The width logic, remembered-slot handling and SongGrid arguments match arm
                    // 8. The only difference is the kind handed to GridItemsLambda below.
                    val itemWidth = boxScope.c() * widthFraction
                    val cells = e0.b_2(4)
                    val spacing = 4f
                    val contentPadding = b0.d_2.f(spacing, 0.0f, 0.0f, 14)
                    val modifier = b0.e2_2.f(b0.e2_2.d(p1.o_2.b, 1.0f), ThemeColors.listItemHeight * spacing)
                    val widthChanged = composer.changed(itemWidth)
                    var content = composer.rememberedValue()
                    if (widthChanged || content == p_2.a) {
                        content = GridItemsLambda(3, itemWidth)
                        composer.updateRememberedValue(content)
                    }
                    SongMapper.SongGrid(cells, modifier, null, contentPadding, null, null, null, false, null, content as Function1<Any?, lh.a0_2>, composer, 3120, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            10 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifierBase = p1.o_2.b
                    val paddedModifier = b0.d_2.A(modifierBase, 16f)
                    // The policy, compound key hash, local map and materialized modifier are all
                    // computed before startReusableNode. The setters then write them into the node
                    // in a fixed order.
                    val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = p2.g_2.b
                    // Each layout node follows a fixed order. First g0, then k with the node
                    // factory when composer.inserting holds, or q0 otherwise. Then the five setters, in
                    // this order, for the measure policy, local map, key hash, update and
                    // modifier. Finally p(true) closes the node. Dropping or reordering a step
                    // unbalances what follows.
                    composer.startReusableNode()
                    // During insertion the node is created via composer.k from p2.g_2.b. On later
                    // passes useNode takes the node already in place, and the setters that follow
                    // run on both paths.
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(p2.g_2.f, composer, columnPolicy)
                    v_2.Q(p2.g_2.e, composer, localMap)
                    v_2.A(composer, keyHash, p2.g_2.g)
                    v_2.M(p2.g_2.h, composer)
                    v_2.Q(p2.g_2.d, composer, columnModifier)
                    val placeholderHeight = 36f
                    val padding = 12f
                    // Four children are emitted into the node in this order: placeholder,
                    // firstRowContent, placeholder, secondRowContent. The second placeholder's
                    // modifier uses 250f in place of the 0.5f fraction, and both placeholders use
                    // 36f.
                    Painters.TextPlaceholder(b0.e2_2.d(b0.d_2.A(modifierBase, padding), 0.5f), placeholderHeight, null, composer, 54, 4)
                    b0.d_2.a(b0.e2_2.d(modifierBase, 1.0f), null, false, HomeComposables.firstRowContent, composer, 3078, 6)
                    Painters.TextPlaceholder(b0.e2_2.p(b0.d_2.B(modifierBase, padding, padding), 250f), placeholderHeight, null, composer, 48, 4)
                    b0.d_2.a(b0.e2_2.d(modifierBase, 1.0f), null, false, HomeComposables.secondRowContent, composer, 3078, 6)
                    // This endNode closes the node opened above, so every child emitted since
                    // startReusableNode belongs to it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            11 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    GenreScreenKt.LoadingIndicator(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            12 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val painter = Painters.painterResource(R.drawable.play, composer, 0)
                    val iconSize = x0.q_2.f
                    val modifierBase = p1.o_2.b
                    // The painter comes from R.drawable.play and is passed with a modifier built
                    // from x0.q_2.f. The call that follows it uses x0.q_2.g on the same base
                    // modifier.
                    x0.l2.a(painter, null, b0.e2_2.l(modifierBase, iconSize), 0L, composer, 56, 8)
                    b0.d_2.g(composer, b0.e2_2.l(modifierBase, x0.q_2.g))
                    val label = StringResources.stringResource(R.string.play, composer)
                    // consume reads the current value of the composition local da_2.a. The cast
                    // throws if that local holds anything but a Typography, and the arm uses its h
                    // field as the text style.
                    val textStyle = (composer.consume(da_2.a) as Typography).h
                    val fontFamily = ThemeTypography.appFontFamily
                    // The text call gets e3.s_2.v, the app font family and the style read above,
                    // together with flags 14155776 and mask 130878.
                    l9_2.b(label, null, 0L, null, 0L, e3.s_2.v, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                            14155776, 0, 130878)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            13 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    DetailComponents.NavigationTitle(StringResources.stringResource(R.string.songs, composer), d0.c_2s.a(itemScope, p1.o_2.b), null, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            14 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    DetailComponents.NavigationTitle(StringResources.stringResource(R.string.videos, composer), d0.c_2s.a(itemScope, p1.o_2.b), null, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            15 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The count is fixed at 3, so each placeholder keeps the same position on
                    // every pass, and the loop needs no key group of its own.
                    for (index in 0 until 3) {
                        ListPlaceholders.ListItemPlaceholder(null, null, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            16 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    l9_2.b(StringResources.stringResource(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            17 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padding = 12f
                    val modifierBase = p1.o_2.b
                    val paddedModifier = b0.d_2.A(modifierBase, padding)
                    val columnArrangement = b0.j_2.c
                    val columnAlignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(columnArrangement, columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = p2.g_2.b
                    // Kind 17 opens three nodes. This first one holds only the two header shimmer
                    // boxes with their b0.d_2.g calls and closes right after them. The second node
                    // then contains a third, and the four list placeholders at the end fall
                    // outside all three.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    v_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = p2.g_2.e
                    v_2.Q(setLocalMap, composer, localMap)
                    val setKeyHash = p2.g_2.g
                    v_2.A(composer, keyHash, setKeyHash)
                    val nodeUpdate = p2.g_2.h
                    v_2.M(nodeUpdate, composer)
                    val setModifier = p2.g_2.d
                    v_2.Q(setModifier, composer, columnModifier)
                    b0.d_2.g(composer, b0.e2_2.f(modifierBase, 96f))
                    ShimmerBoxes.ShimmerBox(b0.e2_2.d(b0.e2_2.f(modifierBase, 40f), 0.55f), null, composer, 6, 2)
                    val gap = 16f
                    b0.d_2.g(composer, b0.e2_2.f(modifierBase, gap))
                    ShimmerBoxes.ShimmerBox(b0.e2_2.p(b0.e2_2.f(modifierBase, 44f), 132f), i0.e_2.a, composer, 6, 0)
                    composer.endNode()
                    // The second node reuses columnArrangement, columnAlignment, nodeFactory and
                    // the setter references from the first node. Only its modifier, built from
                    // padding with 0.0f and 2, is new.
                    val listModifier = b0.d_2.C(modifierBase, padding, 0.0f, 2)
                    val listPolicy = b0.y_2.a(columnArrangement, columnAlignment, composer, 0)
                    val listKeyHash = composer.compoundKeyHash.hashCode()
                    val listLocalMap = composer.currentCompositionLocalMap
                    val listMaterialized = p1.a_2.c(composer, listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, listPolicy)
                    v_2.Q(setLocalMap, composer, listLocalMap)
                    // In kinds 17's second and third nodes, s.x0_2.p stands in the place where
                    // other arms call v_2.A and then v_2.M. It takes the key hash, setKeyHash and
                    // nodeUpdate, and sits between the local-map and modifier setters.
                    s.x0_2.p(listKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    v_2.Q(setModifier, composer, listMaterialized)
                    b0.d_2.g(composer, b0.e2_2.f(modifierBase, padding))
                    Painters.TextPlaceholder(null, 0.0f, null, composer, 0, 7)
                    b0.d_2.g(composer, b0.e2_2.f(modifierBase, 8f))
                    val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = p1.a_2.c(composer, modifierBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, rowPolicy)
                    v_2.Q(setLocalMap, composer, rowLocalMap)
                    s.x0_2.p(rowKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    v_2.Q(setModifier, composer, rowModifier)
                    // The three box-and-call pairs sit in one replace group keyed 512041937 inside
                    // the row node. endReplaceGroup must run before that node's endNode.
                    composer.startReplaceGroup(512041937)
                    for (index in 0 until 3) {
                        ShimmerBoxes.ShimmerBox(b0.e2_2.l(modifierBase, 140f), i0.e_2.b(ThemeColors.thumbnailCornerRadius), composer, 6, 0)
                        b0.d_2.g(composer, b0.e2_2.p(modifierBase, padding))
                    }
                    composer.endReplaceGroup()
                    // This closes the third node. The b0.d_2.g call that follows goes into the
                    // second node, and the next endNode closes that second node.
                    composer.endNode()
                    b0.d_2.g(composer, b0.e2_2.f(modifierBase, gap))
                    composer.endNode()
                    // These four placeholders come after every node this arm opened has been
                    // closed, so they are emitted at the lambda's own level, not inside a node.
                    for (index in 0 until 4) {
                        ListPlaceholders.ListItemPlaceholder(null, null, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            18 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (row in 0 until 4) {
                        // Each of the four iterations opens and closes its own node with two
                        // GridItemPlaceholder children, giving eight cells in total. The endNode
                        // inside the loop must run before the next iteration opens a node.
                        val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val rowModifier = p1.a_2.c(composer, p1.o_2.b)
                        val nodeFactory = p2.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.k(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        v_2.Q(p2.g_2.f, composer, rowPolicy)
                        v_2.Q(p2.g_2.e, composer, localMap)
                        v_2.A(composer, keyHash, p2.g_2.g)
                        v_2.M(p2.g_2.h, composer)
                        v_2.Q(p2.g_2.d, composer, rowModifier)
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The conditional yields 1.0f because 1.0f does not exceed
                        // Float.MAX_VALUE, so both cells get b0.k1_2(1.0f, true). The final
                        // argument is 2, where arms 3 and 4 pass 3.
                        SpanProvider.GridItemPlaceholder(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), null, true, composer,
                                384, 2)
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        SpanProvider.GridItemPlaceholder(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), null, true,
                                composer, 384, 2)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            19 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    l9_2.b(StringResources.stringResource(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            20 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Arms 20 and 24 make exactly this call, passing
                    // GenreSection.bottomSpacerHeight on the bare p1.o_2.b modifier.
                    b0.d_2.g(composer, b0.e2_2.f(p1.o_2.b, GenreSection.bottomSpacerHeight))
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            21 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // SectionPlaceholder receives null and flags 0, so its output depends on
                    // nothing passed in by this arm.
                    HomeComposables.SectionPlaceholder(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            22 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // There is no scope here, so the last argument is null, whereas arm 6 passes a
                    // scope-derived modifier. The values 0 and 4 also differ from arm 6's 0 and 0.
                    DetailComponents.EmptyPlaceholder(R.drawable.music_note, 0, 4, composer, StringResources.stringResource(R.string.home_see_all_empty, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            23 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    l9_2.b(StringResources.stringResource(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            24 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    b0.d_2.g(composer, b0.e2_2.f(p1.o_2.b, GenreSection.bottomSpacerHeight))
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            25 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Two sections are built, each a node with three row nodes of two ShimmerBox
                    // cells, twelve boxes in all. A row or column after the first is preceded by a
                    // b0.d_2.g call with 10f.
                    for (section in 0 until 2) {
                        val modifierBase = p1.o_2.b
                        val fullWidth = b0.e2_2.d(modifierBase, 1.0f)
                        val padding = 12f
                        val sectionModifier = b0.d_2.B(fullWidth, padding, 6f)
                        val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val columnModifier = p1.a_2.c(composer, sectionModifier)
                        val nodeFactory = p2.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.k(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        v_2.Q(p2.g_2.f, composer, columnPolicy)
                        v_2.Q(p2.g_2.e, composer, localMap)
                        v_2.A(composer, keyHash, p2.g_2.g)
                        v_2.M(p2.g_2.h, composer)
                        v_2.Q(p2.g_2.d, composer, columnModifier)
                        // Both branches open a replace group with a distinct key, and it is closed
                        // just after. For section 0 the group is empty; for section 1 it holds the
                        // padding call. Distinct keys stop the two shapes from sharing slots.
                        if (section > 0) {
                            composer.startReplaceGroup(-1551816260)
                            b0.d_2.g(composer, b0.e2_2.f(modifierBase, padding))
                        } else {
                            composer.startReplaceGroup(-868168284)
                        }
                        composer.endReplaceGroup()
                        Painters.TextPlaceholder(null, 0.0f, null, composer, 0, 7)
                        b0.d_2.g(composer, b0.e2_2.f(modifierBase, padding))
                        // The row loop sits in one group keyed -1551811698. It closes only after
                        // all three rows and before this section's endNode.
                        composer.startReplaceGroup(-1551811698)
                        for (row in 0 until 3) {
                            if (row > 0) {
                                // This follows the same pattern as the section check: row 0 opens
                                // an empty group keyed 2067896212, while rows 1 and 2 open
                                // 759658572 around a 10f call.
                                composer.startReplaceGroup(759658572)
                                b0.d_2.g(composer, b0.e2_2.f(modifierBase, 10f))
                            } else {
                                composer.startReplaceGroup(2067896212)
                            }
                            composer.endReplaceGroup()
                            val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                            val rowKeyHash = composer.compoundKeyHash.hashCode()
                            val rowLocalMap = composer.currentCompositionLocalMap
                            val rowModifier = p1.a_2.c(composer, modifierBase)
                            val rowNodeFactory = p2.g_2.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.k(rowNodeFactory)
                            } else {
                                composer.useNode()
                            }
                            v_2.Q(p2.g_2.f, composer, rowPolicy)
                            v_2.Q(p2.g_2.e, composer, rowLocalMap)
                            v_2.A(composer, rowKeyHash, p2.g_2.g)
                            v_2.M(p2.g_2.h, composer)
                            v_2.Q(p2.g_2.d, composer, rowModifier)
                            composer.startReplaceGroup(-396726899)
                            for (column in 0 until 2) {
                                if (column > 0) {
                                    composer.startReplaceGroup(-523016265)
                                    b0.d_2.g(composer, b0.e2_2.p(modifierBase, 10f))
                                } else {
                                    composer.startReplaceGroup(959542088)
                                }
                                composer.endReplaceGroup()
                                if (!(1.0f > 0.0)) {
                                    c0.a_2.a("invalid weight; must be greater than zero")
                                }
                                // Each cell gets b0.k1_2(1.0f, true) extended with 96f, and a
                                // shape from i0.e_2.b(20f). Both cells in a row receive identical
                                // arguments.
                                ShimmerBoxes.ShimmerBox(b0.e2_2.f(b0.k1_2(1.0f, true), 96f), i0.e_2.b(20f), composer, 0, 0)
                            }
                            // The closing order here is the column group, then the row node,
                            // matching the order they were opened. The next endReplaceGroup and
                            // endNode then close the row-loop group and the section node.
                            composer.endReplaceGroup()
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            26 -> {
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    DetailComponents.NavigationTitle(StringResources.stringResource(R.string.ellavan_radio_stations, composer), d0.c_2s.a(itemScope, p1.o_2.b), null, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            27 -> {
                // The raw arguments are forwarded unchanged, so the casts and flag checks happen
                // in continueListeningHeader.
                return continueListeningHeader(obj, composerArg, changedArg)
            }
            28 -> {
                // The raw arguments are forwarded unchanged, so loadingPlaceholders performs the
                // casts and flag checks.
                return loadingPlaceholders(obj, composerArg, changedArg)
            }
            else -> {
                // Every kind without an explicit arm lands here, so obj must be a LazyItemScope,
                // or the cast throws.
                val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The container receives the scope-derived modifier and
                    // HomeComposables.containerContent, passed with flags 3072 and 6.
                    SectionContainers.SectionContainer(d0.c_2s.a(itemScope, p1.o_2.b), null, null, HomeComposables.containerContent, composer, 3072, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
        }
    }

    /**
     * This follows the same steps as arms 13, 14 and 26, showing R.string.continue_listening. Only
     * kind 27 reaches it.
     */
    private fun continueListeningHeader(obj: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = obj as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerArg as u_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            DetailComponents.NavigationTitle(StringResources.stringResource(R.string.continue_listening, composer), d0.c_2s.a(itemScope, p1.o_2.b), null, composer, 0, 28)
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Only kind 28 reaches this. It ignores obj and emits a 250f-wide text placeholder followed by
     * a ContentList.
     */
    private fun loadingPlaceholders(obj: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u_2
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            Painters.TextPlaceholder(b0.e2_2.p(b0.d_2.A(p1.o_2.b, 12f), 250f), 36f, null, composer, 54, 4)
            // Content padding is rebuilt on every execution: the g field of b0.c_2.e(composer) is
            // combined with b0.d_2.h through b0.m1_2, then passed through b0.d_2.k with the
            // composer.
            val insets = b0.c_2.e(composer).g
            val sides = b0.d_2.h
            val contentPadding = b0.d_2.k(b0.m1_2(insets, sides), composer)
            var content = composer.rememberedValue()
            // Unlike arms 8 and 9, nothing else is checked here. ListContentLambda(2) is built
            // only while the slot holds p_2.a, and the stored instance is reused on every later
            // pass.
            if (content == p_2.a) {
                content = ListContentLambda(2)
                composer.updateRememberedValue(content)
            }
            // The remembered content is cast unchecked to Function1, and contentPadding is the
            // only other value passed, alongside flags 805306368 and 507.
            ContentLists.ContentList(null, null, contentPadding, null, null, null, false, null, content as Function1<Any?, lh.a0_2>, composer, 805306368, 507)
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }
}
