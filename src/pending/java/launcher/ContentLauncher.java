/*
 * Stores a boolean, a callback and two ints, and when invoked with a Composer calls
 * DensityUtils.launch again with the same values, re-encoding only the payload into flags.
 */
package launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.DensityUtils;
import kotlin.Unit;

/**
 * Composable lambda that re-invokes DensityUtils.launch with the captured arguments.
 */
public final class ContentLauncher implements Function2 {
    public final Function0 $cartToggle;
    public final boolean $modifier;
    public final int $payload;
    public final int $state;

    public ContentLauncher(boolean z, Function0 function0, int i, int i2) {
        this.$modifier = z;
        this.$cartToggle = function0;
        this.$payload = i;
        this.$state = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and its getClass call throws if that argument is
        // null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the force-recompose bit before the flags are re-encoded.
        int changedFlags = v_2.U(this.$payload | 1);
        // $state goes through unchanged, while $payload reaches launch only as the re-encoded
        // changedFlags.
        DensityUtils.launch(this.$modifier, this.$cartToggle, composer, changedFlags, this.$state);
        return Unit.INSTANCE;
    }
}
