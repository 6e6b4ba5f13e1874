/*
 * Resumable state for HttpClientPlugin.sendToUrl. It keeps a Url between suspensions and, when
 * resumed, re-enters sendToUrl with only itself supplied and the seven other arguments null.
 */
package dispatch;

import kotlin.coroutines.Continuation;
import io.ktor.http.Url;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlDispatchSource extends ContinuationImpl {
    public Url L$0;
    public int label;
    public Object result;

    public UrlDispatchSource(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpClientPlugin.sendToUrl(null, null, null, null, null, null, null, this);
    }
}
