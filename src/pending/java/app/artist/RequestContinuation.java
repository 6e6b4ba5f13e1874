/*
 * Keeps a SuspendLambda across suspension of TaskRunner.runTask. Each resume stores the incoming
 * value in result, sets the sign bit of suspendFlags and calls runTask with three nulls and this
 * object.
 */
package app.artist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import tasks.TaskRunner;

public final class RequestContinuation extends ContinuationImpl {
  public RequestContinuation(Continuation completion) {
    super(completion);
  }

  public Object result;
  public int suspendFlags;
  public SuspendLambda requestState;


  @Override
  public final Object invokeSuspend(java.lang.Object result) {
    this.result = result;
    suspendFlags |= Integer.MIN_VALUE;
    return TaskRunner.runTask(null, null, null, this);
  }
}
