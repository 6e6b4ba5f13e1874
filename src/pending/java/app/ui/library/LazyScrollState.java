/*
 * Mutable holder of scroll state: the frame function given at construction, a velocity, an
 * optional PlayerContent animation and a packed position.
 */
package app.ui.library;

import kotlin.jvm.functions.Function2;
import units.ConstraintsKt;

public final class LazyScrollState {
    public final Function2 frameClock;
    public float velocity;
    public PlayerContent animation = null;
    public long position = ConstraintsKt.createConstraints(0, 0, 15);

    public LazyScrollState(Function2 suspendFunction2) {
        this.frameClock = suspendFunction2;
    }
}
