/*
 * Opens a media context menu for a ChipEntry inside a DialogState host. On invoke it calls
 * perform(0) on the feedback handler and builds a reference to the host's dismiss method. It then
 * asks MediaMenus.createMenuContent for the menu and shows the result in that same host.
 */
package app.ui2;

import app.actions.MediaMenus;
import app.db.entities.ChipEntry;
import app.db.entities.SongItem;
import app.feedback.FeedbackHandler;
import androidx.navigation.NavHostController;
import app.ui.DialogState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final FeedbackHandler callback;
    public final boolean isDismissible;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final DialogState host;
    public final ChipEntry sheetState;

    public DismissSheetAction(FeedbackHandler feedbackHandler, DialogState dialogState, ChipEntry chipEntry, NavHostController navController, CoroutineScope coroutineScope, boolean z) {
        this.callback = feedbackHandler;
        this.host = dialogState;
        this.sheetState = chipEntry;
        this.navController = navController;
        this.scope = coroutineScope;
        this.isDismissible = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.perform(0);
        // Function reference bound to this.host, named dismiss with signature dismiss()V. It is
        // handed to the menu builder as its close callback.
        DismissReference dismissReference = new DismissReference(0, this.host, DialogState.class, "dismiss", "dismiss()V", 0, 20);
        ChipEntry chipEntry = this.sheetState;
        DialogState dialogState = this.host;
        // True only for an enabled SongItem when isDismissible is false. An enabled SongItem with
        // isDismissible true gives false, and so does any entry that is not a SongItem.
        boolean z = (chipEntry instanceof SongItem) && ((SongItem) chipEntry).isEnabled && !this.isDismissible;
        NavHostController navController = this.navController;
        CoroutineScope coroutineScope = this.scope;
        j1.g_2 createMenuContent = MediaMenus.createMenuContent(dismissReference, navController, coroutineScope, chipEntry, z);
        dialogState.show(createMenuContent);
        return Unit.INSTANCE;
    }
}
