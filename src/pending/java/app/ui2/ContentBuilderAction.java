/*
 * Builds and shows one of seven dialog contents when invoked, with the kind fixed at construction
 * choosing which. Each call creates a new LifecycleState from the toggle state, the navigation
 * controller and the dialog state, wraps it in a ComposableContent and passes that to show on that
 * same dialog state. Nothing is cached between calls, so each invocation shows freshly built
 * content.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import app.playback.ui.ToggleState;
import j1.ComposableContent;
import androidx.navigation.NavController;
import kotlin.Unit;
import app.ui.DialogState;

/**
 * Opens a dialog through viewModel.show. Kinds 0 to 5, and the default, pick the LifecycleState
 * variant: even values 0 to 12, that is kind times two, with the default taking 12.
 */
public final class ContentBuilderAction implements Function0 {
    /**
     * Read only inside invoke and never changed, so one instance always opens the same dialog
     * variant; kind 9 or kind -1 both fall to the default branch.
     */
    public final int kind;
    /**
     * Used twice per call: it is handed into the LifecycleState and it also receives the show
     * call, so the dialog content holds the same DialogState that displayed it.
     */
    public final DialogState viewModel;
    public final ToggleState navigate;
    public final NavController controller;

    public ContentBuilderAction(DialogState viewModel, ToggleState navigate, NavController controller, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.navigate = navigate;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // navigate, controller and viewModel go to LifecycleState in the same order in
                // every branch; only the variant number and the key differ.
                LifecycleState lifecycleState = new LifecycleState(this.navigate, this.controller, this.viewModel, 0);
                // The last integer is the fixed key for the composable lambda. Each variant has
                // its own key, so the dialog contents stay distinct across recompositions.
                this.viewModel.show(new ComposableContent(lifecycleState, true, -432577069));
                return Unit.INSTANCE;
            case 1:
                LifecycleState lifecycleState2 = new LifecycleState(this.navigate, this.controller, this.viewModel, 2);
                this.viewModel.show(new ComposableContent(lifecycleState2, true, 510712648));
                return Unit.INSTANCE;
            case 2:
                LifecycleState lifecycleState3 = new LifecycleState(this.navigate, this.controller, this.viewModel, 4);
                this.viewModel.show(new ComposableContent(lifecycleState3, true, 751945868));
                return Unit.INSTANCE;
            // For example, kind 3 builds variant 6, that is 3 times 2, and shows it under key
            // -1395280737.
            case 3:
                LifecycleState lifecycleState4 = new LifecycleState(this.navigate, this.controller, this.viewModel, 6);
                this.viewModel.show(new ComposableContent(lifecycleState4, true, -1395280737));
                return Unit.INSTANCE;
            case 4:
                LifecycleState lifecycleState5 = new LifecycleState(this.navigate, this.controller, this.viewModel, 8);
                this.viewModel.show(new ComposableContent(lifecycleState5, true, -418713138));
                return Unit.INSTANCE;
            case 5:
                LifecycleState lifecycleState6 = new LifecycleState(this.navigate, this.controller, this.viewModel, 10);
                this.viewModel.show(new ComposableContent(lifecycleState6, true, -1267334875));
                return Unit.INSTANCE;
            default:
                LifecycleState lifecycleState7 = new LifecycleState(this.navigate, this.controller, this.viewModel, 12);
                this.viewModel.show(new ComposableContent(lifecycleState7, true, 1192075538));
                return Unit.INSTANCE;
        }
    }
}
