/*
 * Runs one of three library actions, chosen by kind, when invoked with no arguments. Kind 0 and
 * the default branch both launch a SyncContinuation on BackgroundDispatcher and differ only in the
 * flag they pass (1 versus 0). Kind 1 starts the view model's downloader instead.
 */
package app.ui2;

import app.prefs.SyncContinuation;
import app.prefs.LibraryViewModel;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import scheduling.BackgroundDispatcher;

public final class ViewModelLaunchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final LibraryViewModel viewModel;

    public ViewModelLaunchAction(LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(this.viewModel), BackgroundDispatcher.INSTANCE, null, new SyncContinuation(this.viewModel, null, 1), 2);
                return Unit.INSTANCE;
            case 1:
                LibraryViewModel libraryViewModel = this.viewModel;
                libraryViewModel.getDownloader().start(androidx.lifecycle.v0_2.h(libraryViewModel));
                return Unit.INSTANCE;
            default:
                LibraryViewModel libraryViewModel2 = this.viewModel;
                CoroutineLauncher.launch(androidx.lifecycle.v0_2.h(libraryViewModel2), BackgroundDispatcher.INSTANCE, null, new SyncContinuation(libraryViewModel2, null, 0), 2);
                return Unit.INSTANCE;
        }
    }
}
