/*
 * Implements a no-argument Kotlin callback that opens a dialog about an AlbumItem. Every branch
 * first passes the HapticFeedback callback and 0 to e2.A_2Kt.a. It then builds a
 * DismissibleAlbumContent from the album in scope, the controller in state and the DialogState in
 * navigator. That content is wrapped in a j1.g_2 with true and a branch-specific integer, and
 * shown through the same DialogState. Kind only decides which DismissibleAlbumContent kind is
 * built.
 */
package app.ui2;

import kotlin.Unit;

public final class PanelActionHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 2 map to the DismissibleAlbumContent kind with the same number, while 3 and
     * anything else, for example 9 or -1, map to kind 3.
     */
    public final int kind;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback callback;
    public final app.ui.DialogState navigator;
    public final com.obdenix.innertube.models.AlbumItem scope;
    public final androidx.navigation.NavHostController state;

    /**
     * Parameter order differs from field order: the DialogState is stored in navigator, the
     * AlbumItem in scope and the controller in state.
     */
    public PanelActionHandler(androidx.compose.ui.hapticfeedback.HapticFeedback callback, app.ui.DialogState dialogState, com.obdenix.innertube.models.AlbumItem albumItem, androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.callback = callback;
        this.navigator = dialogState;
        this.scope = albumItem;
        this.state = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This call comes before the content is built and shown, so it has already run if
                // building the content throws afterwards.
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController = this.state;
                com.obdenix.innertube.models.AlbumItem albumItem = this.scope;
                app.ui.DialogState dialogState = this.navigator;
                // The content receives the same DialogState that shows it, along with the album
                // and the controller.
                DismissibleAlbumContent dismissibleAlbumContent = new DismissibleAlbumContent(albumItem, navController, dialogState, 0);
                j1.g_2 composableLambda = new j1.g_2(dismissibleAlbumContent, true, -2042228106);
                dialogState.show(composableLambda);
                return Unit.INSTANCE;
            case 1:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController2 = this.state;
                com.obdenix.innertube.models.AlbumItem albumItem2 = this.scope;
                app.ui.DialogState dialogState2 = this.navigator;
                DismissibleAlbumContent dismissibleAlbumContent2 = new DismissibleAlbumContent(albumItem2, navController2, dialogState2, 1);
                j1.g_2 composableLambda2 = new j1.g_2(dismissibleAlbumContent2, true, 981400888);
                dialogState2.show(composableLambda2);
                return Unit.INSTANCE;
            case 2:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController3 = this.state;
                com.obdenix.innertube.models.AlbumItem albumItem3 = this.scope;
                app.ui.DialogState dialogState3 = this.navigator;
                DismissibleAlbumContent dismissibleAlbumContent3 = new DismissibleAlbumContent(albumItem3, navController3, dialogState3, 2);
                j1.g_2 composableLambda3 = new j1.g_2(dismissibleAlbumContent3, true, -618258973);
                dialogState3.show(composableLambda3);
                return Unit.INSTANCE;
            default:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController4 = this.state;
                com.obdenix.innertube.models.AlbumItem albumItem4 = this.scope;
                app.ui.DialogState dialogState4 = this.navigator;
                DismissibleAlbumContent dismissibleAlbumContent4 = new DismissibleAlbumContent(albumItem4, navController4, dialogState4, 3);
                j1.g_2 composableLambda4 = new j1.g_2(dismissibleAlbumContent4, true, -974772195);
                dialogState4.show(composableLambda4);
                return Unit.INSTANCE;
        }
    }
}
