/*
 * FlowCollector for Boolean emissions tied to a PageState: kind 0 passes a new FilterRefreshTask
 * to F on every value, while any other kind passes an e1_2 task to F only for true.
 */
package app.prefs;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanFlowCollector implements FlowCollector {
    public final int kind;
    public final PageState owner;

    public BooleanFlowCollector(PageState owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object object, Continuation continuation) {
        switch (kind) {
            case 0: {
                ((Boolean)object).getClass();
                PageState owner = this.owner;
                mi.h0_2.F(ViewModelKt.getViewModelScope(owner), null, null, new FilterRefreshTask(owner, null), 3);
                return Unit.INSTANCE;
            }
            default:
                // Unboxing throws on a null value; false skips the call.
                if((Boolean) object) {
                    PageState owner = this.owner;
                    mi.h0_2.F(ViewModelKt.getViewModelScope(owner), null, null,
                            new androidx.compose.foundation.lazy.layout.e1_2(owner, null, 20), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
