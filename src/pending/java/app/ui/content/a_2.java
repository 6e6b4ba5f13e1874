/*
 * Three static helpers each take an element from a layout-info list and return its index shifted
 * by one step. They add one when forward is true and subtract one otherwise. The instance fields
 * are separate mutable state.
 */
package app.ui.content;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

public final class a_2 {
    public static int a(e0.p_2 info, boolean forward) {
        if (forward) {
            // Example: when the element chosen by C0 has a = 9, the forward result is 10.
            return ((e0.q_2) mh.m_2.C0((List) info.m)).a + 1;
        } else {
            return ((e0.q_2) mh.m_2.u0((List) info.m)).a - 1;
        }
    }

    public static int b(q_2 info, boolean forward) {
        if (forward) {
            return ((r_2) mh.m_2.C0((List) info.k)).a + 1;
        } else {
            return ((r_2) mh.m_2.u0((List) info.k)).a - 1;
        }
    }

    public static int c(e0.p_2 info, boolean forward) {
        if (forward) {
            e0.q_2 lastRow = (e0.q_2) mh.m_2.C0((List) info.m);
            // Vertical orientation reads v and any other orientation reads w before the one-step
            // offset is applied.
            return (info.q == Orientation.Vertical ? lastRow.v : lastRow.w) + 1;
        } else {
            e0.q_2 firstRow = (e0.q_2) mh.m_2.u0((List) info.m);
            return (info.q == Orientation.Vertical ? firstRow.v : firstRow.w) - 1;
        }
    }

    public float d;
    public int a;
    public int c;
    public Object e;
    public boolean b;
}
