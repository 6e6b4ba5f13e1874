/*
 * Adapts an album item, a navigation controller and a callback to the Composer-and-flags function
 * shape by forwarding them to MediaMenus.showAlbumMenu and returning Unit.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.obdenix.innertube.models.AlbumItem;

public final class SyncContent implements Function2 {
    public final Function0 onAction;
    public final int kind;

    public SyncContent(AlbumItem albumItem, androidx.navigation.NavHostController navController, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.item = albumItem;
        this.settings = navController;
        this.onAction = function0;
    }

    public final AlbumItem item;
    public final androidx.navigation.NavHostController settings;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Both branches make the same call, so the output does not depend on kind; editing one
        // branch alone would make kind 0 differ from all other kinds.
        switch (i) {
            case 0:
                MediaMenus.showAlbumMenu(this.item, this.settings, this.onAction, composer, androidx.compose.runtime.v_2.U(1));
                break;
            default:
                MediaMenus.showAlbumMenu(this.item, this.settings, this.onAction, composer, androidx.compose.runtime.v_2.U(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
