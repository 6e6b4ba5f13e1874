/*
 * Composable body that draws a tinted, rounded box holding a play or pause icon, picked from the
 * isPlaying state. The composer and changed flags arrive through invoke. When the call may be
 * skipped, the output from the last pass is kept. Otherwise a layout node is created or reused,
 * given its measure policy, locals, key hash and modifier, and filled with the icon before the
 * node is closed. Every kind value runs the same steps.
 */
package app.player2;

import com.talvito.ellavan.R;

import app.prefs.IconResources;
import app.prefs.StringResources;

public final class PlayPauseButton implements kotlin.jvm.functions.Function2 {
    /**
     * Picks a switch branch in invoke; kind 0 and all other values produce the same output.
     */
    public final int kind;
    /**
     * Background colour for the rounded box, handed to the background modifier together with the
     * shape.
     */
    public final long tint;
    /**
     * Colour passed with the icon painter to tint the play or pause glyph.
     */
    public final long iconTint;
    /**
     * Read during composition, so a change to it recomposes the button and swaps the icon.
     */
    public final androidx.compose.runtime.State isPlaying;

    public PlayPauseButton(long tint, long iconTint, androidx.compose.runtime.MutableState isPlaying, int kind) {
        this.kind = kind;
        this.tint = tint;
        this.iconTint = iconTint;
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // Low flag bits equal to 2 count as no change; the composer then decides whether
                // to run the body or skip to the group end, with bit 0 passed as the second
                // argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Modifier boxModifier = b0.e2_2.l(p1.o_2.b, 64);
                    long j = this.tint;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = i0.e_2.a();
                    androidx.compose.ui.Modifier backgroundModifier = v.n_2.f(boxModifier, j, shape);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.q_2.d(p1.c_2.e, false);
                    // The compound key hash is captured before the node starts and is handed to
                    // the node setup below.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    // Produces the materialized form of the background modifier for this composer
                    // position, which is attached to the node last.
                    androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composer, backgroundModifier);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    // Reusable node group: a fresh node is built from the constructor only while
                    // new content is being inserted. On recomposition the existing node is reused,
                    // and the endNode call below must pair with this start.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals and key hash are set first, and the
                    // materialized modifier goes in last.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, compositionLocals);
                    androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier);
                    // Shows the pause drawable while isPlaying is true and the play drawable
                    // otherwise, labelled with the cd_play_pause string and tinted with iconTint;
                    // the trailing integers are fixed flags.
                    x0.l2.a(IconResources.painter(((Boolean) this.isPlaying.getValue()).booleanValue() ? R.drawable.pause : R.drawable.play, composer, 0), StringResources.get(R.string.cd_play_pause, composer), b0.e2_2.l(p1.o_2.b, 32), this.iconTint, composer, 392, 0);
                    composer.endNode();
                } else {
                    // Skipped pass: the slot table moves past this group, and the node drawn
                    // earlier stays as it is.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            // Same body as kind 0, used for every other kind value.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    androidx.compose.ui.Modifier boxModifier2 = b0.e2_2.l(p1.o_2.b, 64);
                    long j2 = this.tint;
                    androidx.compose.foundation.shape.RoundedCornerShape shape2 = i0.e_2.a();
                    androidx.compose.ui.Modifier backgroundModifier2 = v.n_2.f(boxModifier2, j2, shape2);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = b0.q_2.d(p1.c_2.e, false);
                    int hashCode2 = Long.hashCode(composer2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap compositionLocals2 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier2 = p1.a_2.c(composer2, backgroundModifier2);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 constructor2 = p2.g_2.b;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer2, measurePolicy2);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer2, compositionLocals2);
                    androidx.compose.runtime.v_2.A(composer2, hashCode2, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer2);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer2, materializedModifier2);
                    x0.l2.a(IconResources.painter(((Boolean) this.isPlaying.getValue()).booleanValue() ? R.drawable.pause : R.drawable.play, composer2, 0), StringResources.get(R.string.cd_play_pause, composer2), b0.e2_2.l(p1.o_2.b, 32), this.iconTint, composer2, 392, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return lh.a0_2.a;
        }
    }
}
