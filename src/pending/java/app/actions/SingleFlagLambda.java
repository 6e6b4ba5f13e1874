/*
 * Renders the artist menu for the captured AlbumItem and callback, using the composer it is
 * invoked with and v_2.U(1). The constructor's changed argument is not stored, so it has no effect
 * on the call.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.obdenix.innertube.models.AlbumItem;

public final class SingleFlagLambda implements Function2 {
    // Identifies the call site; every kind renders the same menu.
    public final int kind;
    public final AlbumItem album;
    public final Function0 callback;

    public SingleFlagLambda(AlbumItem album, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.album = album;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer comes from the invoke arguments; the second one is ignored.
        MediaMenus.showArtistMenu(this.album, this.callback, (Composer) obj, v_2.U(1));
        return Unit.INSTANCE;
    }
}
