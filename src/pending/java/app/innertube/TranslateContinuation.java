/*
 * A coroutine frame for resuming ContentFilterRepository.translate. It holds one int with the
 * resumed value, and invokeSuspend calls translate with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.translate}. */
public final class TranslateContinuation extends ContinuationImpl {

	public int I$0;
	public Object result;
	public int label;

	public final ContentFilterRepository this$0;

	public TranslateContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = contentFilterRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets only the sign bit, so label 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.this$0.translate(null, this);
		// The suspended marker returns as is; a finished value goes through lowered.Results.box.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
	}
}
