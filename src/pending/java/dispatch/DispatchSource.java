/*
 * Resumable state for HttpClientPlugin.send. It keeps the action context, store, list, iterator
 * and current bundle across suspensions, and when resumed it re-enters send with itself as the
 * continuation and null for the other five arguments.
 */
package dispatch;

import actions.ActionContext;
import kotlin.coroutines.Continuation;
import dispatchconfig.DispatchStore;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchSource extends ContinuationImpl {
    public ActionContext L$0;
    public Object L$1;
    public DispatchStore L$2;
    public List L$3;
    public Iterator L$4;
    public DispatchBundle L$5;
    public int label;
    public Object result;

    public DispatchSource(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpClientPlugin.send(null, null, null, null, null, this);
    }
}
