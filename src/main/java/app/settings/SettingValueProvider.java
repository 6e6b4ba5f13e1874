/*
 * Zero-argument callback whose kind picks a fixed action: most kinds pass a constant default (AUTO
 * dark mode, an empty string, true or false) to the captured Function1, while kinds 5 and 6
 * instead build and return a new state object that receives the callback.
 */
package app.settings;

import com.talvito.ellavan.MainActivity;

public final class SettingValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public SettingValueProvider(int i, kotlin.jvm.functions.Function1 callback, boolean flag) {
        this.kind = i;
        this.callback = callback;
    }

    public SettingValueProvider(int i, kotlin.jvm.functions.Function1 callback) {
        this.kind = i;
        switch (i) {
            case 6:
                androidx.compose.material3.SwipeToDismissBoxValue value2 = androidx.compose.material3.SwipeToDismissBoxValue.StartToEnd;
                break;
            default:
                androidx.compose.material3.DrawerValue value = androidx.compose.material3.DrawerValue.Closed;
                break;
        }
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = lh.a0_2.a;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Kinds 0 to 4, 7, 8 and the default call the callback and return Unit; only 5 and 6
        // return something else, and they do not invoke the callback directly.
        switch (this.kind) {
            case 0:
                function1.invoke(DarkMode.AUTO);
                return unit;
            case 1:
                function1.invoke("");
                return unit;
            case 2:
                function1.invoke(Boolean.FALSE);
                return unit;
            case 3:
                function1.invoke(Boolean.FALSE);
                return unit;
            case 4:
                function1.invoke(Boolean.TRUE);
                return unit;
            case 5:
                androidx.compose.material3.DrawerValue value = androidx.compose.material3.DrawerValue.Closed;
                // The drawer starts Closed, and the callback is given to DrawerState as its
                // confirm-state-change check.
                return new androidx.compose.material3.DrawerState(value, this.callback);
            case 6:
                androidx.compose.material3.SwipeToDismissBoxValue value2 = androidx.compose.material3.SwipeToDismissBoxValue.Settled;
                return x0.s8.create(value2, this.callback);
            case 7:
                int i = MainActivity.REQUEST_CODE;
                function1.invoke(Boolean.FALSE);
                return unit;
            case 8:
                int i2 = MainActivity.REQUEST_CODE;
                function1.invoke(f3.v_2.create("", 0L, 6));
                return unit;
            // Any kind outside 0 to 8, negatives included, lands here and passes true.
            default:
                int i3 = MainActivity.REQUEST_CODE;
                function1.invoke(Boolean.TRUE);
                return unit;
        }
    }
}
