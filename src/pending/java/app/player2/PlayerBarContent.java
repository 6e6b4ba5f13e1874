/*
 * Defers a call to PlayerComponentsKt.PlayerContent so it can run as a Function2 taking a Composer
 * and changed flags. The two mode branches are identical, and each passes the stored content,
 * fallback, enabled and visible values through unchanged.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerBarContent implements Function2 {
    public final int mode;
    public final Function0 content;
    public final Function0 fallback;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Caller flags saved at construction; invoke ORs in 1 before handing them to
     * updateChangedFlags.
     */
    public final int flags;

    public PlayerBarContent(
            Function0 content,
            Function0 fallback,
            boolean enabled,
            boolean visible,
            int flags,
            int mode) {
        this.mode = mode;
        this.content = content;
        this.fallback = fallback;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composerImpl = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing 1 sets the lowest bit and keeps the rest; for example flags 6 becomes 7,
                // and flags 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerComponentsKt.PlayerContent(
                        this.content,
                        this.fallback,
                        this.enabled,
                        this.visible,
                        composerImpl,
                        changed);
                break;
            // Makes the same call as mode 0; any mode other than 0 lands here.
            default:
                Composer composerImpl2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerComponentsKt.PlayerContent(
                        this.content,
                        this.fallback,
                        this.enabled,
                        this.visible,
                        composerImpl2,
                        changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
