/*
 * A coroutine frame for resuming ContentFilterRepository.select. It keeps only the resumed value
 * and label, and invokeSuspend re-enters select with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.select}. */
public final class SelectContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final ContentFilterRepository this$0;

	public SelectContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
		// The caller's continuation goes to the superclass, which resumes it once this frame
		// completes.
		super(continuation);
		this.this$0 = contentFilterRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit only, so label 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.this$0.select(null, this);
		// Suspension returns as is; a finished value goes through lowered.Results.box.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
	}
}
