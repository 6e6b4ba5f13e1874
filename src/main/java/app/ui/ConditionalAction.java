/*
 * Invokes the wrapped action conditionally: variant 0 runs it only when condition is false, and
 * any other variant runs it only when condition is true.
 */
package app.ui;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean condition;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalAction(boolean condition, kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The result is the same in every case, so callers cannot tell from it whether the action
        // ran.
        switch (this.variant) {
            case 0:
                if (!this.condition) {
                    this.action.invoke();
                }
                return lh.a0_2.a;
            default:
                if (this.condition) {
                    this.action.invoke();
                }
                return lh.a0_2.a;
        }
    }
}
