package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import app.transport.SliderState;
import app.ui2.AccountDrawerContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable body: a width-limited, focus-tracked container around the drawer content.
public final class TopBarContent implements Function2 {

    public final x0.v1_2 themeState;
    public final v.e2_2 itemRegistry;
    public final boolean flag;
    public final boolean flag2;
    public final mi.e0_2 scope;
    public final List items;
    public final k8.y_2 navController;
    public final androidx.compose.runtime.d1_2 mutableState;
    public final androidx.compose.runtime.j3 state;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final ai.c_2 callback;
    public final SliderState sliderState;
    public final androidx.compose.runtime.d1_2 mutableState2;

    public TopBarContent(ai.c_2 function1, androidx.compose.runtime.d1_2 mutableState, androidx.compose.runtime.d1_2 mutableState2, androidx.compose.runtime.j3 state, SliderState sliderState, List list, k8.y_2 navController, mi.e0_2 coroutineScope, androidx.compose.ui.focus.FocusRequester focusRequester, v.e2_2 itemRegistry, x0.v1_2 themeState, boolean z4, boolean z10) {
        this.themeState = themeState;
        this.itemRegistry = itemRegistry;
        this.flag = z4;
        this.flag2 = z10;
        this.scope = coroutineScope;
        this.items = list;
        this.navController = navController;
        this.mutableState = mutableState;
        this.state = state;
        this.focusRequester = focusRequester;
        this.callback = function1;
        this.sliderState = sliderState;
        this.mutableState2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int i10 = MainActivity.FLAGS;
        // Bit 0 forces composition; (bits & 3) == 2 means the parameters are unchanged and the
        // body may be skipped.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.runtime.k3_2 colorsLocal = x0.w0_2.a;
            // Container and content colors are read from the same composition local.
            long containerColor = ((x0.v0_2) composer.j(colorsLocal)).G;
            long contentColor = ((x0.v0_2) composer.j(colorsLocal)).q;
            b0.g1_2 intrinsicSize = b0.g1_2.Min;
            // The width is limited to the range 240 to 300.
            p1.r_2 modifier = b0.e2_2.q(b0.d_2.I(p1.o_2.b), 240, 300);
            x0.v1_2 themeState = this.themeState;
            // The focus handler is rebuilt only when themeState changes or nothing has been
            // remembered yet.
            boolean changed = composer.f(themeState);
            Object remembered = composer.P();
            // The sentinel comparison marks the first composition, when no slot value exists yet.
            if (changed || remembered == androidx.compose.runtime.p_2.a) {
                remembered = new x0.y4_2(themeState, 1);
                composer.n0(remembered);
            }
            // The constant 1572864 is the changed-flags word passed to the container call; it must
            // match the argument layout.
            x0.d5_2.b(u1.d_2.i(modifier, (ai.c_2) remembered), null, containerColor, contentColor, 0.0F, null, j1.h_2.d(-111311359, new AccountDrawerContent(this.callback, this.mutableState, this.mutableState2, this.state, this.sliderState, this.items, this.navController, this.scope, this.focusRequester, this.itemRegistry, themeState, this.flag, this.flag2), composer), composer, 1572864);
        } else {
            // Skip path: nothing is emitted, and the earlier composition is reused.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
