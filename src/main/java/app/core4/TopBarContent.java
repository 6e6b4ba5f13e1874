/*
 * Composable body for the drawer sheet, invoked with a Composer and a changed mask; it either
 * skips or runs. When it runs, it reads the container and content colors from the current color
 * scheme. It builds a modifier from fixed values plus a remembered x0.y4_2 tied to the drawer
 * state, and passes both with an AccountDrawerContent lambda to x0.d5_2.b. All thirteen fields are
 * forwarded to AccountDrawerContent in the same order the constructor takes them.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import androidx.compose.material3.TopAppBarScrollBehavior;
import app.ui2.AccountDrawerContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable body: a width-limited, focus-tracked container around the drawer content.
public final class TopBarContent implements Function2 {

    /**
     * The drawer state; it keys the remembered object and is also forwarded to
     * AccountDrawerContent.
     */
    public final androidx.compose.material3.DrawerState themeState;
    public final androidx.compose.foundation.ScrollState itemRegistry;
    public final boolean flag;
    public final boolean flag2;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final List items;
    public final androidx.navigation.NavHostController navController;
    public final androidx.compose.runtime.MutableState mutableState;
    public final androidx.compose.runtime.State state;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final kotlin.jvm.functions.Function1 callback;
    public final TopAppBarScrollBehavior sliderState;
    public final androidx.compose.runtime.MutableState mutableState2;

    /**
     * Parameter order differs from field order: the callback comes first, and themeState and the
     * two booleans come last. It matches the order AccountDrawerContent takes, so keep the two in
     * step when changing either.
     */
    public TopBarContent(kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.State state, TopAppBarScrollBehavior sliderState, List list, androidx.navigation.NavHostController navController, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.foundation.ScrollState itemRegistry, androidx.compose.material3.DrawerState themeState, boolean z4, boolean z10) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i10 = MainActivity.FLAGS;
        // Same skip rule as ScreenContent: a low-bit value of 2 in the mask leaves the choice to
        // skip with the composer.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both colors come from the ColorScheme supplied through this composition local, so
            // they follow whatever scheme an enclosing provider sets.
            androidx.compose.runtime.StaticProvidableCompositionLocal colorsLocal = x0.w0_2.a;
            long containerColor = x0.V0_2Kt.color_G((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal));
            long contentColor = x0.V0_2Kt.color_q((androidx.compose.material3.ColorScheme) composer.consume(colorsLocal));
            androidx.compose.foundation.layout.IntrinsicSize intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Min;
            androidx.compose.ui.Modifier modifier = b0.e2_2.q(b0.d_2.I(p1.o_2.b), 240, 300);
            androidx.compose.material3.DrawerState themeState = this.themeState;
            // The remembered object is rebuilt only when themeState differs from the last
            // composition or nothing is stored yet, which shows as rebuilt equal to the p_2.a
            // marker. Otherwise the same instance is reused across recompositions.
            boolean changed = composer.changed(themeState);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.p_2.a) {
                remembered = new x0.y4_2(themeState, 1);
                composer.updateRememberedValue(remembered);
            }
            // A new AccountDrawerContent is built from the current fields on every run, and the
            // remembered object is applied to the modifier through u1.d_2.i.
            x0.d5_2.b(u1.d_2.i(modifier, (kotlin.jvm.functions.Function1) remembered), null, containerColor, contentColor, 0.0F, null, j1.h_2.d(-111311359, new AccountDrawerContent(this.callback, this.mutableState, this.mutableState2, this.state, this.sliderState, this.items, this.navController, this.scope, this.focusRequester, this.itemRegistry, themeState, this.flag, this.flag2), composer), composer, 1572864);
        } else {
            // When the body is skipped, the drawer content from the previous run is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
