/*
 * A coroutine frame for resuming ContentFilterRepository.loadSwitch. It keeps only the resumed
 * value and label, and invokeSuspend re-enters loadSwitch with a null argument, false and this
 * frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.loadSwitch}. */
public final class LoadSwitchContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final ContentFilterRepository this$0;

	public LoadSwitchContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = contentFilterRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets only the sign bit, so label 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.this$0.loadSwitch(null, false, this);
		// Suspension passes back unchanged; a finished value goes through lowered.Results.box.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
	}
}
