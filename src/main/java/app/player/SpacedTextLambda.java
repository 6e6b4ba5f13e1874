/*
 * Compose content callback that redraws FabProgress with a captured progress value, active and
 * inactive track colors packed as longs, and a modifier.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedTextLambda implements Function2 {
    public final long $activeTrackColor;
    public final long $inactiveTrackColor;
    public final float $progress;
    public final Modifier $trackWidth;

    public SpacedTextLambda(float f, long j, long j2, Modifier modifier, int i) {
        this.$progress = f;
        this.$activeTrackColor = j;
        this.$inactiveTrackColor = j2;
        this.$trackWidth = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags argument is cast to Number but not passed on; FabProgress gets
        // updateChangedFlags(3073) on every call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        StoriesScreenKt.FabProgress(this.$progress, this.$activeTrackColor, this.$inactiveTrackColor, this.$trackWidth, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
