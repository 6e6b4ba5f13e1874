/*
 * Both modes take the same step. When MainActivity.readFlag on the held state returns false and
 * forced is false, MediaUtils.popToRoot runs on the controller; otherwise nothing happens. Either
 * way Unit is returned. SongListContent builds mode 1, with forced set to whether the current
 * route matches one of its tab items.
 */
package app.core4;

import kotlin.jvm.functions.Function0;
import app.playback.ui.MediaUtils;
import lh.a0_2;

import com.talvito.ellavan.MainActivity;

// Runs the navigation action unless the state is set or the flag is true.
public final class ConditionalActionLambda implements Function0 {
    public final int mode;
    public final boolean forced;
    public final androidx.navigation.NavHostController controller;
    public final androidx.compose.runtime.MutableState state;

    public ConditionalActionLambda(boolean z, androidx.navigation.NavHostController navController, androidx.compose.runtime.MutableState mutableState, int i) {
        this.mode = i;
        this.forced = z;
        this.controller = navController;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!MainActivity.readFlag(this.state) && !this.forced) {
                    MediaUtils.popToRoot(this.controller);
                }
                return a0_2.a;
            default:
                if (!MainActivity.readFlag(this.state) && !this.forced) {
                    MediaUtils.popToRoot(this.controller);
                }
                return a0_2.a;
        }
    }
}
