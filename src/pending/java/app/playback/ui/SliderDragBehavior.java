/*
 * Drag handling backed by a TopAppBarScrollBehavior whose node is a SliderNode. Each drag moves
 * the node's position by the vertical delta when canDrag allows it; dragBy and fling always return
 * 0.
 */
package app.playback.ui;

import kotlin.jvm.functions.Function0;

import app.core3.SliderNode;
import androidx.compose.material3.TopAppBarScrollBehavior;

import gestures.FlingBehavior;

public final class SliderDragBehavior implements FlingBehavior {
    public final TopAppBarScrollBehavior state;

    public SliderDragBehavior(TopAppBarScrollBehavior state) {
        this.state = state;
    }

    @Override
    public final long dragBy(long j, int i, long j2) {
        TopAppBarScrollBehavior sliderState = this.state;
        SliderNode node = (SliderNode) sliderState.node;
        Function0 function0 = (Function0) sliderState.canDrag;
        boolean z = ((Boolean) function0.invoke()).booleanValue();
        // When dragging is not allowed, nothing on the node changes.
        if (!z) {
            return 0;
        } else {
            float j2a = node.offset.j();
            // The low 32 bits of the packed value hold the vertical component
            float j3 = Float.intBitsToFloat((int) (j & 4294967295L));
            node.offset.k(j2a + j3);
            // At either end of the range, a zero vertical delta combined with a positive vertical
            // value in j2 passes 0 to offset.k.
            if (node.getPosition() == 0.0f || node.getPosition() == node.limit) {
                j3 = Float.intBitsToFloat((int) (j & 4294967295L));
                if (j3 == 0.0f) {
                    j3 = Float.intBitsToFloat((int) (j2 & 4294967295L));
                    if (j3 > 0.0f) {
                        node.offset.k(0.0f);
                    }
                }
            }

            j2a = node.getPosition();
            j3 = Float.intBitsToFloat((int) (j & 4294967295L));
            // Example: a position of 10 and a vertical delta of -3 set the position to 7.
            node.setPosition(j2a + j3);
            return 0;
        }
    }

    @Override
    public final long fling(int i, long j) {
        return 0;
    }
}
