/*
 * Runs when the menu is triggered: it fires feedback with argument 0, then asks the captured
 * DialogState to show a j1.g_2 wrapping a PagedSource built from the same entry, controller and
 * host. The kind fixed at construction only picks the PagedSource index and the integer constant
 * passed to j1.g_2; any kind other than 0 takes the default branch.
 */
package app.ui2;

import app.feedback.FeedbackHandler;
import app.ui.DialogState;
import app.db.entities.LibraryEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Menu handler that gives feedback, then shows a paged dialog for the captured entry.
 */
public final class ShowMenuAction implements Function0 {
    public final FeedbackHandler callback;
    public final DialogState host;
    public final int kind;
    public final LibraryEntry item;
    public final NavHostController navController;

    public ShowMenuAction(FeedbackHandler feedbackHandler, DialogState dialogState, LibraryEntry libraryEntry, NavHostController navController, int i) {
        this.kind = i;
        this.callback = feedbackHandler;
        this.host = dialogState;
        this.item = libraryEntry;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FeedbackHandler feedbackHandler = this.callback;
        switch (this.kind) {
            // Kind 0 maps to PagedSource index 1 and the default maps to index 0, the reverse of
            // the kind values.
            case 0:
                // Feedback is given before show in both branches, so it fires even if building the
                // dialog content fails.
                feedbackHandler.perform(0);
                DialogState dialogState = this.host;
                // The same host that shows the dialog is also handed to PagedSource.
                dialogState.show(new j1.g_2(new PagedSource(this.item, this.navController, this.host, 1), true, 1554626454));
                return Unit.INSTANCE;
            default:
                feedbackHandler.perform(0);
                DialogState dialogState2 = this.host;
                // This branch's constant differs from the one in case 0; each branch keeps its
                // own.
                dialogState2.show(new j1.g_2(new PagedSource(this.item, this.navController, this.host, 0), true, -230491189));
                return Unit.INSTANCE;
        }
    }
}
