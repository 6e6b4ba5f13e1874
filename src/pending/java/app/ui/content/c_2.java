/*
 * Builds Modifiers from a holder of two mutable integer states. a adds lazy-item animation using
 * three specs built with 400 as their second argument. b and c wrap the primary state, b together
 * with the secondary state and c alone.
 */
package app.ui.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class c_2 {
    public MutableIntState a;
    public MutableIntState b;

    public static Modifier a(c_2 this_, Modifier modifier) {
        FiniteAnimationSpec fadeSpec = t.c_2.r(0f, 400f, null, 5);
        long one = 1;
        // The threshold value packs 1 into both the high and the low 32-bit halves of a long.
        FiniteAnimationSpec slideSpec = t.c_2.r(0f, 400f, n3.j_2.box(one & 0xffffffffL | one << 32), 1);
        FiniteAnimationSpec sizeSpec = t.c_2.r(0f, 400f, null, 5);
        // Calling getClass forces a NullPointerException when this_ is null, even though this_ is
        // not otherwise used.
        this_.getClass();
        return modifier.then(new androidx.compose.foundation.lazy.layout.k(fadeSpec, slideSpec, sizeSpec));
    }

    public static Modifier b(c_2 this_) {
        MutableIntState primary = this_.a;
        MutableIntState secondary = this_.b;
        return new d0_2(primary, secondary);
    }

    public static Modifier c(c_2 this_) {
        MutableIntState primary = this_.a;
        // Passing null means only the primary state drives the resulting modifier.
        MutableIntState secondary = null;
        return new d0_2(primary, secondary);
    }
}
