/*
 * Emits one layout node and, inside it, calls x0.i_2.b with a title slot, a navigation icon slot
 * and an actions slot, forming the content of an AnimatedVisibility block. The node is built by
 * hand in a fixed order: create or reuse, write the measure policy, composition locals, key hash
 * and modifier, then close it. NavigationIconContent and TopBarActionsContent receive the same
 * navController, onItemAction, scope, activeState and three shared focus requesters, so both slots
 * act on the same objects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k

import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.FastScrollState
import app.theme.defaultChipColors
import app.topbar.TopBarTitleContent

import com.talvito.ellavan.MainActivity

import kotlinx.coroutines.CoroutineScope

class AnimatedVisibilityContent(
    private val windowInsets: androidx.compose.foundation.layout.WindowInsets,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val titleId: Int?,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val items: List<app.ui2.TabItem>,
    private val itemsState: androidx.compose.runtime.MutableState<*>,
    private val onItemAction: (Any?) -> Unit,
    private val navController: k8.y_2,
    private val topBarState: x0.v1_2,
    private val activeState: androidx.compose.runtime.MutableState<*>,
    private val firstSharedFocusRequester: u1.y_2,
    private val secondSharedFocusRequester: u1.y_2,
    private val thirdSharedFocusRequester: u1.y_2,
    private val navigationIconFocusRequester: u1.y_2,
    private val actionsEnabled: Boolean,
    private val fastScrollState: FastScrollState,
    private val actionsFocusRequester: u1.y_2,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.u_2, Int, Unit> {
    /**
     * The changed bitmask is never checked, so the whole body runs each time the lambda is
     * invoked.
     */
    override fun invoke(visibilityScope: androidx.compose.animation.AnimatedVisibilityScope, composer: androidx.compose.runtime.u_2, changed: Int) {
        // Layout node hosting the top app bar
        val measurePolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
        // The key hash and locals map are read before the node starts and are written onto it
        // below.
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap
        val modifier = p1.o_2.b
        val materialized = p1.a_2.c(composer, modifier)
        val nodeFactory = p2.g_2.b
        // When inserting, the composer builds a fresh node from nodeFactory; on recomposition
        // useNode reuses the node already at this position.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
        androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        val colors = defaultChipColors(composer)
        // The two side flags are joined with a bitwise or, so the window insets are limited to
        // those sides together before being applied to the modifier.
        val insetSides = b0.d_2.d or b0.d_2.e
        val topBarModifier = b0.d_2.K(modifier, b0.m1_2(windowInsets, insetSides))
        // Arguments are positional: the three keyed slots, modifier, 0.0f, null, colors, scroll
        // behavior, composer and two trailing integers; reordering them hands values to the wrong
        // parameters.
        x0.i_2.b(
            j1.h_2.d(1968721694, TopBarTitleContent(21, titleId, activity, scope), composer),
            topBarModifier,
            j1.h_2.d(
                229047516,
                NavigationIconContent(
                    items,
                    itemsState,
                    onItemAction,
                    navController,
                    scope,
                    topBarState,
                    activeState,
                    firstSharedFocusRequester,
                    secondSharedFocusRequester,
                    thirdSharedFocusRequester,
                    navigationIconFocusRequester,
                ),
                composer,
            ),
            j1.h_2.d(
                881113875,
                TopBarActionsContent(
                    actionsEnabled,
                    navController,
                    onItemAction,
                    scope,
                    fastScrollState,
                    secondSharedFocusRequester,
                    activeState,
                    actionsFocusRequester,
                    firstSharedFocusRequester,
                    thirdSharedFocusRequester,
                ),
                composer,
            ),
            0.0f,
            null,
            colors,
            scrollBehavior,
            composer,
            3462,
            48,
        )
        // Closes the node opened by startReusableNode; the two calls must stay paired.
        composer.endNode()
    }
}
