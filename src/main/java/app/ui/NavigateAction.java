/*
 * Click action that pushes the artist route for the captured GlanceElement's artist id through
 * MediaUtils.pushArtistRoute, with false as the third argument. Modes 0 to 3 and any other value
 * all make this identical call, and invoke returns Unit.
 */
package app.ui;

import app.db.entities.GlanceElement;
import app.playback.ui.MediaUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int mode;
    public final androidx.navigation.NavHostController navigator;
    public final GlanceElement entry;

    public NavigateAction(androidx.navigation.NavHostController navController, GlanceElement homePreviewItem, int mode) {
        this.mode = mode;
        this.navigator = navController;
        this.entry = homePreviewItem;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
            case 0:
                // entry and entry.artist are read only when the action runs, so a null entry or a
                // null artist throws NullPointerException here rather than at construction.
                MediaUtils.pushArtistRoute(this.navigator, this.entry.artist.id, false);
                break;
            case 1:
                MediaUtils.pushArtistRoute(this.navigator, this.entry.artist.id, false);
                break;
            case 2:
                MediaUtils.pushArtistRoute(this.navigator, this.entry.artist.id, false);
                break;
            case 3:
                MediaUtils.pushArtistRoute(this.navigator, this.entry.artist.id, false);
                break;
        }
        return Unit.INSTANCE;
    }

}
