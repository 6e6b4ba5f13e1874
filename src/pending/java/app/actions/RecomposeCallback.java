/*
 * Renders the song detail sheet again from the captured song, navigation controller, two actions
 * and flag, using the composer it is invoked with. The stored changed value is ORed with 1 and
 * passed through v_2.U, and the defaults value is passed on unchanged. The kind does not affect
 * what is rendered.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.obdenix.innertube.models.SongItem;
import androidx.navigation.NavHostController;

public final class RecomposeCallback implements Function2 {
    // Identifies the call site; every kind renders the same sheet.
    public final int kind;
    public final SongItem song;
    public final NavHostController navController;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean flag;
    /**
     * Changed value from the enclosing call. For example, 6 is passed as v_2.U(7), and 7 as
     * v_2.U(7).
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument to SongDetailSheet.
     */
    public final int defaults;

    public RecomposeCallback(SongItem song, NavHostController navController, Function0 firstAction, Function0 secondAction, boolean flag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.song = song;
        this.navController = navController;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        int i2 = this.defaults;
        // The second invoke argument is ignored; only the composer comes from the caller.
        PlayerScreenContent.SongDetailSheet(this.song, this.navController, this.firstAction, this.secondAction, this.flag, (Composer) obj, v_2.U(i | 1), i2);
        return Unit.INSTANCE;
    }
}
