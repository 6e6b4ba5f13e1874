/*
 * Seeks the player to the next or previous media item when the targetPage state differs from the
 * given index. Each run reads the states once and acts only when the controller status is ready,
 * isActive is true, currentPage is 0 and index is not negative. It seeks forward if targetPage
 * exceeds index and canScrollForward is true, or back if targetPage is below index and
 * canScrollBack is true. It never suspends.
 */
package app.player2;

import androidx.compose.foundation.lazy.layout.PlayerBase;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import app.cast.PlayerViewModel;
import app.ui.library.DownloadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SeekAutoAdvanceEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadState controller;
    public final boolean isActive;
    public final int index;
    public final PlayerViewModel playerHolder;
    public final State currentPage;
    public final State targetPage;
    public final State canScrollForward;
    public final State canScrollBack;

    public SeekAutoAdvanceEffect(
            DownloadState controller,
            boolean isActive,
            int index,
            PlayerViewModel playerHolder,
            State currentPage,
            State targetPage,
            State canScrollForward,
            State canScrollBack,
            Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.isActive = isActive;
        this.index = index;
        this.playerHolder = playerHolder;
        this.currentPage = currentPage;
        this.targetPage = targetPage;
        this.canScrollForward = canScrollForward;
        this.canScrollBack = canScrollBack;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept; every copy made here gets the same captured player,
        // controller and states.
        State forwardState = this.canScrollForward;
        State backState = this.canScrollBack;
        return new SeekAutoAdvanceEffect(
                this.controller,
                this.isActive,
                this.index,
                this.playerHolder,
                this.currentPage,
                this.targetPage,
                forwardState,
                backState,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope to CoroutineScope, runs the body once right away, and returns Unit
        // rather than a suspended marker.
        SeekAutoAdvanceEffect effect = (SeekAutoAdvanceEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The player is fetched before the failure check; the seek calls below cast it to
        // PlayerBase and throw if it is not one.
        ExoPlayer appPlayer = this.playerHolder.exoPlayer;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean ready = this.controller.status.isReady();
        Unit unit = Unit.INSTANCE;
        if (ready
                && this.isActive
                && ((Number) this.currentPage.getValue()).intValue() == 0) {
            int i = this.index;
            // Example with index 2: targetPage 3 with canScrollForward true seeks next, and
            // targetPage 1 with canScrollBack true seeks previous. targetPage 2, or targetPage 3
            // with canScrollForward false, does nothing.
            if (i >= 0) {
                if (((Number) this.targetPage.getValue()).intValue() > i
                        && ((Boolean) this.canScrollForward.getValue()).booleanValue()) {
                    ((PlayerBase) appPlayer).seekToNextItem();
                } else if (((Number) this.targetPage.getValue()).intValue() < i
                        && ((Boolean) this.canScrollBack.getValue())
                                .booleanValue()) {
                    ((PlayerBase) appPlayer).seekToPreviousItem();
                }
            }
        }
        return unit;
    }
}
