/*
 * Emits an outer layout node holding one weighted, focus-aware box, and inside that box passes the
 * nav controller, a start route and a graph builder to AlbumMapper.navHost. The start route comes
 * from the saved or default start screen. The nested scroll connection depends on whether the
 * current back-stack entry is a top-level screen. The four transition objects and the graph
 * builder are remembered so they are rebuilt only when their inputs change. Both nodes follow the
 * same create-or-reuse and write order and are closed at the end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4
import androidx.compose.runtime.p
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k
import androidx.compose.runtime.q
import k8.b
import k8.e

import app.artist.WhitelistActions
import app.focus.FocusCallbacks
import app.prefs.AlbumMapper
import app.prefs.HomeViewModel2
import androidx.compose.material3.TopAppBarScrollBehavior
import app.settings.ArtistDetailsAction
import app.settings.StartScreen
import app.ui2.HomeTab.home as HomeTab
import app.ui2.LibraryTab.libraryTab as LibraryTab
import app.ui2.Screen

import com.talvito.ellavan.MainActivity
import b0.a

class TabRowContent(
    private val boxFocusRequester: u1.y_2,
    private val focusCallbackRequester: u1.y_2,
    private val savedStartScreen: StartScreen?,
    private val defaultStartScreen: StartScreen,
    private val topLevelScreens: List<Screen>,
    private val forceTopLevelScroll: Boolean,
    private val topLevelScrollState: TopAppBarScrollBehavior,
    private val nestedScrollState: TopAppBarScrollBehavior,
    private val navController: k8.y_2,
    private val activity: MainActivity,
    private val homeViewModel: HomeViewModel2,
    private val currentBackStackEntry: androidx.compose.runtime.MutableState<k8.i_2?>,
) : Function3<b0.t1_2, androidx.compose.runtime.u_2, Int, Unit> {
    override fun invoke(it: b0.t1_2, composer: androidx.compose.runtime.u_2, changed: Int) {
        // The body runs unless the changed bits masked with 0x11 equal exactly 16 and the composer
        // may skip: changed 0x10 gives 16 and can skip to the group end, while 0x11 gives 17,
        // which counts as changed.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Outer layout node
            val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = p1.a_2.c(composer, b0.e2_2.c)
            val nodeFactory = p2.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.f
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy)
            val setLocals = p2.g_2.e
            androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocals)
            val setKeyHash = p2.g_2.g
            androidx.compose.runtime.v_2.A(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = p2.g_2.h
            androidx.compose.runtime.v_2.M(applyKeyHash, composer)
            val setModifier = p2.g_2.d
            androidx.compose.runtime.v_2.Q(setModifier, composer, rowModifier)
            // The weight is the constant 1.0f, so this check always passes; the weight and true
            // flag are then combined with boxFocusRequester.
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = u1.d_2.k(b0.k1_2(1.0f, true), boxFocusRequester)
            val empty = androidx.compose.runtime.p_2.a
            // Remembered with no key, so the FocusCallbacks built from the first
            // focusCallbackRequester is kept on later recompositions even if a different requester
            // is passed.
            var focusCallback = composer.rememberedValue()
            if (focusCallback == empty) {
                focusCallback = FocusCallbacks(focusCallbackRequester, 14)
                composer.updateRememberedValue(focusCallback)
            }
            val boxModifier = v.n_2.q(u1.d_2.i(weighted, focusCallback as FocusCallbacks), 3)

            // Weighted box holding the navigation host
            val boxPolicy = b0.q_2.d(p1.c_2.a, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = p1.a_2.c(composer, boxModifier)
            // The box node is nested inside the outer node, so the two endNode calls at the bottom
            // close the box first and then the outer node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, composer, boxLocals)
            s.x0_2.p(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            androidx.compose.runtime.v_2.Q(setModifier, composer, boxMaterialized)

            // A null saved screen falls back to the default; ordinal 0 maps to HomeTab, 2 to
            // LibraryTab, and any other ordinal, such as 1, also to HomeTab.
            val startScreen = savedStartScreen ?: defaultStartScreen
            val startRoute = (when (startScreen.ordinal) {
                0 -> HomeTab

                2 -> LibraryTab

                else -> HomeTab
            }).route
            // Compares each screen's route with the current entry's destination route, and with no
            // current entry the comparison is against null. Reading the state here means a new
            // back-stack entry triggers recomposition and a fresh choice.
            val isCurrentTopLevel = topLevelScreens.any { screen ->
                screen.route == currentBackStackEntry.value?.b?.let { entryDestination -> entryDestination.b.e as String? }
            }
            // Top-level screens (or the forced mode) use the top-level scroll connection
            val destination = if (isCurrentTopLevel || forceTopLevelScroll) {
                topLevelScrollState.nestedScrollConnection
            } else {
                nestedScrollState.nestedScrollConnection
            }
            val navHostModifier = i2.f_2.a(p1.o_2.b, destination, null)

            // Each transition occupies its own remembered slot and is rebuilt only when the
            // topLevelScreens instance changes; rememberedValue reads slots by position, so these
            // four blocks must keep their order.
            val enterChanged = composer.changedInstance(topLevelScreens)
            var enterTransition = composer.rememberedValue()
            if (enterChanged || enterTransition == empty) {
                enterTransition = WhitelistActions(5, topLevelScreens)
                composer.updateRememberedValue(enterTransition)
            }
            val exitChanged = composer.changedInstance(topLevelScreens)
            var exitTransition = composer.rememberedValue()
            if (exitChanged || exitTransition == empty) {
                exitTransition = WhitelistActions(6, topLevelScreens)
                composer.updateRememberedValue(exitTransition)
            }
            val popEnterChanged = composer.changedInstance(topLevelScreens)
            var popEnterTransition = composer.rememberedValue()
            if (popEnterChanged || popEnterTransition == empty) {
                popEnterTransition = WhitelistActions(7, topLevelScreens)
                composer.updateRememberedValue(popEnterTransition)
            }
            val popExitChanged = composer.changedInstance(topLevelScreens)
            var popExitTransition = composer.rememberedValue()
            if (popExitChanged || popExitTransition == empty) {
                popExitTransition = WhitelistActions(8, topLevelScreens)
                composer.updateRememberedValue(popExitTransition)
            }
            // The non-short-circuit or calls every changed check, so each records its value in its
            // slot; the builder is rebuilt when any of the five inputs differs.
            val builderChanged = composer.changedInstance(navController) or composer.changed(nestedScrollState) or
                composer.changed(topLevelScrollState) or composer.changedInstance(activity) or composer.changedInstance(homeViewModel)
            var graphBuilder = composer.rememberedValue()
            if (builderChanged || graphBuilder == empty) {
                graphBuilder = ArtistDetailsAction(navController, nestedScrollState, topLevelScrollState, activity, homeViewModel, 16)
                composer.updateRememberedValue(graphBuilder)
            }
            // The fourth argument is null and the last is 0; the rest are the start route, scroll
            // modifier, remembered transitions and builder.
            AlbumMapper.navHost(
                navController,
                startRoute,
                navHostModifier,
                null,
                enterTransition as WhitelistActions,
                exitTransition as WhitelistActions,
                popEnterTransition as WhitelistActions,
                popExitTransition as WhitelistActions,
                graphBuilder as ArtistDetailsAction,
                composer,
                0,
            )
            composer.endNode()
            composer.endNode()
        } else {
            // When skipped, the output from the previous composition stays in place.
            composer.skipToGroupEnd()
        }
    }
}
