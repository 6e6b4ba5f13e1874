/*
 * Shows the delete confirmation for the captured value and flag, using the composer it is invoked
 * with and v_2.U(1). The changed argument given to the constructor is not kept.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableEffectLambda implements Function2 {
    public final boolean flag;
    public final int value;

    public ComposableEffectLambda(int value, int changed, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument order differs from the other wrappers: the composer comes third and the
        // flag last.
        MenuDialogs.showDeleteConfirm(this.value, v_2.U(1), (Composer) obj, this.flag);
        return Unit.INSTANCE;
    }
}
