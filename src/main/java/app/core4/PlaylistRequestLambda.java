/*
 * Suspending block that builds a route string from $playlistId and hands it with the
 * NavHostController to k8.y_2_static.c. The variant picks the route form; create carries it into
 * each fresh copy, and invoke runs that copy at once and returns Unit without suspending.
 */
package app.core4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Navigates to a route built from the given id; the variant selects the route. */
public final class PlaylistRequestLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 and 2 give album/ plus the id, 1 gives online_playlist/ plus the id, and any other value
     * passes the id alone.
     */
    public final int variant;
    public final androidx.navigation.NavHostController $navController;
    public final String $playlistId;

    public PlaylistRequestLambda(androidx.navigation.NavHostController $navController, String $playlistId, Continuation $completion, int variant) {
        super(2, $completion);
        this.variant = variant;
        this.$navController = $navController;
        this.$playlistId = $playlistId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.variant) {
            case 0:
                return new PlaylistRequestLambda(this.$navController, this.$playlistId, completion, 0);
            case 1:
                return new PlaylistRequestLambda(this.$navController, this.$playlistId, completion, 1);
            case 2:
                return new PlaylistRequestLambda(this.$navController, this.$playlistId, completion, 2);
            default:
                // Any variant above 2, or a negative one, becomes 3 in the copy, so a block made
                // with 7 behaves exactly like 3.
                return new PlaylistRequestLambda(this.$navController, this.$playlistId, completion, 3);
        }
    }

    @Override
    public final Object invoke(CoroutineScope cm, Continuation<? super Unit> continuation) {
        PlaylistRequestLambda invocation = (PlaylistRequestLambda) create(cm, continuation);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (this.variant) {
            case 0:
                // For id 42 the route is album/42; a null id yields album/null here.
                k8.y_2_static.c(this.$navController, "album/" + this.$playlistId);
                break;
            case 1:
                k8.y_2_static.c(this.$navController, "online_playlist/" + this.$playlistId);
                break;
            case 2:
                // Same route as variant 0 for a non-null id, but concat throws
                // NullPointerException when the id is null.
                k8.y_2_static.c(this.$navController, "album/".concat(this.$playlistId));
                break;
            default:
                // The id is used unchanged as the route, so 42 stays 42.
                k8.y_2_static.c(this.$navController, this.$playlistId);
                break;
        }
        return Unit.INSTANCE;
    }
}
