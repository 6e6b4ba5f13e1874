/*
 * Hides the captured DialogState, then runs the wrapped Function0, and returns lh.a0_2.a. Both
 * switch branches do the same work, so the value of kind does not change the outcome.
 */
package app.search;

import app.ui.DialogState;

public final class FlagThenAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final DialogState state;
    public final kotlin.jvm.functions.Function0 next;

    public FlagThenAction(DialogState state, kotlin.jvm.functions.Function0 next, int kind) {
        this.kind = kind;
        this.state = state;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                // The dialog is marked invisible before next runs, so the follow-up action already
                // sees it hidden.
                state.setVisible(false);
                next.invoke();
                return lh.a0_2.a;
            }
            default: {
                state.setVisible(false);
                next.invoke();
                return lh.a0_2.a;
            }
        }
    }
}
