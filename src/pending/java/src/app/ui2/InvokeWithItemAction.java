package app.ui2;

import ai.Function0;
import ai.Function1;
import xe.DownloadItem;

import lh.Unit;

/**
 * Defers a call of action with a fixed item. Both kinds behave the same, so kind only tells
 * instances apart.
 */
public final class InvokeWithItemAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final DownloadItem item;

    public InvokeWithItemAction(Function1 action, DownloadItem item, int i) {
        this.kind = i;
        this.action = action;
        this.item = item;
    }

    @Override // ai.Function0
    public final Object invoke() {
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
