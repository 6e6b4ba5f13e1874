/*
 * On invoke, builds a SheetContent for the stored artist, navigation controller and dialog state,
 * wraps it with true and a fixed number, and hands it to the dialog state's show method. The label
 * only picks the variant number given to SheetContent and which fixed number is used. The captured
 * objects are the same in both branches.
 */
package app.ui;

import app.db.entities.ArtistEntity;

/**
 * Opens an artist sheet; label 0 gives content variant 0 and any other label gives variant 1.
 */
public final class SecondaryRequestAction implements kotlin.jvm.functions.Function0 {
    public final int label;
    public final DialogState $dialogState;
    public final ArtistEntity $artist;
    public final androidx.navigation.NavHostController $navController;

    public SecondaryRequestAction(int label, ArtistEntity artist, androidx.navigation.NavHostController navController, DialogState dialogState) {
        this.label = label;
        this.$dialogState = dialogState;
        this.$artist = artist;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                DialogState dialogState = this.$dialogState;
                SheetContent sheetContent = new SheetContent(0, this.$artist, this.$navController, dialogState);
                // The fixed key identifies this lambda group and must not change between
                // compositions.
                dialogState.show(new j1.g_2(sheetContent, true, -744612652));
                return lh.a0_2.a;
            default:
                DialogState dialogState2 = this.$dialogState;
                SheetContent sheetContent2 = new SheetContent(1, this.$artist, this.$navController, dialogState2);
                // Label 1, or any value other than 0, lands here with variant 1 and its own fixed
                // number, distinct from the first branch's.
                dialogState2.show(new j1.g_2(sheetContent2, true, 684973200));
                return lh.a0_2.a;
        }
    }
}
