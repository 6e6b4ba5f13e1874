/*
 * Attaches a k modifier built from three animation specs to a given modifier. All three specs
 * share the 0 and 400 arguments, and only the middle one gets an explicit Offset.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.k;
import animation.AnimationSpecs;
import animation.TrackState;
import androidx.compose.ui.Modifier;
import units.Offset;

public final class LazyListLayoutFactory {
    public static final LazyListLayoutFactory INSTANCE = new LazyListLayoutFactory();

    public static Modifier createLayoutModifier$default(LazyListLayoutFactory lazyListLayoutFactory, Modifier modifier) {
        TrackState playerDockAnimations1 = AnimationSpecs.animationSpec(0.0f, 400.0f, null, 5);
        long one = 1;
        // 1 packed into both 32-bit halves
        TrackState playerDockAnimations2 = AnimationSpecs.animationSpec(0.0f, 400.0f, new Offset(one & 4294967295L | one << 32), 1);
        TrackState playerDockAnimations3 = AnimationSpecs.animationSpec(0.0f, 400.0f, null, 5);
        // getClass() throws NullPointerException on a null factory before the modifier is touched.
        lazyListLayoutFactory.getClass();
        // then keeps the incoming modifier first and appends the new element after it.
        return modifier.then(new k(playerDockAnimations1, playerDockAnimations2, playerDockAnimations3));
    }
}
