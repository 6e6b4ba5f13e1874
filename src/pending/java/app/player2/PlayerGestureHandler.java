/*
 * Installs tap-gesture handling inside a pointer-input coroutine. Each invoke copies the eight
 * stored references into a new SeekFeedbackAction, adds the current PointerInputScope, and hands
 * the action to detectTapGestures. The player, scope, context and five state holders are passed by
 * reference, so the action reads and writes the same state objects the caller holds.
 */
package app.player2;

import android.content.Context;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.cast.PlayerViewModel;
import app.state.ValueState;
import app.ui.UiScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlayerGestureHandler implements PointerInputEventHandler {
    public final PlayerViewModel player;
    public final UiScope scope;
    public final Context context;
    public final MutableState state;
    public final MutableIntState listState;
    public final MutableFloatState scrollState;
    public final MutableState showControls;
    public final MutableState showSpeed;

    /**
     * Argument order matters: the last two MutableState values become showControls and then
     * showSpeed, and they are passed to SeekFeedbackAction in that same order.
     */
    public PlayerGestureHandler(
            PlayerViewModel testFixtures,
            UiScope uiScope,
            Context context,
            ValueState valueState,
            MutableIntState intState,
            MutableFloatState floatState,
            MutableState mutableState2,
            MutableState mutableState3) {
        this.player = testFixtures;
        this.scope = uiScope;
        this.context = context;
        this.state = valueState;
        this.listState = intState;
        this.scrollState = floatState;
        this.showControls = mutableState2;
        this.showSpeed = mutableState3;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Fields are copied into locals only to build the action below; nothing here changes them.
        MutableState mutableState = this.showControls;
        MutableState mutableState2 = this.showSpeed;
        PlayerViewModel testFixtures = this.player;
        UiScope uiScope = this.scope;
        Context context = this.context;
        MutableState mutableState3 = this.state;
        MutableIntState intState = this.listState;
        MutableFloatState floatState = this.scrollState;
        // Only the double-tap callback is given; the other tap callbacks use their defaults.
        Object result =
                TapGestureDetectorKt.detectTapGestures$default(
                        pointerInputScope,
                        new SeekFeedbackAction(
                                testFixtures,
                                uiScope,
                                pointerInputScope,
                                context,
                                mutableState3,
                                intState,
                                floatState,
                                mutableState,
                                mutableState2),
                        null,
                        null,
                        null,
                        continuation,
                        14,
                        null);
        // When detectTapGestures suspends, its COROUTINE_SUSPENDED marker is returned as is so the
        // caller resumes this coroutine later; any other completion is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
