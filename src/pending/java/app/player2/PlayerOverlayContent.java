/*
 * Defers a call to PlayerComponentsKt.SeekBarControls into a Function2 taking a Composer and
 * changed flags. Both mode branches are identical and pass content, fallback, modifier and enabled
 * straight through.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlayContent implements Function2 {
    public final int mode;
    public final Function0 content;
    public final Function0 fallback;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Caller flags; invoke sends flags | 1 to updateChangedFlags, so the lowest bit is always set,
     * for example 4 becomes 5.
     */
    public final int flags;

    /**
     * The last argument is mode, with flags just before it; both are ints, so swapping them would
     * still compile.
     */
    public PlayerOverlayContent(
            Function0 content,
            Function0 fallback,
            Modifier modifier,
            boolean enabled,
            int flags,
            int mode) {
        this.mode = mode;
        this.content = content;
        this.fallback = fallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composerImpl = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerComponentsKt.SeekBarControls(this.content, this.fallback, this.modifier, this.enabled, composerImpl, changed);
                break;
            // Every mode other than 0 comes here and makes the same call.
            default:
                Composer composerImpl2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerComponentsKt.SeekBarControls(this.content, this.fallback, this.modifier, this.enabled, composerImpl2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
