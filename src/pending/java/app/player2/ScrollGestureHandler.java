/*
 * Builds four callback objects from one shared set of captured states, an animatable, the view
 * model and a coroutine scope, and hands them to x.j1_2.g inside the pointer input scope. The
 * constructor stores everything once. Each invoke call then creates fresh callbacks that reuse
 * those same objects, so changes one callback makes to the shared states are visible to the
 * others. The mode value is passed as the trailing variant flag of every callback.
 */
package app.player2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.artist.PreferenceState;
import app.cast.PlayerViewModel;
import j2.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Installs the drag gesture for a seek or scroll area, and picks which variant of every callback
 * to build from mode.
 */
public final class ScrollGestureHandler implements PointerInputEventHandler {

    /**
     * Three of these parameters arrive as MutableState, but their fields are declared as State, so
     * this class only passes them on and never writes them itself.
     */
    public ScrollGestureHandler(
            androidx.compose.runtime.MutableLongState pointerState,
            androidx.compose.runtime.MutableFloatState dragCallback,
            androidx.compose.animation.core.Animatable dragState,
            int pointerId,
            PlayerViewModel viewModel,
            kotlinx.coroutines.CoroutineScope repository,
            PreferenceState gestureDetector,
            androidx.compose.runtime.MutableState offsetState,
            androidx.compose.runtime.MutableState sizeState,
            androidx.compose.animation.core.FiniteAnimationSpec scrollState,
            androidx.compose.ui.unit.LayoutDirection dragHandler,
            androidx.compose.runtime.MutableState lastPosition,
            int mode) {
        
        this.mode = mode;
        this.pointerState = pointerState;
        this.dragCallback = dragCallback;
        this.dragState = dragState;
        // The int pointerId is handed only to SeekAdjuster.
        this.pointerId = pointerId;
        this.viewModel = viewModel;
        this.repository = repository;
        this.gestureDetector = gestureDetector;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
        this.scrollState = scrollState;
        this.dragHandler = dragHandler;
        this.lastPosition = lastPosition;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Holds the raw result of x.j1_2.g, which is either the suspended marker or a completion
        // value.
        Object obj;
        // Any nonzero mode builds all four callbacks with variant 1; only zero gives variant 0, so
        // new modes need their own branch.
        if (this.mode != 0) {
            // The callbacks are created again on every invoke, so they carry no state between
            // gesture installs apart from the shared objects passed into them.
            obj = x.j1_2.g(scope, new DragStartHandler(
                this.pointerState, this.dragCallback, 1), new SeekAdjuster(
                    this.dragState, this.pointerId, this.viewModel, 
                    this.repository, this.pointerState, this.dragCallback, 
                    this.gestureDetector, this.offsetState, this.sizeState, 
                    this.scrollState, 1), new TrackLauncher(this.repository, 
                        this.dragState, this.scrollState, 1), new SeekDragHandler(
                            this.dragHandler, this.viewModel, this.repository, 
                            this.lastPosition, this.dragCallback, 
                            this.dragState, 1), continuation);
            // A suspended marker must be returned as is so the coroutine can resume; any other
            // result completes with Unit.
            return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
        // Variant 0 takes the same arguments and differs from the branch above only in the
        // trailing flag.
        obj = x.j1_2.g(scope, new DragStartHandler(
            this.pointerState, this.dragCallback, 0), new SeekAdjuster(
                this.dragState, this.pointerId, this.viewModel, 
                this.repository, this.pointerState, this.dragCallback, 
                this.gestureDetector, this.offsetState, this.sizeState, 
                this.scrollState, 0), new TrackLauncher(this.repository, 
                    this.dragState, this.scrollState, 0), new SeekDragHandler(
                        this.dragHandler, this.viewModel, this.repository, 
                        this.lastPosition, this.dragCallback, 
                        this.dragState, 0), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final int mode;
    public final androidx.compose.runtime.MutableLongState pointerState;
    /**
     * The same float state is passed to DragStartHandler, SeekAdjuster and SeekDragHandler.
     */
    public final androidx.compose.runtime.MutableFloatState dragCallback;
    /**
     * The animatable is shared by SeekAdjuster, TrackLauncher and SeekDragHandler.
     */
    public final androidx.compose.animation.core.Animatable dragState;
    public final int pointerId;
    public final PlayerViewModel viewModel;
    /**
     * This coroutine scope is passed to SeekAdjuster, TrackLauncher and SeekDragHandler.
     */
    public final kotlinx.coroutines.CoroutineScope repository;
    public final PreferenceState gestureDetector;
    /**
     * offsetState and sizeState are read only by SeekAdjuster.
     */
    public final androidx.compose.runtime.State offsetState;
    public final androidx.compose.runtime.State sizeState;
    /**
     * The animation spec goes to both SeekAdjuster and TrackLauncher.
     */
    public final androidx.compose.animation.core.FiniteAnimationSpec scrollState;
    public final androidx.compose.ui.unit.LayoutDirection dragHandler;
    /**
     * lastPosition is passed only to SeekDragHandler, together with the layout direction.
     */
    public final androidx.compose.runtime.State lastPosition;
}
