package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.Density;
import p1.q_2;
import p2.q1_2;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Modifier node holding three FiniteAnimationSpec slots and acting as its own parent data.
 */
public final class l_2 extends q_2 implements q1_2 {
    public FiniteAnimationSpec C;
    public FiniteAnimationSpec D;
    public FiniteAnimationSpec E;

    @Override // p2.q1_2
    public final Object z0(Density density, Object obj) {
        return this;
    }
}
