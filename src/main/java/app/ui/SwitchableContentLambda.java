/*
 * Composable callback that shows one of two playlist menus from the same captured arguments. The
 * mode fixed at construction picks MenuSheetsKt.showPlaylistMenuContent for 0 and showPlaylistMenu
 * for every other value. Both receive the captured state, params, scope, callback and modifier,
 * plus the composer passed to invoke.
 */
package app.ui;

public final class SwitchableContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavHostController state;
    public final DialogState params;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final app.db.entities.AlbumDetails callback;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Only 0 is matched explicitly; any other number falls to the default branch.
     */
    public final int mode;

    public SwitchableContentLambda(androidx.navigation.NavHostController navController, DialogState dialogState,
                                    kotlinx.coroutines.CoroutineScope coroutineScope, app.db.entities.AlbumDetails albumDetails,
                                    androidx.compose.ui.Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.state = navController;
        this.params = dialogState;
        this.scope = coroutineScope;
        this.callback = albumDetails;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // mode is final, so one instance renders the same menu on every call.
        switch (this.mode) {
            case 0:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                // changedArg is only cast to Integer and null-checked. In both branches the flags
                // handed on are derived from the constant 1, not from the caller's value.
                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                MenuSheetsKt.showPlaylistMenuContent(this.state, this.params, this.scope,
                        this.callback, this.modifier, composer, updatedFlags);
                break;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                MenuSheetsKt.showPlaylistMenu(this.state, this.params, this.scope, this.callback,
                        this.modifier, composer, updatedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
