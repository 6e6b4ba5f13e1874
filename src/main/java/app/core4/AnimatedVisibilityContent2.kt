/*
 * Shows a search bar as the content of an animated visibility block, and rebuilds it on each call
 * from the state it holds. The visibility state is read to set the bar's active flag and to choose
 * its container color. That color is combined with a divider color and input field colors from the
 * consumed color scheme into one colors value. The leading icon, trailing switch and results list
 * are each wrapped as composable slot content. All of these, with the callbacks and both focus
 * values, go to SearchBar.render.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4
import androidx.compose.runtime.h
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.getValue

import app.actions.ComposeSwitchLambda
import app.library.SongListContent2
import app.ui.SearchBar
import kotlinx.coroutines.CoroutineScope
import b0.a
import b0.c
import x0.B
import x0.I
import x0.a
import x0.q
import x0.s_3
import w1.a
import w1.b
import w1.f

class AnimatedVisibilityContent2(
    val modifier: b0.x_2,
    val enabled: Boolean,
    val theme: f3.v_2,
    val onBack: Function1<Any?, Any?>,
    val onSelect: Function1<Any?, Any?>,
    val onRetry: Function1<Any?, Any?>,
    val inputFocus: u1.y_2,
    val actionFocus: u1.y_2,
    val visibleState: androidx.compose.runtime.d1_2,
    val items: List<Any?>,
    val navigator: k8.y_2,
    val coroutineScope: CoroutineScope,
    val expandedState: x0.v1_2,
    val expandedState2: androidx.compose.runtime.d1_2,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.u_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: androidx.compose.runtime.u_2, flags: Int) {
        // This value only feeds the active flag of render; the color check below reads
        // visibleState again on its own.
        val active = visibleState.getValue() as Boolean
        val searchBarModifier = b0.d_2.K(
            b0.v_2.a.a(p1.o_2.b, p1.c_2.b),
            b0.d_2.h(0, 0.0F, 0.0F, 0.0F, 14),
        )
        val containerColor: Long
        // Both branches open a replace group with its own key so the composer can tell them apart
        // on recomposition; the first group stays empty because its color is a fixed value.
        if (enabled && visibleState.getValue() as Boolean) {
            composer.startReplaceGroup(1843104002)
            composer.endReplaceGroup()
            containerColor = w1.t_2.b
        } else {
            composer.startReplaceGroup(1843217152)
            // The consume sits inside the else group, so the color scheme is read only when the
            // bar is disabled or hidden.
            containerColor = (composer.consume(x0.w0_2.a) as x0.v0_2).I
            composer.endReplaceGroup()
        }
        val colorScheme = x0.w0_2.a
        val dividerColor = (composer.consume(colorScheme) as x0.v0_2).B
        val unspecified = w1.t_2.f
        val inputFieldColors = x0.b9_2.c(
            (composer.consume(colorScheme) as x0.v0_2).q, (composer.consume(colorScheme) as x0.v0_2).s_3, 0L,
            unspecified, unspecified, 0L, (composer.consume(colorScheme) as x0.v0_2).a, null, unspecified, unspecified,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 2147477196, 4095,
        )
        // Container, divider and input field colors travel to render as this single value.
        val colors = x0.q6_2(containerColor, dividerColor, inputFieldColors)
        // The leading slot gets the item list, the navigator, the coroutine scope and both
        // expanded states, so the icon's behaviour depends on state owned by this class.
        val leadingContent = j1.h_2.d(
            -410251425,
            SearchLeadingIcon(items, visibleState, onRetry, navigator, coroutineScope, expandedState, expandedState2),
            composer,
        )
        val trailingContent = j1.h_2.d(1973729470, ComposeSwitchLambda(22, theme, onBack, visibleState), composer)
        // The song list takes actionFocus before inputFocus, the reverse of the order passed to
        // render; keep each in its slot when editing either call.
        val resultsContent = j1.h_2.d(
            -1887443400,
            SongListContent2(theme, onBack, navigator, onSelect, onRetry, enabled, actionFocus, inputFocus),
            composer,
        )
        SearchBar.render(
            theme, onBack, onSelect, active, onRetry, searchBarModifier, false, SearchBarSlots.placeholder,
            leadingContent, trailingContent, null, colors, 0.0F, null, null, inputFocus, actionFocus, resultsContent,
            composer, 918552960,
        )
    }
}
