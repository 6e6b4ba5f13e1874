package app.ui;

import app.db.entities.Album;

/**
 * Opens an album sheet; label 0 builds content variant 0 and any other label builds variant 2.
 */
public final class DeferredRequestAction implements ai.a_2 {
    public final int label;
    public final DialogState $dialogState;
    public final Album $album;
    public final androidx.navigation.NavHostController $navController;

    public DeferredRequestAction(int label, Album album, androidx.navigation.NavHostController navController, DialogState dialogState) {
        this.label = label;
        this.$dialogState = dialogState;
        this.$album = album;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                DialogState dialogState = this.$dialogState;
                ShowSheetContent showSheetContent = new ShowSheetContent(0, this.$album, this.$navController, dialogState);
                // The number is a fixed key for the composable lambda group and must stay stable
                // between compositions.
                dialogState.show(new j1.g_2(showSheetContent, true, -1366468114));
                return lh.a0_2.a;
            default:
                DialogState dialogState2 = this.$dialogState;
                ShowSheetContent showSheetContent2 = new ShowSheetContent(2, this.$album, this.$navController, dialogState2);
                // A different key from the first branch keeps the two sheet contents in separate
                // groups.
                dialogState2.show(new j1.g_2(showSheetContent2, true, 130139331));
                return lh.a0_2.a;
        }
    }
}
