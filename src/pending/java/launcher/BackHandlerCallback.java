/*
 * Back callback whose l() runs the action function. The action must be assigned first, because the
 * field starts as null.
 */
package launcher;

import androidx.appcompat.app.f0_2;
import app.prefs.AlbumMapper;
import kotlin.jvm.functions.Function0;

public final class BackHandlerCallback extends f0_2 {
    public Function0 action;

    public BackHandlerCallback(AlbumMapper albumMapper) {
        super(albumMapper);
    }

    @Override
    public final void l() {
        this.action.invoke();
    }
}
