/*
 * Packs a kind code, a flag and two untyped values into a no-argument callback, and invoke picks
 * its behaviour by kind. The general constructor takes the kind directly. The two narrower
 * constructors fix kinds 2 and 1, so kind 0 and any kind above 2 come only from the general one.
 */
package app.settings;

import java.util.Set;

import app.prefs.u8_2;

public final class SelectionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public SelectionLambda(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.second;
                boolean z = this.flag;
                // For kind 0 the flag picks which set update runs, and each update has a limit.
                // With the flag set, it runs only while the set holds more than one element;
                // without the flag, only while the set holds fewer than five. A set of size 1 with
                // the flag set, or of size 5 without it, is left unchanged.
                if (z && ((Set) mutableState.getValue()).size() > 1) {
                    mutableState.setValue(u8_2.y((Set) mutableState.getValue(), str));
                } else if (!z && ((Set) mutableState.getValue()).size() < 5) {
                    mutableState.setValue(u8_2.F((Set) mutableState.getValue(), str));
                }
                return lh.a0_2.a;
            case 1:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.first;
                app.status.StatusDownload statusDownload = (app.status.StatusDownload) this.second;
                // Passes null when the flag is set, otherwise the download's creatorId.
                function1.invoke(this.flag ? null : statusDownload.creatorId);
                return lh.a0_2.a;
            case 2:
                ((kotlin.jvm.functions.Function2) this.first).invoke((xe.d0_2) this.second, Boolean.valueOf(this.flag));
                return lh.a0_2.a;
            default:
                androidx.compose.material3.DrawerState drawerState = (androidx.compose.material3.DrawerState) this.first;
                // Any kind other than 0, 1 or 2 lands here. The call on the coroutine scope is
                // made only when the flag is set and the drawer state's check against Closed
                // returns true.
                if (this.flag && ((Boolean) drawerState.a.invoke(x0.w1_2.Closed)).booleanValue()) {
                    mi.h0_2.F((kotlinx.coroutines.CoroutineScope) this.second, null, null, new x0.b5_2(drawerState, null, 0), 3);
                }
                return lh.a0_2.a;
        }
    }

    public SelectionLambda(kotlin.jvm.functions.Function2 function2, xe.d0_2 songItem, boolean z) {
        this.kind = 2;
        this.first = function2;
        this.second = songItem;
        this.flag = z;
    }

    public SelectionLambda(kotlin.jvm.functions.Function1 function1, boolean z, app.status.StatusDownload statusDownload) {
        this.kind = 1;
        this.first = function1;
        this.flag = z;
        this.second = statusDownload;
    }
}
