/*
 * Opens a dialog when invoked. It builds a DialogContent from the stored chip filter, controller,
 * dialog state and song item. It then wraps that content in a j1.g_2 with true and a fixed key and
 * hands it to the same DialogState's show.
 */
package app.ui2;

public final class ContentLauncher implements kotlin.jvm.functions.Function0 {
    // Variant id: selects the dialog content and its composable key
    public final int classId;
    public final app.ui.DialogState dialogState;
    public final com.obdenix.innertube.models.SongItem viewModel;
    public final androidx.navigation.NavHostController navController;
    public final app.prefs.ChipFilter chipFilter;

    public ContentLauncher(int i, app.prefs.ChipFilter chipFilter, androidx.navigation.NavHostController navController, app.ui.DialogState dialogState, com.obdenix.innertube.models.SongItem songItem) {
        this.classId = i;
        this.chipFilter = chipFilter;
        this.dialogState = dialogState;
        this.viewModel = songItem;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A new DialogContent is built on every invoke, so each show gets its own
                // instance. Variant 0 passes 0, and any other id passes 1.
                DialogContent dialogContent = new DialogContent(0, this.chipFilter, this.navController, this.dialogState, this.viewModel);
                this.dialogState.show(new j1.g_2(dialogContent, true, -278041551));
                return lh.a0_2.a;
            default:
                DialogContent dialogContent2 = new DialogContent(1, this.chipFilter, this.navController, this.dialogState, this.viewModel);
                this.dialogState.show(new j1.g_2(dialogContent2, true, -1821435211));
                return lh.a0_2.a;
        }
    }
}
