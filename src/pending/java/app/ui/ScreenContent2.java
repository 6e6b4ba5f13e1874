/*
 * Holds the arguments for one of two composable calls and replays that call with a Composer. Kind
 * 0 calls UiComponentsKt.j with a ListScrollState, a modifier, a three-argument function, a
 * callback and two composable lambdas. Kind 1 calls Divider.b with a modifier, padding, a divider
 * color, a thickness, an effect and a composable lambda. Each constructor fixes kind, and the
 * Object fields are shared slots cast back to the types that kind stored, so a field's meaning
 * depends on kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.coroutines.DividerEffect;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.graphics.PaddingValues;
import app.core3.Divider;
import app.material.DividerColor;
import app.material.DividerThickness;

public final class ScreenContent2 implements Function2 {
    public final Object colors;
    public final int dirty;
    public final int dirty2;
    public final ComposableLambda flags;
    public final int kind;
    public final Modifier modifier;
    public final Object onAction;
    public final Object screenState;
    public final Object viewModel;

    /**
     * Kind 0 keeps the three-argument function in viewModel, the callback in onAction, the first
     * lambda in flags and the second lambda in colors.
     */
    public ScreenContent2(ListScrollState listScrollState, Modifier modifier, Function3 suspendFunction3, Function0 function0, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i, int i2) {
        this.kind = 0;
        this.screenState = listScrollState;
        this.modifier = modifier;
        this.viewModel = suspendFunction3;
        this.onAction = function0;
        this.flags = composableLambda;
        this.colors = composableLambda2;
        this.dirty = i;
        this.dirty2 = i2;
    }

    /**
     * Kind 1 keeps the padding in screenState, the color in viewModel, the thickness in onAction,
     * the effect in colors and the lambda in flags.
     */
    public ScreenContent2(Modifier modifier, PaddingValues paddingValues, DividerColor dividerColor, DividerThickness thickness, DividerEffect effect, ComposableLambda composableLambda, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.screenState = paddingValues;
        this.viewModel = dividerColor;
        this.onAction = thickness;
        this.colors = effect;
        this.flags = composableLambda;
        this.dirty = i;
        this.dirty2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // dirty is passed with its low bit set through v_2.U, and dirty2 is passed
                // unchanged as the last argument.
                UiComponentsKt.j((ListScrollState) this.screenState, this.modifier, (Function3) this.viewModel, (Function0) this.onAction, this.flags, (ComposableLambda) this.colors, (Composer) obj, v_2.U(this.dirty | 1), this.dirty2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Divider.b(this.modifier, (PaddingValues) this.screenState, (DividerColor) this.viewModel, (DividerThickness) this.onAction, (DividerEffect) this.colors, this.flags, (Composer) obj, v_2.U(this.dirty | 1), this.dirty2);
                return Unit.INSTANCE;
        }
    }
}
