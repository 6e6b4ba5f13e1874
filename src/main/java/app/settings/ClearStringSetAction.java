/*
 * Coroutine body that empties a media3 SimpleCache by reading the cache's key set and calling
 * removeResource for each key, then completing with Unit. The mode given to the constructor picks
 * a branch in create, invoke and invokeSuspend, and every branch does the same work. invoke
 * expects a CoroutineScope and a Continuation, builds a fresh copy through create and runs
 * invokeSuspend on it directly, so all removals finish before invoke returns.
 */
package app.settings;

import java.util.HashSet;
import java.util.Iterator;

import app.prefs.r8_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStringSetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is told apart from other values; any other value takes the default branches.
     */
    public final int mode;
    /**
     * Shared by reference with every copy that create makes.
     */
    public final androidx.media3.datasource.cache.SimpleCache keys;

    public ClearStringSetAction(androidx.media3.datasource.cache.SimpleCache datastoreStringSetState, Continuation continuation, int n) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.mode = n;
        this.keys = datastoreStringSetState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Non-zero modes are normalised: a copy of an instance with mode 7 gets mode 1, which
        // reaches the same default branch.
        switch (this.mode) {
            case 0: {
                return new ClearStringSetAction(this.keys, continuation, 0);
            }
            default: {
                return new ClearStringSetAction(this.keys, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        switch (n) {
            default: {
                ClearStringSetAction clearStringSetAction = (ClearStringSetAction)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The return value is dropped; invokeSuspend never returns the suspended marker,
                // so returning Unit here means the work is done.
                clearStringSetAction.invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ClearStringSetAction clearStringSetAction = (ClearStringSetAction)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                clearStringSetAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.mode;
        Unit unit = Unit.INSTANCE;
        androidx.media3.datasource.cache.SimpleCache datastoreStringSetState = this.keys;
        switch (n) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(object);
                // Removes every stored key one by one.
                HashSet<String> hashSet = (HashSet<String>)datastoreStringSetState.getKeys();
                Iterator<String> iterator2 = hashSet.iterator();
                while (iterator2.hasNext()) {
                    datastoreStringSetState.removeResource(iterator2.next());
                }
                // An empty key set skips the loop and still completes with Unit.
                return unit;
            }
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(object);
                // Same steps as the default branch, with the same per-key removal.
                HashSet<String> hashSet = (HashSet<String>)datastoreStringSetState.getKeys();
                Iterator<String> iterator2 = hashSet.iterator();
                while (iterator2.hasNext()) {
                    datastoreStringSetState.removeResource(iterator2.next());
                }
                return unit;
            }
        }
    }
}
