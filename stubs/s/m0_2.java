// s.m0_2 -> androidx.compose.animation.EnterExitTransitionKt (e/f = fadeIn/fadeOut, l/n = slideInVertically/slideOutVertically, each with its $default mask)
package s;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class m0_2 {
    private m0_2() {}

    public static EnterTransition e(FiniteAnimationSpec animationSpec, int mask) {
        return EnterExitTransitionKt.fadeIn$default(animationSpec, 0f, mask, null);
    }

    public static ExitTransition f(FiniteAnimationSpec animationSpec, int mask) {
        return EnterExitTransitionKt.fadeOut$default(animationSpec, 0f, mask, null);
    }

    public static EnterTransition l(int mask, Function1 initialOffsetY) {
        return EnterExitTransitionKt.slideInVertically$default(null, initialOffsetY, mask, null);
    }

    public static ExitTransition n(int mask, Function1 targetOffsetY) {
        return EnterExitTransitionKt.slideOutVertically$default(null, targetOffsetY, mask, null);
    }
}
