/*
 * Back-style actions over a NavHostController and one piece of Compose state. kind chooses which
 * check decides between leaving things as they are and navigating.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.library2.ExpandedStateD;
import androidx.navigation.NavHostController;
import app.playback.ui.MediaUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrDismissAction implements Function0 {
    public final int kind;
    public final NavHostController navController;
    public final MutableState visibleState;

    public ToggleOrDismissAction(NavHostController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.navController = navController;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Goes to the home route only when the flag read from visibleState is false; when
                // it is true, nothing happens.
                if (!QueueNavigation.readFlag(this.visibleState)) {
                    MediaUtils.pushHomeRoute(this.navController);
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.visibleState;
                // The state must hold a Boolean. An open state is closed first, so navigateUp runs
                // only once the state is already false.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    this.navController.navigateUp();
                }
                return Unit.INSTANCE;
            default:
                // Same rule as kind 0, but decided by ExpandedStateD.isExpanded. This branch is
                // used for every kind other than 0 and 1.
                if (!ExpandedStateD.isExpanded(this.visibleState)) {
                    MediaUtils.pushHomeRoute(this.navController);
                }
                return Unit.INSTANCE;
        }
    }
}
