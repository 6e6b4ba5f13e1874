package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Invokes [handler] with the item next to [item] in [items]: the previous
 * one for variant 0, the following one otherwise.
 *
 * @param handler the handler to invoke with the resolved item
 * @param items the list searched with [List.indexOf]
 * @param item the current item
 */
public final class AdjacentItemAction implements Function0 {
    /**
     * 0 picks the previous element; any other value picks the next.
     */
    public final int $$arity;
    public final Function1 handler;
    public final List<Number> items;
    public final Number item;

    public AdjacentItemAction(
        final Function1 handler,
        final List<Number> items,
        final Number item,
        final int arity
    ) {
        this.$$arity = arity;
        this.handler = handler;
        this.items = items;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                Number item = this.item;
                List<Number> items = this.items;
                // The first occurrence is used; if item is absent or first, the index is -1 or
                // less and get throws IndexOutOfBoundsException.
                Object previous = items.get(items.indexOf(item) - 1);
                this.handler.invoke(previous);
                break;
            }
            default: {
                Number item = this.item;
                List<Number> items = this.items;
                // If item is absent, indexOf returns -1 and this picks element 0; if item is last,
                // get throws.
                Object next = items.get(items.indexOf(item) + 1);
                this.handler.invoke(next);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
