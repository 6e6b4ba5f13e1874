/*
 * Pairs an integer with a one-argument function, both fixed at construction.
 */
package d;

import kotlin.jvm.functions.Function1;

public final class d0_2 {
    public final int a;
    public final Function1 b;

    public d0_2(int index, Function1 action) {
        this.a = index;
        this.b = action;
    }
}
