/*
 * Callback that either stops cast work or dismisses the screen. When isCasting is true, it cancels
 * the current cast session's job and resets that session's fields. Otherwise it marks the screen
 * dismissed through PlayerScreenKt.setDismissed. Both mode branches run the same steps.
 */
package app.player2;

import kotlin.jvm.functions.Function0;
import app.cast.CastSession;
import app.cast.PlayerViewModel;
import kotlin.Unit;

public final class CancelOrDismissAction implements Function0 {

    public CancelOrDismissAction(
            boolean isCasting, PlayerViewModel viewModel, androidx.compose.runtime.MutableState dismissed, int mode) {
        this.mode = mode;
        this.isCasting = isCasting;
        this.viewModel = viewModel;
        this.dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        if (mode != 0) {
            if (isCasting) {
                // The session is fetched from the holder on every call, so the action works on
                // whichever session is current at click time, not at construction.
                CastSession session = viewModel.sessionHolder.getSession();
                kotlinx.coroutines.Job job = session.job;
                // A session with no running job skips the cancel but still gets the reset below.
                if (job != null) {
                    job.cancel(null);
                }
                // Clearing job first means a later call finds null and does not cancel the same
                // job again. Then flag goes false and -1 is passed to timer.k.
                session.job = null;
                session.flag.setValue(Boolean.FALSE);
                session.timer.k(-1L);
            } else {
                PlayerScreenKt.setDismissed(dismissed, true);
            }
            return Unit.INSTANCE;
        } else {
            if (isCasting) {
                CastSession session = viewModel.sessionHolder.getSession();
                kotlinx.coroutines.Job job = session.job;
                if (job != null) {
                    job.cancel(null);
                }
                session.job = null;
                session.flag.setValue(Boolean.FALSE);
                session.timer.k(-1L);
            } else {
                PlayerScreenKt.setDismissed(dismissed, true);
            }
            return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final boolean isCasting;
    public final PlayerViewModel viewModel;
    public final androidx.compose.runtime.MutableState dismissed;
}
