/*
 * Resume state for the static NetworkFallback.retryOnIoError. It has no receiver field, unlike the
 * repository continuations, so invokeSuspend re-enters the static function directly.
 */
package app.genre;

import app.genre.NetworkFallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
	/**
	 * The exception and the suspend lambda kept here survive each suspension of retryOnIoError.
	 */
	public Exception error;
	public int label;
	public kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda;
	public Object result;

	public DispatchContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Mark the call as resumed before re-entering the suspend function.
		label = label | 0x80000000;
		return NetworkFallback.retryOnIoError(null, null, this);
	}
}
