// s.w_2 -> androidx.compose.animation.AnimatedVisibilityKt (c = AnimatedVisibility), with R8-merged CrossfadeKt (f = Crossfade)
package s;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class w_2 {
    private w_2() {}

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) with its $default mask. */
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, mask);
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content) with its $default mask. */
    public static void f(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label,
            Function3 content, Composer composer, int changed, int mask) {
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed, mask);
    }
}
