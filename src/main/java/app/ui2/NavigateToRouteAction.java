/*
 * Click action that opens the artist screen for the artist attached to a GlanceElement. It pushes
 * that artist's id onto the given NavHostController through MediaUtils.pushArtistRoute.
 */
package app.ui2;

import androidx.navigation.NavHostController;
import app.db.entities.GlanceElement;
import app.playback.ui.MediaUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToRouteAction implements Function0 {
    public final int kind;
    public final NavHostController navController;
    public final GlanceElement item;

    public NavigateToRouteAction(NavHostController navController, GlanceElement item, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind value takes this same call, including values outside 0 to 2. item and
        // item.artist must be non-null when invoked, or this throws NullPointerException. The
        // false flag goes to pushArtistRoute unchanged.
        switch (this.kind) {
            case 0:
                MediaUtils.pushArtistRoute(this.navController, item.artist.id, false);
                return Unit.INSTANCE;
            case 1:
                MediaUtils.pushArtistRoute(this.navController, item.artist.id, false);
                return Unit.INSTANCE;
            case 2:
                MediaUtils.pushArtistRoute(this.navController, item.artist.id, false);
                return Unit.INSTANCE;
            default:
                MediaUtils.pushArtistRoute(this.navController, item.artist.id, false);
                return Unit.INSTANCE;
        }
    }
}
