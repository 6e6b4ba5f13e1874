/*
 * Opens one of three TabContentLambda dialogs in a DialogState host, calling perform(0) on the
 * feedback handler first. The navigation controller, the host and the expanded state are all
 * passed into the lambda, so the dialog content works with the same host that shows it.
 */
package app.ui2;

import app.feedback.FeedbackHandler;
import androidx.navigation.NavHostController;
import app.ui.DialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class TabContentAction implements Function0 {
    public final int kind;
    public final FeedbackHandler callback;
    public final DialogState host;
    public final MutableState expandedState;
    public final NavHostController navController;

    public TabContentAction(FeedbackHandler feedbackHandler, DialogState dialogState, NavHostController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = feedbackHandler;
        this.host = dialogState;
        this.navController = navController;
        this.expandedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FeedbackHandler feedbackHandler = this.callback;
        // Kinds 0 and 1 keep their own number, and any other kind uses TabContentLambda kind 2.
        // Each branch also gives j1.g_2 its own fixed integer.
        switch (i) {
            case 0:
                // perform(0) runs before show in every branch, so the feedback call has already
                // happened even if show throws.
                feedbackHandler.perform(0);
                this.host.show(new j1.g_2(new TabContentLambda(this.navController, this.host, this.expandedState, 0), true, 869038088));
                return Unit.INSTANCE;
            case 1:
                feedbackHandler.perform(0);
                this.host.show(new j1.g_2(new TabContentLambda(this.navController, this.host, this.expandedState, 1), true, -2031180583));
                return Unit.INSTANCE;
            default:
                feedbackHandler.perform(0);
                this.host.show(new j1.g_2(new TabContentLambda(this.navController, this.host, this.expandedState, 2), true, -968858152));
                return Unit.INSTANCE;
        }
    }
}
