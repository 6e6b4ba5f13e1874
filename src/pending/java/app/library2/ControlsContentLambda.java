/*
 * Adapts a Compose restart callback to a two-argument function. invoke receives the composer and
 * an Integer, then replays ExpandedStateD.showControls with the navigation controller, scroll
 * behavior and ControlsContent captured at construction. The fields are set once in the
 * constructor and read on each invoke, so every replay draws with the same captured objects.
 */
package app.library2;

import app.prefs.ControlsContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that redraws showControls with the captured arguments; both kinds do the same
 * work.
 */
public final class ControlsContentLambda implements Function2 {
    public final int kind;
    public final androidx.navigation.NavHostController actionHandler;
    public final androidx.compose.material3.TopAppBarScrollBehavior callback;
    public final ControlsContent content;

    public ControlsContentLambda(androidx.navigation.NavHostController navController, androidx.compose.material3.TopAppBarScrollBehavior sliderState, ControlsContent controlsContent, int i, int i2) {
        this.kind = i2;
        this.actionHandler = navController;
        this.callback = sliderState;
        this.content = controlsContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and otherwise ignored; a non-Integer value throws
        // ClassCastException on the next line.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // U(1) sets the force-recompose flag for this restarted call.
                ExpandedStateD.showControls(this.actionHandler, this.callback, this.content, composer, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
            default:
                ExpandedStateD.showControls(this.actionHandler, this.callback, this.content, composer, androidx.compose.runtime.v_2.U(1));
                return Unit.INSTANCE;
        }
    }
}
