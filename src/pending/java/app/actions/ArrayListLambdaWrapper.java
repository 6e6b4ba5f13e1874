/*
 * Renders the queue menu from the captured items, list and two actions, using the composer it is
 * invoked with. The stored changed value has its low bit set before it goes through v_2.U, and the
 * defaults value is passed on unchanged. The kind has no effect on what is drawn.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListLambdaWrapper implements Function2 {
    // Identifies the call site; every kind renders the same content.
    public final int kind;
    public final ArrayList items;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final List list;
    /**
     * Changed value from the enclosing call. It is ORed with 1 at invoke, so 4 is passed as 5 and
     * 5 stays 5.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument to showQueueMenu.
     */
    public final int defaults;

    public ArrayListLambdaWrapper(ArrayList items, Function0 firstAction, Function0 secondAction, List list, int changed, int defaults, int kind) {
        this.kind = kind;
        this.items = items;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.list = list;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is taken from the invoke arguments; the second argument is ignored.
        MediaMenus.showQueueMenu(this.items, this.firstAction, this.secondAction, this.list, (Composer) obj, v_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
