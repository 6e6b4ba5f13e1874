package app.core4;

import com.talvito.ellavan.MainActivity;

import ai.a_2;
import ai.c_2;
import lh.a0_2;

/**
 * Back or close action. An open state is dismissed first; otherwise the flag chooses between a
 * coroutine call on the drawer or popping the controller.
 */
public final class DismissLambda implements a_2 {
    public final int mode;
    public final c_2 onResult;
    public final boolean isPlaying;
    public final androidx.navigation.NavHostController controller;
    public final mi.e0_2 scope;
    public final androidx.compose.runtime.d1_2 visibleState;
    public final x0.v1_2 navController;

    public DismissLambda(c_2 onResult, boolean z, androidx.navigation.NavHostController controller, mi.e0_2 coroutineScope, androidx.compose.runtime.d1_2 mutableState, x0.v1_2 drawerState, int i) {
        this.mode = i;
        this.onResult = onResult;
        this.isPlaying = z;
        this.controller = controller;
        this.scope = coroutineScope;
        this.visibleState = mutableState;
        this.navController = drawerState;
    }

    @Override // ai.a_2
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = MainActivity.initMarker;
                // The visible state wins: while it is true, the callback gets false and no
                // navigation happens.
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onResult.invoke(Boolean.FALSE);
                } else if (this.isPlaying) {
                    // Launched on the given scope because the drawer call suspends; the modes
                    // differ only in the variant number passed.
                    mi.h0_2.F(this.scope, null, null, new x0.b5_2(this.navController, null, 7), 3);
                } else {
                    this.controller.popBackStack();
                }
                return a0_2.a;
            default:
                int i2 = MainActivity.initMarker;
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onResult.invoke(Boolean.FALSE);
                } else if (this.isPlaying) {
                    mi.h0_2.F(this.scope, null, null, new x0.b5_2(this.navController, null, 8), 3);
                } else {
                    this.controller.popBackStack();
                }
                return a0_2.a;
        }
    }
}
