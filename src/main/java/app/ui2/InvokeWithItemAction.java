/*
 * Wraps a one-argument callback and a YTItem into a no-argument function; invoke passes the stored
 * item to the callback and returns Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.obdenix.innertube.models.YTItem;

import kotlin.Unit;

public final class InvokeWithItemAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final YTItem item;

    public InvokeWithItemAction(Function1 action, YTItem item, int i) {
        this.kind = i;
        this.action = action;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so any kind value, including ones other than 0, runs
        // the callback exactly once with item.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
