/*
 * Suspend lambdas for simple checks and lookups, chosen by variant. Variant 0 asks a libsu Shell
 * whether it runs as root. Variant 1 checks whether the Shizuku binder answers a ping. Variant 2
 * checks whether Shizuku permission is granted. Variant 5 returns the calling thread's
 * Choreographer. Variants 3, 4 and 6 do nothing and return Unit. Each invoke builds a fresh
 * instance through create and runs its invokeSuspend once, with no suspension and no change of
 * dispatcher.
 */
package app.settings;

import android.view.Choreographer;

import com.topjohnwu.superuser.Shell;

import app.prefs.r8_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import rikka.shizuku.Shizuku;

public final class ShellProbeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 5 each pick their own case. Any other value goes to the default branch, and
     * create turns it into 6.
     */
    public final int variant;

    public ShellProbeCoroutine(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Variants 0, 1, 2 and 5 return whatever invokeSuspend produced. Variants 3, 4 and the
        // default return Unit no matter what it produced.
        switch (this.variant) {
            case 0:
                // The receiver must be a CoroutineScope, or the cast throws before the check runs.
                return ((ShellProbeCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShellProbeCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ShellProbeCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                // The receiver must be an x.v2_2 here, although invokeSuspend never reads it.
                ShellProbeCoroutine shellProbeCoroutine = (ShellProbeCoroutine) create((x.v2_2) receiver, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                shellProbeCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // The receiver must be a Flow, and a receiver of any other type throws
                // ClassCastException.
                ShellProbeCoroutine shellProbeCoroutine = (ShellProbeCoroutine) create((kotlinx.coroutines.flow.Flow) receiver, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                shellProbeCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((ShellProbeCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default: {
                ShellProbeCoroutine shellProbeCoroutine = (ShellProbeCoroutine) create((x.v2_2) receiver, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                shellProbeCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ShellProbeCoroutine(2, continuation, 0);
            case 1:
                return new ShellProbeCoroutine(2, continuation, 1);
            case 2:
                return new ShellProbeCoroutine(2, continuation, 2);
            case 3:
                return new ShellProbeCoroutine(2, continuation, 3);
            case 4:
                return new ShellProbeCoroutine(2, continuation, 4);
            case 5:
                return new ShellProbeCoroutine(2, continuation, 5);
            default:
                // Any variant other than 0 to 5 becomes 6, and 6 behaves the same in invoke and in
                // invokeSuspend.
                return new ShellProbeCoroutine(2, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This local holds the boolean result for variants 1 and 2.
        boolean available;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                // Nothing catches exceptions here, so an error from getShell or isRoot reaches the
                // caller of invoke. Variants 1 and 2 handle this differently.
                return Boolean.valueOf(Shell.getShell().isRoot());
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                try {
                    // Any Exception, including one from a missing binder, gives false instead of
                    // an error.
                    available = Shizuku.pingBinder();
                } catch (Exception ignored) {
                    available = false;
                }
                return Boolean.valueOf(available);
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                // This is set before the try, so if checkSelfPermission throws, the method still
                // returns false.
                available = false;
                try {
                    // Zero is PackageManager.PERMISSION_GRANTED, so any other code, such as -1 for
                    // denied, gives false.
                    available = Shizuku.checkSelfPermission() == 0;
                } catch (Exception ignored) {
                }
                return Boolean.valueOf(available);
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                // Choreographer.getInstance is per thread and needs a Looper on the calling
                // thread. Calling it from a thread without a Looper throws.
                return Choreographer.getInstance();
            }
            default: {
                // This covers variant 6 and every other value that create maps to 6. It only
                // returns Unit.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return Unit.INSTANCE;
            }
        }
    }
}
