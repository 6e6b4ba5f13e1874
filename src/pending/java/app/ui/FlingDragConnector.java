/*
 * Sends scroll and fling deltas to a FastScrollState while a drag is in progress. isDragging is
 * the state shared by these callbacks: onPostScroll turns it on when the child consumed nothing
 * and the remaining delta is positive, while onPostFling and a negative delta when snapped to the
 * middle turn it off. Each delta is read from the lower 32 bits of the packed long as a float.
 */
package app.ui;

import app.scroll.FlingBehavior;
import app.units.VelocityUnpacker;
import app.continuation.Continuation;

public final class FlingDragConnector implements FlingBehavior {
    public final FastScrollState listener;
    /**
     * Persists across scroll events, so the pre-scroll pass for a later event sees the state left
     * by the previous post-scroll pass.
     */
    public boolean isDragging;

    public FlingDragConnector(FastScrollState listener) {
        this.listener = listener;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        FastScrollState s = this.listener;
        // A negative delta while the state is snapped to the middle ends the drag before the check
        // below.
        if (s.isSnappedToMiddle() && Float.intBitsToFloat((int)(available&0xffffffffL)) < 0.0f) this.isDragging = false;
        if (this.isDragging) {
            int i2 = source;
            // Only source 1 with a negative delta is taken here; it is handed to dragBy and the
            // full available value is returned as consumed.
            if (Float.intBitsToFloat((int)(available&0xffffffffL)) < 0.0f && i2 == 1) {
                s.dragBy(Float.intBitsToFloat((int)(available&0xffffffffL)));
                return available;
            }
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(long consumed, int source, long available) {
        // The drag starts when the child consumed exactly 0 and a positive delta is left, for
        // example consumed 0 and available 12 sets it; consumed 3 does not.
        if (!this.isDragging) this.isDragging = Float.intBitsToFloat((int)(consumed&0xffffffffL)) == 0.0f && Float.intBitsToFloat((int)(available&0xffffffffL)) > 0.0f;
        if (this.isDragging && source == 1) {
            this.listener.dragBy(Float.intBitsToFloat((int)(available&0xffffffffL)));
            return available;
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        // Always ends the drag and reports zero velocity, whatever was consumed.
        this.isDragging = false;
        return new VelocityUnpacker(0L);
    }

    @Override
    public final Object performFling(long initialVelocity, Continuation continuation) {
        long vel = initialVelocity;
        if (this.isDragging) {
            // When dragging, the velocity is negated before being given to onDragEnd and is
            // returned whole; otherwise 0 is returned, passing the fling on.
            float f = -VelocityUnpacker.unpack(vel);
            this.listener.onDragEnd(f, null);
        } else {
            vel = 0L;
        }
        return new VelocityUnpacker(vel);
    }
}
