/*
 * Renders the album menu again from the captured album, navigation controller and callback, using
 * the composer it is invoked with. The second invoke argument is ignored, and the value passed on
 * is always v_2.U(1).
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.db.entities.Album;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class OwnerLambda implements Function2 {
    // Identifies the call site; every kind renders the same menu.
    public final int kind;
    public final Album album;
    public final NavHostController navController;
    public final Function0 callback;

    /**
     * The changed argument is accepted but not stored. invoke always passes v_2.U(1), whatever
     * value was given here.
     */
    public OwnerLambda(Album album, NavHostController navController, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.album = album;
        this.navController = navController;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MenuDialogs.showAlbumMenu(this.album, this.navController, this.callback, (Composer) obj, v_2.U(1));
        return Unit.INSTANCE;
    }
}
