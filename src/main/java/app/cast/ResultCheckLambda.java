/*
 * Six-argument suspend lambda whose body only rethrows a failed result and returns Unit; apart
 * from the continuation, every argument is ignored.
 */
package app.cast;

import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class ResultCheckLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

  public ResultCheckLambda(Continuation continuation) {
    super(6, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // With the Unit.INSTANCE that invoke passes, nothing is thrown; only a resumption carrying a
    // failure throws here.
    ResultChecks.throwOnFailure(result);
    return Unit.INSTANCE;
  }
  /** Runs a fresh frame of this lambda; the sixth argument is the caller's continuation. */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    return new ResultCheckLambda((Continuation) p6).invokeSuspend(Unit.INSTANCE);
  }
}
