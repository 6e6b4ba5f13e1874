/*
 * Bridges callbacks to work held in two fields. As an OkHttp Callback, it resumes the
 * CancellableContinuation stored in continuation, either with the Response or with a failure built
 * from the IOException. As a one-argument function, it turns a numeric index into an element of
 * the list stored in continuation and hands that element to the function in target. The integer
 * kind is fixed at construction and picks which casts and call invoke performs, while kind 17
 * cancels the Call held in target instead. The Callback methods ignore kind and target.
 */
package app.ui2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.prefs.ResultKt;

import app.artist.WhitelistActions;
import app.library.ContentLambda;
import app.ui.media.SwitchItemLambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Serves two roles: an OkHttp callback that resumes a coroutine, and an index-to-item adapter
 * whose kind selects the target type and the list held in continuation.
 */
public final class CallbackDispatcher implements Function1, Callback {
    /**
     * Selects the invoke branch; onResponse and onFailure never read it.
     */
    public final int kind;
    /**
     * The function each branch casts and calls, or for kind 17 the OkHttp Call to cancel; a value
     * of the wrong type for the kind fails with ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Either the CancellableContinuation resumed by the Callback methods or the list indexed by
     * invoke; both uses share this field, so its runtime type must match how the instance is used.
     */
    public final Object continuation;

    /**
     * Stores the three values as given with no checks; a null only fails when a branch
     * dereferences it.
     */
    public CallbackDispatcher(int kind, Object target, Object continuation) {
        this.kind = kind;
        this.target = target;
        this.continuation = continuation;
    }

    /**
     * The Response itself is passed to resumeWith unwrapped, whereas onFailure wraps its exception
     * first; the response is not read or closed here.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((CancellableContinuation) this.continuation).resumeWith(response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call is not reported as failure, so the continuation is left unresumed here;
        // cancellation is expected to be handled by whoever cancelled.
        if (call.isCanceled()) {
            return;
        }
        ((CancellableContinuation) this.continuation).resumeWith(ResultKt.createFailure(e));
    }

    /**
     * Except for kind 17, arg is an index into the list in continuation; an out-of-range index
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final Object invoke(Object arg) {
        // Every branch but 17 reads arg as a Number through intValue, which truncates, so a Double
        // 2.7 selects index 2 and a non-Number throws ClassCastException.
        int index;
        // Branches differ in the target type, in whether the list is cast to List or ArrayList and
        // in whether the index travels with the element. Kinds 2, 3, 7 to 11, 14, 15, 20, 23 and
        // 26 pass the index and the element, and the rest except 17 pass the element alone. For
        // example, kind 5 with continuation [a, b, c] and arg 1 calls the NavRouteConfig with b.
        switch (this.kind) {
            // Kinds 0, 1 and 4 run identical code; only the stored kind value tells them apart.
            case 0:
                index = ((Number) arg).intValue();
                return ((SwitchLambda) this.target).invoke(((List) this.continuation).get(index));
            case 1:
                index = ((Number) arg).intValue();
                return ((SwitchLambda) this.target).invoke(((List) this.continuation).get(index));
            case 2:
                index = ((Number) arg).intValue();
                // ItemKeyProvider receives both the index and the element.
                return ((ItemKeyProvider) this.target).invoke(index, ((ArrayList) this.continuation).get(index));
            case 3:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((ArrayList) this.continuation).get(index));
            case 4:
                index = ((Number) arg).intValue();
                return ((SwitchLambda) this.target).invoke(((List) this.continuation).get(index));
            case 5:
                index = ((Number) arg).intValue();
                // Casting to ArrayList means a different List implementation in continuation
                // throws ClassCastException for kinds 5 and 6, while the List-cast kinds accept
                // any List.
                return ((NavRouteConfig) this.target).invoke(((ArrayList) this.continuation).get(index));
            case 6:
                index = ((Number) arg).intValue();
                return ((NavRouteConfig) this.target).invoke(((ArrayList) this.continuation).get(index));
            case 7:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 8:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 9:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 10:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 11:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 12:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((List) this.continuation).get(index));
            case 13:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((List) this.continuation).get(index));
            case 14:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 15:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 16:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((List) this.continuation).get(index));
            case 17:
                // Kind 17 cancels the call held in target; any throwable from cancel is swallowed
                // so the handler always returns Unit.
                try {
                    ((Call) this.target).cancel();
                } catch (Throwable ignored) {
                }
                // arg is never read on this path, so any value including null is accepted.
                return Unit.INSTANCE;
            case 18:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((ArrayList) this.continuation).get(index));
            // Kinds 19 and 28 call the mapper only for its effect and always return 4 instead of
            // its result.
            case 19:
                index = ((Number) arg).intValue();
                ((ListItemMapper) this.target).invoke(((ArrayList) this.continuation).get(index));
                return 4;
            case 20:
                index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.target).invoke(index, ((List) this.continuation).get(index));
            case 21:
                index = ((Number) arg).intValue();
                // Kind 21 is the only branch whose target is a WhitelistActions.
                return ((WhitelistActions) this.target).invoke(((List) this.continuation).get(index));
            case 22:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((List) this.continuation).get(index));
            case 23:
                index = ((Number) arg).intValue();
                // Kinds 23 and 26 pass the index and the element like the ItemKeyProvider kinds,
                // but to a SwitchItemLambda.
                return ((SwitchItemLambda) this.target).invoke(index, ((List) this.continuation).get(index));
            case 24:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((ArrayList) this.continuation).get(index));
            case 25:
                index = ((Number) arg).intValue();
                return ((ListItemMapper) this.target).invoke(((List) this.continuation).get(index));
            case 26:
                index = ((Number) arg).intValue();
                return ((SwitchItemLambda) this.target).invoke(index, ((List) this.continuation).get(index));
            case 27:
                index = ((Number) arg).intValue();
                return ((ContentLambda) this.target).invoke(((ArrayList) this.continuation).get(index));
            case 28:
                index = ((Number) arg).intValue();
                ((ContentLambda) this.target).invoke(((ArrayList) this.continuation).get(index));
                return 4;
            // Any unlisted kind, negative or above 28, lands here and behaves exactly like kind
            // 27.
            default:
                index = ((Number) arg).intValue();
                return ((ContentLambda) this.target).invoke(((ArrayList) this.continuation).get(index));
        }
    }
}
