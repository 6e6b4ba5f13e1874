package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.Density;
import p1.q_2;
import p2.q1_2;
import t.b1_2;

/**
 * Modifier node holding three b1_2 slots and acting as its own parent data.
 */
public final class l_2 extends q_2 implements q1_2 {
    public b1_2 C;
    public b1_2 D;
    public b1_2 E;

    @Override // p2.q1_2
    public final Object z0(Density density, Object obj) {
        return this;
    }
}
