/*
 * Composes a full-size box filled with color and, depending on mode, places an animated backdrop
 * inside it. Ordinal 1 passes gradientColors to s.h_2.a with the label "gradientBackground" and
 * GradientBackgroundContent; ordinal 2 passes the thumbnail URL of the MediaMetadata held in
 * lyricsState with BlurBackgroundContent; any other ordinal adds nothing. Each transition from
 * t.y1_2 is built once and kept in the composer's remembered slot, so recompositions reuse it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k

import android.content.Context
import app.settings.BackgroundStyle
import app.paging.MediaMetadata
import b0.a
import b0.c

class BottomSheetContent3(
    val color: Long,
    val mode: BackgroundStyle,
    val gradientColors: List<*>,
    val lyricsState: androidx.compose.runtime.d1_2,
    val blurRadius: Float,
    val context: Context,
    val blurEnabled: Boolean,
) : ai.f_2 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as b0.u_2
        val composerImpl = composer as androidx.compose.runtime.u_2
        val flags = changed as Int
        // When changed masked with 0x11 equals 16, the first argument is false and the composer
        // may skip the whole box.
        if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val fillMaxSize = b0.e2_2.c
            val rectangle = w1.a0_2.b
            val modifier = v.n_2.f(fillMaxSize, color, rectangle)
            val measurePolicy = b0.q_2.d(p1.c_2.a, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = p1.a_2.c(composerImpl, modifier)
            val factory = p2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.k(factory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl, measurePolicy)
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl, localMap)
            androidx.compose.runtime.v_2.A(composerImpl, keyHash, p2.g_2.g)
            androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl)
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl, materialized)
            // mode is matched by ordinal, not by constant, so reordering BackgroundStyle changes
            // which background is drawn.
            val ordinal = mode.ordinal
            val radius = blurRadius
            val empty = androidx.compose.runtime.p_2.a
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // An empty keyed group keeps the group structure distinct from the other two
                    // branches when mode switches.
                    composerImpl.startReplaceGroup(-902671503)
                    composerImpl.endReplaceGroup()
                    val style = BackgroundStyle.DEFAULT
                } else {
                    composerImpl.startReplaceGroup(-905277859)
                    // A null metadata or a missing thumbnailUrl still reaches s.h_2.a as a null
                    // target.
                    val metadata = lyricsState.value as MediaMetadata?
                    val thumbnailUrl = metadata?.thumbnailUrl
                    // rememberedValue returns the p_2.a sentinel on first composition; only then
                    // is t.y1_2(19) built and stored, and later passes reuse that instance.
                    var transition = composerImpl.rememberedValue()
                    if (transition === empty) {
                        transition = t.y1_2(19)
                        composerImpl.updateRememberedValue(transition)
                    }
                    // BlurBackgroundContent captures radius, context and blurEnabled and is
                    // wrapped by j1.h_2.d under a fixed key.
                    s.h_2.a(thumbnailUrl, null, transition as ai.c_2, null, "blurBackground", null,
                        j1.h_2.d(-1767148638, BlurBackgroundContent(radius, context, blurEnabled), composerImpl),
                        composerImpl, 1597824, 42)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.startReplaceGroup(-903594466)
                var transition = composerImpl.rememberedValue()
                if (transition === empty) {
                    // The same remember-once pattern, with argument 21, inside this branch's own
                    // group.
                    transition = t.y1_2(21)
                    composerImpl.updateRememberedValue(transition)
                }
                val transitionSpec = transition as ai.c_2
                val gradientContent = j1.h_2.d(1939590956, GradientBackgroundContent(0, radius), composerImpl)
                s.h_2.a(gradientColors, null, transitionSpec, null, "gradientBackground", null, gradientContent,
                    composerImpl, 1597824, 42)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return lh.a0_2.a
    }
}
