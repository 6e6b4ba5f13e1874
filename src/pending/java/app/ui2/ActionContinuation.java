package app.ui2;

import app.prefs.r8_2;

/**
 * Coroutine body that makes one call on the navigation controller and returns Unit; no variant
 * behaves differently.
 */
public final class ActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Variant id; every variant runs the same body
    public final int classId;
    public final androidx.navigation.NavHostController navHostController;

    /**
     * The 2 passed to super is the arity of invoke: scope and continuation.
     */
    public ActionContinuation(androidx.navigation.NavHostController navController, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.navHostController = navController;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                androidx.navigation.NavHostController navController = this.navHostController;
                ActionContinuation actionContinuation = new ActionContinuation(navController, continuation, 0);
                return actionContinuation;
            case 1:
                androidx.navigation.NavHostController navController2 = this.navHostController;
                ActionContinuation actionContinuation2 = new ActionContinuation(navController2, continuation, 1);
                return actionContinuation2;
            case 2:
                androidx.navigation.NavHostController navController3 = this.navHostController;
                ActionContinuation actionContinuation3 = new ActionContinuation(navController3, continuation, 2);
                return actionContinuation3;
            default:
                androidx.navigation.NavHostController navController4 = this.navHostController;
                ActionContinuation actionContinuation4 = new ActionContinuation(navController4, continuation, 3);
                return actionContinuation4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ActionContinuation actionContinuation = (ActionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                actionContinuation.invokeSuspend(lh.a0_2.a);
                return lh.a0_2.a;
            case 1:
                ActionContinuation actionContinuation2 = (ActionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                actionContinuation2.invokeSuspend(lh.a0_2.a);
                return lh.a0_2.a;
            case 2:
                ActionContinuation actionContinuation3 = (ActionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                actionContinuation3.invokeSuspend(lh.a0_2.a);
                return lh.a0_2.a;
            default:
                ActionContinuation actionContinuation4 = (ActionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                actionContinuation4.invokeSuspend(lh.a0_2.a);
                return lh.a0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a0_2 unit = lh.a0_2.a;
        androidx.navigation.NavHostController navController = this.navHostController;
        switch (this.classId) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure delivered as the resume value, so the navigation call is
                // skipped when the previous step failed.
                r8_2.K(obj);
                navController.popBackStack();
                break;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                navController.popBackStack();
                break;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                navController.popBackStack();
                break;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                navController.popBackStack();
                break;
        }
        return unit;
    }
}
