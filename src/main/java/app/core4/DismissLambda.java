/*
 * Handles a dismiss with three steps in priority order. If visibleState holds true, onResult
 * receives false. Otherwise, if isPlaying is true, h0_2.F is called with the scope and a b5_2
 * built from the DrawerState held in navController. Otherwise the NavHostController pops its back
 * stack. Modes 0 and 1 differ only in the int given to b5_2, 7 or 8. Every path returns Unit.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lh.a0_2;

public final class DismissLambda implements Function0 {
    public final int mode;
    public final Function1 onResult;
    /**
     * SongListContent passes true here when the current destination route matches one of its tab
     * items.
     */
    public final boolean isPlaying;
    public final androidx.navigation.NavHostController controller;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.material3.DrawerState navController;

    public DismissLambda(Function1 onResult, boolean z, androidx.navigation.NavHostController controller, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.material3.DrawerState drawerState, int i) {
        this.mode = i;
        this.onResult = onResult;
        this.isPlaying = z;
        this.controller = controller;
        this.scope = coroutineScope;
        this.visibleState = mutableState;
        this.navController = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = MainActivity.initMarker;
                // visibleState must hold a non-null Boolean; a null value fails at booleanValue
                // with NullPointerException.
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onResult.invoke(Boolean.FALSE);
                } else if (this.isPlaying) {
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
