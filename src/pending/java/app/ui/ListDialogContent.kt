/*
 * Emits one layout node whose children are rows built by e9_2.a, followed by an optional footer.
 * When items is non-null it emits one row per pair, built from the pair's first and second values.
 * When items is null it emits a single row bound to itemState. Every row receives the same
 * maxLines, expanded and elevation values. Callbacks are kept in the composer's slot table and
 * rebuilt only when one of their listed keys changes. The node is opened before any row and closed
 * after the footer, so the rows and the footer all become its children.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k
import androidx.compose.runtime.E

import app.sync.v0_2
import p1.o_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.e9_2
import b0.a
import x0.j

class ListDialogContent(
    val items: List<Pair<String, f3.v_2>>?,
    val itemState: androidx.compose.runtime.d1_2,
    val expanded: Boolean,
    val maxLines: Int,
    val onSelect: (f3.v_2) -> Unit,
    val onDismiss: () -> Unit,
    val modifier: u1.y_2,
    val elevation: Int,
    val footer: ((androidx.compose.runtime.u_2, Int) -> Unit)?,
    val onItemClick: (List<Pair<String, f3.v_2>>) -> Unit,
    val rowContent: (Int, f3.v_2) -> Unit
) : (b0.b0_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(scope: b0.b0_2, composer: androidx.compose.runtime.u_2, changed: Int) {
        var dirty = changed
        // When the caller left the scope bits (mask 6) empty, the composer is asked whether scope
        // differs from the last composition, and 4 (changed) or 2 (unchanged) is recorded.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal 18. For example, changed = 16 with
        // an unchanged scope gives dirty = 18, so skipToGroupEnd keeps the earlier output, while a
        // changed scope gives 20 and the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val baseModifier = o_2.b
            val weighted = scope.a(baseModifier, 1.0F, false)
            val measurePolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = p1.a_2.c(composer, weighted)
            val factory = p2.g_2.b
            // Opens a reusable node: while inserting it is created from factory, otherwise the
            // existing node is reused. The measure policy, composition locals, key hash and
            // materialized modifier are then applied to it in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
            androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
            val items = this.items
            val expanded = this.expanded
            val maxLines = this.maxLines
            val onDismiss = this.onDismiss
            // The value held in modifier is combined with a base modifier through u1.d_2.k; only
            // the first row in the list branch and the single row in the other branch receive it.
            val focusRequester = this.modifier
            val elevation = this.elevation
            // A rememberedValue identical to this sentinel means the slot was never filled, so
            // each cached callback below is created on the first pass.
            val empty = androidx.compose.runtime.p_2.a
            if (items != null) {
                // The two branches use different replace-group keys, so switching between items
                // and itemState never hands one branch's remembered callbacks to the other.
                composer.startReplaceGroup(-358907461)
                // One text field per item; only the first one takes the focus requester
                items.forEachIndexed { index, item ->
                    val label = item.first
                    val value = item.second
                    val style = (composer.consume(da_2.a) as Typography).j
                    val colors = x0.g5_2.c(composer)
                    // imeAction and keyboardOptions depend only on expanded and maxLines, so every
                    // row gets the same pair.
                    val imeAction = if (expanded) 7 else 0
                    val keyboardOptions = v0_2(maxLines, imeAction, 115)
                    val onItemClick = this.onItemClick
                    // The action captures onItemClick, the whole items list and onDismiss. items
                    // is compared by instance, so a new list with equal contents still rebuilds
                    // the action.
                    val actionChanged = composer.changed(onItemClick) or composer.changedInstance(items) or composer.changed(onDismiss)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        action = ae.k(25, onItemClick, items, onDismiss)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val keyboardActions = j0.u0_2(action as (Any?) -> Unit, null, 62)
                    // The fourth numeric argument is 12f for every row but the last. With three
                    // items, indexes 0 and 1 get 12f and index 2 gets 0f; a single item gets 0f.
                    val itemModifier = b0.d_2.E(b0.e2_2.d(baseModifier, 1.0F), 0.0F, 0.0F, 0.0F, if (index < items.size - 1) 12f else 0f, 7)
                        .d(if (index == 0) u1.d_2.k(baseModifier, focusRequester) else baseModifier)
                    val rowContent = this.rowContent
                    // Rebuilt when rowContent changes, so each row's callback is always made from
                    // the current rowContent and this row's own index.
                    val changeChanged = composer.changed(rowContent) or composer.changed(index)
                    var onValueChange = composer.rememberedValue()
                    if (changeChanged || onValueChange === empty) {
                        onValueChange = e0.x_2(rowContent, index, 2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    e9_2.a(value, onValueChange as (Any?) -> Unit, itemModifier, false, style, j1.h_2.d(-2075057161, ce.c_2(label, 9), composer), null, keyboardOptions, keyboardActions,
                        expanded, elevation, 0, null, colors, composer, 12582912, 0, 3702616)
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-357451670)
                val style = (composer.consume(da_2.a) as Typography).j
                val state = this.itemState
                val value = state.getValue() as f3.v_2
                val colors = x0.g5_2.c(composer)
                val imeAction = if (expanded) 7 else 0
                val keyboardOptions = v0_2(maxLines, imeAction, 115)
                val onSelect = this.onSelect
                // Unlike the list branch, state is not a key here: only a new onSelect or
                // onDismiss rebuilds this action.
                val actionChanged = composer.changed(onSelect) or composer.changed(onDismiss)
                var action = composer.rememberedValue()
                if (actionChanged || action === empty) {
                    action = ae.k(26, onSelect, state, onDismiss)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                val keyboardActions = j0.u0_2(action as (Any?) -> Unit, null, 62)
                val fieldModifier = u1.d_2.k(b0.e2_2.d(baseModifier, 1.0F), focusRequester)
                // Remembered without keys: it is built from itemState on the first pass and then
                // kept.
                var onValueChange = composer.rememberedValue()
                if (onValueChange === empty) {
                    onValueChange = be.z_2(state, 18)
                    composer.updateRememberedValue(onValueChange)
                }
                @Suppress("UNCHECKED_CAST")
                e9_2.a(value, onValueChange as (Any?) -> Unit, fieldModifier, false, style, null, null, keyboardOptions, keyboardActions, expanded, elevation, 0, null, colors, composer, 48, 0, 3702616)
                composer.endReplaceGroup()
            }
            val footer = this.footer
            // Each outcome opens a group under its own key, and the shared endReplaceGroup closes
            // whichever was opened. The footer is invoked with 0 as its changed flags.
            if (footer == null) {
                composer.startReplaceGroup(-356420363)
            } else {
                composer.startReplaceGroup(-981328756)
                footer.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode only after the footer, so the footer is
            // the node's last child.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
