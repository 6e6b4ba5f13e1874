/*
 * Runs a secondary action for several library screens. It reads two boolean states through the
 * helpers of the screen chosen by kind, and calls MediaUtils.pushHomeRoute with the controller
 * only when both read false. ScreenContent passes it as the second callback to
 * DetailComponents.combinedClickableItem.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.playback.ui.MediaUtils;
import androidx.navigation.NavController;
import kotlin.Unit;
import app.library2.ChartScreens;
import app.library2.DownloadsScreenKt;
import app.library2.PlaylistScreenKt;
import app.library2.PlaylistScreenKt2;
import app.library2.QueueCacheScreenKt;

public final class DismissIfUnselectedAction implements Function0 {
    public final int kind;
    public final NavController controller;
    /**
     * Read through the first helper of the chosen kind.
     */
    public final MutableState state;
    /**
     * Read through the second helper of the chosen kind.
     */
    public final MutableState other;

    public DismissIfUnselectedAction(NavController controller, MutableState state, MutableState other, int i) {
        this.kind = i;
        this.controller = controller;
        this.state = state;
        this.other = other;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 4 each select one screen's pair of readers; any other value, including
        // negatives, uses the ChartScreens readers.
        switch (this.kind) {
            case 0:
                MutableState<Boolean> state = this.state;
                MutableState<Boolean> other = this.other;
                // Both readers must return false. If state reads true, !true makes the condition
                // false, no navigation happens, and && skips the second reader.
                if (!LibraryListScreenKt.isSearchActive(state) && !LibraryListScreenKt.isSelectionActive(other)) {
                    // Navigation happens only through this call; no branch pops the back stack.
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
            case 1:
                MutableState<Boolean> searchState = this.state;
                MutableState<Boolean> selectionState = this.other;
                if (!PlaylistScreenKt.isSearchActive(searchState) && !PlaylistScreenKt.isSelectionActive(selectionState)) {
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
            case 2:
                MutableState<Boolean> searchState2 = this.state;
                MutableState<Boolean> selectionState2 = this.other;
                if (!QueueCacheScreenKt.readFlagState(searchState2) && !QueueCacheScreenKt.readBooleanState(selectionState2)) {
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
            case 3:
                MutableState<Boolean> searchState3 = this.state;
                MutableState<Boolean> selectionState3 = this.other;
                // Same two-flag rule as the other kinds, read through DownloadsScreenKt.
                if (!DownloadsScreenKt.isProgressVisible(searchState3) && !DownloadsScreenKt.isDialogVisible(selectionState3)) {
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
            case 4:
                MutableState<Boolean> searchState4 = this.state;
                MutableState<Boolean> selectionState4 = this.other;
                if (!PlaylistScreenKt2.isSearchActive(searchState4) && !PlaylistScreenKt2.isConfirmShown(selectionState4)) {
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> searchState5 = this.state;
                MutableState<Boolean> selectionState5 = this.other;
                // Reached for kind 5 and above as well as negative kinds.
                if (!ChartScreens.readToggle(searchState5) && !ChartScreens.readVisible(selectionState5)) {
                    MediaUtils.pushHomeRoute(this.controller);
                }
                return Unit.INSTANCE;
        }
    }
}
