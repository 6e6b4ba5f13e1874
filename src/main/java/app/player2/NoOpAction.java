/*
 * Supplies two shared do-nothing zero-argument functions, NO_OP with index 0 and NO_OP_ALT with
 * index 1, both returning Unit.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction NO_OP;
    public static final NoOpAction NO_OP_ALT;
    public final int index;

    static {
        final NoOpAction anonymousClass1 = new NoOpAction(0);
        NO_OP = anonymousClass1;
        final NoOpAction anonymousClass2 = new NoOpAction(1);
        NO_OP_ALT = anonymousClass2;
    }

    public NoOpAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit, so the index never changes the result, including any value
        // other than 0 or 1 passed to the public constructor.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
