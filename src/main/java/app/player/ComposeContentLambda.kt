/*
 * Draws one bottom-navigation row. `invoke` picks a body by the `kind` given to the constructor,
 * and only kind 13 has one: `renderNavItems`, which casts the four captures back to the tab list,
 * the navigate callback, the controller and the current-entry state. For each tab it decides
 * whether the tab is selected by walking the current destination's hierarchy. It then remembers
 * one click action per tab and passes the row scope, the selection, the action, and icon and label
 * content to `x0.p4.b`.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.StringResources
import app.library.NavItem
import app.navbar.NavIcon
import app.navbar.NavLabel
import app.ui2.NavigationAction
import k8.b
import k8.e

/**
 * Interim: the first commit's R8-merged `ComposeContentLambda` (src/pending/java/app/player/ComposeContentLambda.kt)
 * compiles only whole, and its other kinds lack some 35 classes of other screens. This holds kind 13 alone (the bottom
 * tabs, SelectionContent's call), with the code's constructor for that call and kind 13's own lowered body
 * (renderNavItems); it goes once the code's merged class compiles.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed at construction; it decides which body `invoke` runs, and only 13 is handled here.
     */
    private val kind: Int
    private val capture0: Any?
    private val capture1: Any?
    private val capture2: Any?
    private val capture3: Any?

    constructor(first: Any?, second: Any?, third: Any?, state: MutableState<*>, kind: Int) {
        // Slots are not filled in argument order: the third argument lands in `capture3` and the
        // state in `capture2`, which is exactly where `renderNavItems` reads them, so both sides
        // must change together.
        this.kind = kind
        this.capture0 = first
        this.capture1 = second
        this.capture3 = third
        this.capture2 = state
    }

    /**
     * The scope, composer and changed flags pass through untouched; kind 13 yields Unit, and any
     * other kind throws `IllegalStateException` from `error`.
     */
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? = when (kind) {
        13 -> renderNavItems(scope, composerParam, changedParam)
        else -> error("ComposeContentLambda kind $kind stays in src/pending")
    }

    private fun renderNavItems(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val tabs = capture0 as List<*>
        val onNavigate = capture1 as Function1<*, *>
        val navController = capture3 as k8.y_2
        val currentEntry = capture2 as State<*>
        val row = scope as b0.b2_2
        val composer = composerParam as Composer
        val changedFlags = changedParam as Int
        // When both bits of 6 are clear, the caller left the row's change state open, so the
        // composer is asked: 4 if the row changed, 2 if not. For example, `changedFlags` 0 with an
        // unchanged row becomes 2.
        val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(row)) 4 else 2) else changedFlags
        // With flags 2, `(2 and 0x13)` is 2, not 18, so parameters count as changed and the body
        // runs; only a masked value of exactly 18 lets the composer skip the whole group.
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        for (item in tabs) {
            val tab = item as NavItem
            // Reading the state's value during composition subscribes this body to it, so a new
            // current entry recomposes the row and re-evaluates every tab.
            val entry = currentEntry.value as k8.i_2?
            // the search tab also stays selected on its nested "search/..." routes
            var selected = false
            val destination = entry?.b
            if (destination != null) {
                val iterator = StringResources.hierarchy(destination).iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as k8.t_2
                    // A node matches on an exact route; otherwise only the "search" tab gets a
                    // second chance, and a null route never matches. For example, node route
                    // "search/album" selects the search tab but no tab whose route is "album". The
                    // first match ends the walk.
                    if ((node.b.e as String?) != tab.route) {
                        if (tab.route != "search") continue
                        val route = node.b.e as String?
                        if (route == null || !route.startsWith("search/", false)) continue
                    }
                    selected = true
                    break
                }
            }
            // The click action is rebuilt only when the tab, callback or controller changes, or on
            // first composition; each loop pass uses its own remembered slot in tab order.
            val changed = composer.changed(tab) or composer.changed(onNavigate) or composer.changedInstance(navController)
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) { onClick = NavigationAction(3, tab, onNavigate, navController); composer.updateRememberedValue(onClick) }
            // `flags and 0xe` forwards the row's changed bits, ORed with the fixed `0x180c00` for
            // the other arguments.
            x0.p4.b(row, selected, onClick as () -> Unit, j1.h_2.d(-163991511, NavIcon(selected, tab, 1), composer), null, false,
                j1.h_2.d(82471494, NavLabel(tab, 0), composer), false, null, composer, (flags and 0xe) or 0x180c00)
        }
    }
}
