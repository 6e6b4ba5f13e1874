/*
 * Adapts a Compose-style two-argument callback (composer, integer) into a call to one of two
 * artist-menu functions, passing the navigation controller, dialog state, coroutine scope, element
 * and modifier captured at construction. The variant chosen at construction picks showArtistMenu
 * for 0 and showArtistMenuContent for anything else, and both receive the same captured values.
 */
package app.ui;

public final class PairLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.navigation.NavHostController controller;
    public final DialogState dialogState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final app.db.entities.GlanceElement element;
    public final androidx.compose.ui.Modifier modifier;

    public PairLambda(androidx.navigation.NavHostController controller, DialogState dialogState, kotlinx.coroutines.CoroutineScope scope, app.db.entities.GlanceElement element,
            androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.dialogState = dialogState;
        this.scope = scope;
        this.element = element;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    ((Integer) i).getClass();
                    // The flags for the call are recomputed here rather than taken from the
                    // integer argument or the constructor.
                    int changed = androidx.compose.runtime.v_2.U(1);
                    MenuSheetsKt.showArtistMenu(this.controller, this.dialogState, this.scope, this.element,
                            this.modifier, composer2, changed);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    ((Integer) i).getClass();
                    int changed = androidx.compose.runtime.v_2.U(1);
                    MenuSheetsKt.showArtistMenuContent(this.controller, this.dialogState, this.scope, this.element,
                            this.modifier, composer3, changed);
                    break;
                }
        }
        return lh.a0_2.a;
    }
}
