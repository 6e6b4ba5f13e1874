/*
 * Replays one of two menu composables with arguments captured at construction: mode 0 calls
 * MenuSheetsKt.showArtistHeaderMenu and any other mode calls showArtistHeaderMenuContent. invoke
 * passes its Composer straight through. The last argument comes from v_2.U applied to the constant
 * 1, not from the Integer that invoke receives.
 */
package app.ui;

import app.db.entities.GlanceElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableRouter implements Function2 {
    public final int mode;
    public final androidx.navigation.NavHostController navController;
    public final DialogState route;
    public final CoroutineScope scope;
    public final GlanceElement entry;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public ComposableRouter(androidx.navigation.NavHostController navController, DialogState sheetController, CoroutineScope coroutineScope, GlanceElement entry, Function0 function0, androidx.compose.ui.Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.route = sheetController;
        this.scope = coroutineScope;
        this.entry = entry;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        int changedBit = 1;
        ((Integer) object2).getClass();
        int updatedFlags = androidx.compose.runtime.v_2.U(changedBit);
        // Every mode other than 0 falls to default, so values such as 1 or 7 all select
        // showArtistHeaderMenuContent.
        switch (this.mode) {
            case 0:
                MenuSheetsKt.showArtistHeaderMenu(this.navController, this.route, this.scope, this.entry, this.onClick, this.modifier, inner, updatedFlags);
                break;
            default:
                MenuSheetsKt.showArtistHeaderMenuContent(this.navController, this.route, this.scope, this.entry, this.onClick, this.modifier, inner, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
