/*
 * A coroutine frame for resuming ContentFilterRepository.extractMap. It holds one int with the
 * resumed value, and invokeSuspend re-enters extractMap with a null argument and this frame.
 */
package app.innertube;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;
import kotlin.Result;

/** Continuation of {@code ContentFilterRepository.extractMap}. */
public final class ExtractMapContinuation extends ContinuationImpl {

	public int I$0;
	public Object result;
	public int label;

	public final ContentFilterRepository this$0;

	public ExtractMapContinuation(ContentFilterRepository contentFilterRepository, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = contentFilterRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes, so label 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		Serializable outcome = this.this$0.extractMap(null, this);
		// The outcome is Serializable to match extractMap; the suspended marker returns as is and
		// anything else goes through lowered.Results.box.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
	}
}
