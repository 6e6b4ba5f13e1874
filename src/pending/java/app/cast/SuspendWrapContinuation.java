/*
 * Resumes DownloadController.download with this frame and wraps a completed outcome in ResultBox;
 * if download suspends again, the COROUTINE_SUSPENDED marker is handed up unwrapped.
 */
package app.cast;

import app.core.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final DownloadController controller;

  public SuspendWrapContinuation(DownloadController controller, Continuation completion) {
    super(completion);
    this.controller = controller;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.controller.download(null, this);
    // The marker is compared by identity first, because wrapping it would hide the suspension from
    // the caller.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED
        ? outcome
        : new ResultBox(outcome);
  }
}
