/*
 * Implements a no-argument Kotlin callback that shows a dialog for a SongItem. Each branch builds
 * a ContentLoader from the song in navigator, the controller in scope and the DialogState in
 * state. It wraps the loader in a j1.g_2 with true and a branch-specific integer, and passes the
 * result to that DialogState's show. Branches differ only in the ContentLoader kind and the
 * integer, so kind selects which content the dialog gets.
 */
package app.ui2;

import kotlin.Unit;

public final class DeferredTaskAction implements kotlin.jvm.functions.Function0 {
    /**
     * Kind maps to ContentLoader kind as 0 to 1, 1 to 4, 2 to 7, 3 to 10, 4 to 12, 5 to 13, 6 to
     * 14, and any other value to 17. For example, kind 3 shows ContentLoader kind 10, while kind 8
     * or -1 falls to default and shows kind 17.
     */
    public final int kind;
    public final app.db.entities.SongItem navigator;
    public final androidx.navigation.NavHostController scope;
    public final app.ui.DialogState state;

    /**
     * Parameter order differs from field order: the DialogState goes to state, the SongItem to
     * navigator and the controller to scope.
     */
    public DeferredTaskAction(app.ui.DialogState dialogState, app.db.entities.SongItem songItem, androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.state = dialogState;
        this.navigator = songItem;
        this.scope = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.navigation.NavHostController navController = this.scope;
                app.db.entities.SongItem songItem = this.navigator;
                app.ui.DialogState dialogState = this.state;
                // The loader gets the same DialogState that displays it, along with the song and
                // the controller.
                ContentLoader contentLoader = new ContentLoader(songItem, navController, dialogState, 1);
                j1.g_2 composableLambda = new j1.g_2(contentLoader, true, 866496173);
                // Each invoke constructs a fresh ContentLoader and j1.g_2 rather than reusing
                // earlier ones, so repeated calls each call show with a new object.
                dialogState.show(composableLambda);
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.NavHostController navController2 = this.scope;
                app.db.entities.SongItem songItem2 = this.navigator;
                app.ui.DialogState dialogState2 = this.state;
                ContentLoader contentLoader2 = new ContentLoader(songItem2, navController2, dialogState2, 4);
                j1.g_2 composableLambda2 = new j1.g_2(contentLoader2, true, 2135647807);
                dialogState2.show(composableLambda2);
                return Unit.INSTANCE;
            case 2:
                androidx.navigation.NavHostController navController3 = this.scope;
                app.db.entities.SongItem songItem3 = this.navigator;
                app.ui.DialogState dialogState3 = this.state;
                ContentLoader contentLoader3 = new ContentLoader(songItem3, navController3, dialogState3, 7);
                j1.g_2 composableLambda3 = new j1.g_2(contentLoader3, true, 1316618359);
                dialogState3.show(composableLambda3);
                return Unit.INSTANCE;
            case 3:
                androidx.navigation.NavHostController navController4 = this.scope;
                app.db.entities.SongItem songItem4 = this.navigator;
                app.ui.DialogState dialogState4 = this.state;
                ContentLoader contentLoader4 = new ContentLoader(songItem4, navController4, dialogState4, 10);
                j1.g_2 composableLambda4 = new j1.g_2(contentLoader4, true, 385736503);
                dialogState4.show(composableLambda4);
                return Unit.INSTANCE;
            case 4:
                androidx.navigation.NavHostController navController5 = this.scope;
                app.db.entities.SongItem songItem5 = this.navigator;
                app.ui.DialogState dialogState5 = this.state;
                ContentLoader contentLoader5 = new ContentLoader(songItem5, navController5, dialogState5, 12);
                j1.g_2 composableLambda5 = new j1.g_2(contentLoader5, true, 1376217611);
                dialogState5.show(composableLambda5);
                return Unit.INSTANCE;
            case 5:
                androidx.navigation.NavHostController navController6 = this.scope;
                app.db.entities.SongItem songItem6 = this.navigator;
                app.ui.DialogState dialogState6 = this.state;
                ContentLoader contentLoader6 = new ContentLoader(songItem6, navController6, dialogState6, 13);
                j1.g_2 composableLambda6 = new j1.g_2(contentLoader6, true, -574512333);
                dialogState6.show(composableLambda6);
                return Unit.INSTANCE;
            case 6:
                androidx.navigation.NavHostController navController7 = this.scope;
                app.db.entities.SongItem songItem7 = this.navigator;
                app.ui.DialogState dialogState7 = this.state;
                ContentLoader contentLoader7 = new ContentLoader(songItem7, navController7, dialogState7, 14);
                j1.g_2 composableLambda7 = new j1.g_2(contentLoader7, true, -1399378036);
                dialogState7.show(composableLambda7);
                return Unit.INSTANCE;
            // Catches every kind above 6 and every negative kind, so an unexpected value still
            // shows a dialog, using ContentLoader kind 17.
            default:
                androidx.navigation.NavHostController navController8 = this.scope;
                app.db.entities.SongItem songItem8 = this.navigator;
                app.ui.DialogState dialogState8 = this.state;
                ContentLoader contentLoader8 = new ContentLoader(songItem8, navController8, dialogState8, 17);
                j1.g_2 composableLambda8 = new j1.g_2(contentLoader8, true, 112679793);
                dialogState8.show(composableLambda8);
                return Unit.INSTANCE;
        }
    }
}
