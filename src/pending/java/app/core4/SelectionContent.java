package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import ai.Function1;
import ai.Function2;
import androidx.compose.runtime.MutableState;
import app.config.ThemeColors;
import app.player.ComposeContentLambda;
import app.player2.PlayerComponents;
import app.ui.FastScrollState;
import lh.Unit;
import app.core3.i9_2;
import app.core3.p4;

/**
 * Player box: the player screen, a background strip with a fixed height, and an offset content
 * area laid over it.
 */
public final class SelectionContent implements Function2 {
    public final FastScrollState fastScrollState;
    public final k8.y_2 navController;
    public final boolean playerFlag;
    public final boolean playerSetting;
    public final long backgroundColor;
    public final float backgroundHeight;
    public final float extraHeight;
    public final boolean offsetEnabled;
    public final androidx.compose.runtime.j3 offsetState;
    public final List items;
    public final Function1 onItemAction;
    public final MutableState contentState;

    public SelectionContent(FastScrollState fastScrollState, k8.y_2 navController, boolean z, boolean z2, long j, float f, float f2, boolean z3, androidx.compose.runtime.j3 state, List list, Function1 function1, MutableState mutableState) {
        this.fastScrollState = fastScrollState;
        this.navController = navController;
        this.playerFlag = z;
        this.playerSetting = z2;
        this.backgroundColor = j;
        this.backgroundHeight = f;
        this.extraHeight = f2;
        this.offsetEnabled = z3;
        this.offsetState = state;
        this.items = list;
        this.onItemAction = function1;
        this.contentState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
        int changed = (Integer) obj2;
        int i = MainActivity.D;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            p1.o_2 companion = p1.o_2.b;
            p1.r_2 baseModifier = v.n_2.q(companion, 2);
            Object rememberedValue = composer.P();
            androidx.compose.runtime.i_2 empty = androidx.compose.runtime.p_2.a;
            // The focus callback is remembered once so the modifier chain stays the same across
            // recompositions.
            if (rememberedValue == empty) {
                rememberedValue = new i9_2(21);
                composer.n0(rememberedValue);
            }
            p1.r_2 callbackModifier = u1.d_2.i(baseModifier, (Function1) rememberedValue);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.a, false);
            int hashCode = Long.hashCode(composer.T);
            androidx.compose.runtime.q1_2 localMap = composer.l();
            p1.r_2 materialized = p1.a_2.c(composer, callbackModifier);
            p2.h_2.p.getClass();
            kotlin.jvm.functions.Function0 factory = p2.g_2.b;
            composer.g0();
            // Creates the box layout node on the first composition and reuses it afterwards.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy);
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap);
            androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
            // playerSetting is boxed because PlayerScreen takes a Boolean.
            Boolean boxedSetting = this.playerSetting;
            FastScrollState fastScrollState = this.fastScrollState;
            k8.y_2 navController = this.navController;
            PlayerComponents.PlayerScreen(fastScrollState, navController, null, this.playerFlag, boxedSetting, composer, 196608);
            androidx.compose.ui.graphics.Shape shape = w1.a0_2.b;
            // The color background is stretched to full width, then given the height set by
            // backgroundHeight.
            p1.r_2 background = b0.e2_2.d(v.n_2.f(companion, this.backgroundColor, shape), 1.0F);
            androidx.compose.ui.Alignment alignment = p1.c_2.v;
            b0.v_2 boxScope = b0.v_2.a;
            b0.q_2.a(b0.e2_2.f(boxScope.a(background, alignment), this.backgroundHeight), composer, 0);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.j(q2.l1_2.h);
            p1.r_2 aligned = boxScope.a(companion, alignment);
            float baseHeight = ThemeColors.TOP_INSET;
            float extraHeight = this.extraHeight;
            // Height is the top inset plus extraHeight; for example, a 24 inset plus 56 extra
            // gives 80.
            p1.r_2 sized = b0.e2_2.f(aligned, baseHeight + extraHeight);
            boolean offsetEnabled = this.offsetEnabled;
            // Uses | rather than || so that every changed check runs and records its slot, keeping
            // slot order stable.
            boolean inputsChanged = composer.g(offsetEnabled) | composer.f(fastScrollState) | composer.f(density) | composer.c(extraHeight);
            androidx.compose.runtime.j3 offsetState = this.offsetState;
            boolean invalid = inputsChanged | composer.f(offsetState);
            Object offset = composer.P();
            // Rebuilt only when one of its inputs changed
            if (invalid || offset == empty) {
                // The offset reads the scroll state, density and extra height, so a stale provider
                // would place content at an outdated offset.
                OffsetProvider offsetProvider = new OffsetProvider(offsetEnabled, fastScrollState, density, extraHeight, offsetState);
                composer.n0(offsetProvider);
                offset = offsetProvider;
            }
            p4.a(b0.d_2.v(sized, (Function1) offset), ((x0.v0_2) composer.j(x0.w0_2.a)).F, 0L, 0.0F, null,
                    j1.h_2.d(-2144505900, new ComposeContentLambda(this.items, this.onItemAction, navController, this.contentState, 13), composer),
                    composer, 196608);
            // Closes the box node opened by g0.
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
