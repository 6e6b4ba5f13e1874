/*
 * Coroutine context element, stored under the key given at construction, that serves as the
 * context's exception handler. handleException reads index, but no path acts on it.
 */
package app.util;

import coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import coroutines.Key;

import handler.CoroutineExceptionHandler;

public final class ExceptionHandlerContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int index;

    public ExceptionHandlerContext(Key key, int index) {
        // The key passed up decides where this element is found when the context is searched.
        super(key);
        this.index = index;
    }

    private final void discard(Throwable exception, CoroutineContext context) {}

    private final void drop(Throwable exception, CoroutineContext context) {}

    private final void ignore(Throwable exception, CoroutineContext context) {}

    private final void swallow(Throwable exception, CoroutineContext context) {}

    // Every variant leaves the exception unhandled.
    @Override
    public final void handleException(Throwable exception, CoroutineContext context) {
        int index = this.index;
    }
}
