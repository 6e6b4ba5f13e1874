/*
 * Composable body that emits one layout node holding a player screen, a background block and a
 * content area whose height is a theme inset plus extraHeight. The background block and the
 * content area use the same alignment inside the node. The content area's offset comes from an
 * OffsetModifierLambda that is remembered and rebuilt only when its inputs change. The area's
 * content is a ComposeContentLambda that receives items, onItemAction, navController and
 * contentState.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import app.config.ThemeColors;
import app.player.ComposeContentLambda;
import app.player2.PlayerComponents;
import app.ui.FastScrollState;
import kotlin.Unit;
import app.core3.MappingFunction1;
import app.core3.p4;

public final class SelectionContent implements Function2 {
    public final FastScrollState fastScrollState;
    public final androidx.navigation.NavHostController navController;
    public final boolean playerFlag;
    public final boolean playerSetting;
    public final long backgroundColor;
    public final float backgroundHeight;
    public final float extraHeight;
    public final boolean offsetEnabled;
    public final androidx.compose.runtime.State offsetState;
    public final List items;
    public final Function1 onItemAction;
    public final MutableState contentState;

    public SelectionContent(FastScrollState fastScrollState, androidx.navigation.NavHostController navController, boolean z, boolean z2, long j, float f, float f2, boolean z3, androidx.compose.runtime.State state, List list, Function1 function1, MutableState mutableState) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        int i = MainActivity.D;
        // Same skip rule as the other composable bodies: the body runs unless the low two bits of
        // changed are 2 and skipping is allowed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.ui.Modifier companion = p1.o_2.b;
            androidx.compose.ui.Modifier baseModifier = v.n_2.q(companion, 2);
            Object rememberedValue = composer.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.p_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new MappingFunction1(21);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered function is created once and attached to the base modifier, so this
            // node's modifier keeps the same callback instance across recompositions.
            androidx.compose.ui.Modifier callbackModifier = u1.d_2.i(baseModifier, (Function1) rememberedValue);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = b0.q_2.d(p1.c_2.a, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, callbackModifier);
            p2.h_2.p.getClass();
            kotlin.jvm.functions.Function0 factory = p2.g_2.b;
            // Node creation must pair with the endNode call at the end. On first insertion the
            // node is built from factory and later runs reuse it; then the measure policy,
            // composition locals, key hash and materialized modifier are applied to it in that
            // order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy);
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap);
            androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
            // The setting is boxed to a Boolean before the call; both player flags pass through
            // unchanged.
            Boolean boxedSetting = this.playerSetting;
            FastScrollState fastScrollState = this.fastScrollState;
            androidx.navigation.NavHostController navController = this.navController;
            PlayerComponents.PlayerScreen(fastScrollState, navController, null, this.playerFlag, boxedSetting, composer, 196608);
            androidx.compose.ui.graphics.Shape shape = w1.a0_2.b;
            // The background block uses backgroundColor and is aligned with the same alignment
            // value as the content area below.
            androidx.compose.ui.Modifier background = b0.e2_2.d(v.n_2.f(companion, this.backgroundColor, shape), 1.0F);
            androidx.compose.ui.Alignment alignment = p1.c_2.v;
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            b0.q_2.a(b0.e2_2.f(boxScope.align(background, alignment), this.backgroundHeight), composer, 0);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(q2.l1_2.h);
            androidx.compose.ui.Modifier aligned = boxScope.align(companion, alignment);
            float baseHeight = ThemeColors.TOP_INSET;
            float extraHeight = this.extraHeight;
            // The content height is the sum of the theme inset and extraHeight; with extraHeight
            // 16 the area is TOP_INSET plus 16.
            androidx.compose.ui.Modifier sized = b0.e2_2.f(aligned, baseHeight + extraHeight);
            boolean offsetEnabled = this.offsetEnabled;
            // The non-short-circuit | makes every changed call run each time. Each call reads and
            // updates its own slot, so skipping any of them would shift the slots read after it.
            boolean inputsChanged = composer.changed(offsetEnabled) | composer.changed(fastScrollState) | composer.changed(density) | composer.changed(extraHeight);
            androidx.compose.runtime.State offsetState = this.offsetState;
            boolean invalid = inputsChanged | composer.changed(offsetState);
            Object offset = composer.rememberedValue();
            // Rebuilt only when one of its inputs changed
            if (invalid || offset == empty) {
                OffsetModifierLambda offsetProvider = new OffsetModifierLambda(offsetEnabled, fastScrollState, density, extraHeight, offsetState);
                composer.updateRememberedValue(offsetProvider);
                offset = offsetProvider;
            }
            // The remembered offset function is applied on top of the sized modifier that holds
            // the content.
            p4.a(b0.d_2.v(sized, (Function1) offset), x0.V0_2Kt.color_F((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a)), 0L, 0.0F, null,
                    j1.h_2.d(-2144505900, new ComposeContentLambda(this.items, this.onItemAction, navController, this.contentState, 13), composer),
                    composer, 196608);
            // This closes the node opened by startReusableNode; it runs only on the executing
            // path, which matches the skip branch that opens nothing.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
