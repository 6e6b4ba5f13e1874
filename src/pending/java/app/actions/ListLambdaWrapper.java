/*
 * Renders the queue selection from two captured lists and two actions, using the composer it is
 * invoked with. The stored changed value has its low bit set before it goes through v_2.U. The
 * kind does not change what is drawn.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class ListLambdaWrapper implements Function2 {
    // Identifies the call site; every kind renders the same content.
    public final int kind;
    public final List first;
    public final List second;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Changed value from the enclosing call. It is ORed with 1 at invoke, so 6 is passed as 7 and
     * 7 stays 7.
     */
    public final int changed;

    public ListLambdaWrapper(List first, List second, Function0 firstAction, Function0 secondAction, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The lists and actions are passed in constructor order. The second invoke argument is
        // ignored.
        MediaMenus.showQueueSelection(this.first, this.second, this.firstAction, this.secondAction, (Composer) obj, v_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
