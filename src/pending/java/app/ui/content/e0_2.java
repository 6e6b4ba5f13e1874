/*
 * Measures its child with size caps taken from two optional integer states, each scaled by the
 * fraction C. A missing state, or one holding Integer.MAX_VALUE, leaves that dimension to the
 * incoming constraints. The child is reported and placed at its measured size.
 */
package app.ui.content;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import n2.i1_2;
import androidx.compose.ui.layout.Measurable;
import n2.r0_2;
import androidx.compose.ui.layout.MeasureScope;

public final class e0_2 extends Modifier.Node implements p2.w_2 {
    public float C;
    public State D;
    public State E;

    @Override
    public final r0_2 c(MeasureScope scope, Measurable measurable, long j) {
        int maxWidth = Integer.MAX_VALUE;
        if (this.D != null && ((Number) this.D.getValue()).intValue() != Integer.MAX_VALUE) {
            // Example: D = 200 and C = 0.5 give round(100.0) = 100.
            maxWidth = Math.round(((Number) this.D.getValue()).floatValue() * this.C);
        }
        int maxHeight = Integer.MAX_VALUE;
        if (this.E != null && ((Number) this.E.getValue()).intValue() != Integer.MAX_VALUE) {
            maxHeight = Math.round(((Number) this.E.getValue()).floatValue() * this.C);
        }
        // A capped dimension passes the same value in both of its slots to b_2.a. An uncapped one
        // fills both slots from a_2 readings of the incoming constraints j.
        int maxWidthConstrained = maxWidth != Integer.MAX_VALUE ? maxWidth : n3.a_2.j(j);
        if (maxWidth == Integer.MAX_VALUE) {
            maxWidth = n3.a_2.h(j);
        }
        int maxHeightConstrained = maxHeight != Integer.MAX_VALUE ? maxHeight : n3.a_2.i(j);
        if (maxHeight == Integer.MAX_VALUE) {
            maxHeight = n3.a_2.g(j);
        }
        long finalConstraints = n3.b_2.a(maxWidthConstrained, maxWidth, maxHeightConstrained, maxHeight);
        i1_2 measured = measurable.C(finalConstraints);
        int resultWidth = measured.a;
        int height = measured.b;
        // The measured child is wrapped in a placement action, and the node reports the child's
        // own width and height.
        return scope.u0(resultWidth, height, mh.s_2.a, new androidx.compose.foundation.lazy.layout.p_2(measured, 6));
    }
}
