/*
 * Compose lambdas that draw one checkbox row through DetailComponents.showCheckboxItem. The three
 * variants differ only in which pair of ButtonMapperScreensKt lambdas they pass into the row. The
 * checked state and the dispatcher are passed through unchanged. The row is enabled only when both
 * the enabled and available flags are true. Each call either draws the row or, when the composer
 * allows it, skips the group and keeps what was drawn before.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import app.input.LambdaDispatcher;

import app.ui.DetailComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ToggleRowComposable implements Function2 {
    /**
     * 0 and 1 pick the first two lambda pairs, and any other value picks the third pair.
     */
    public final int variant;
    public final boolean checked;
    public final LambdaDispatcher dispatcher;
    public final boolean enabled;
    public final boolean available;

    /**
     * All of these fields are fixed when the object is built. A row with a different state needs a
     * new instance.
     */
    public ToggleRowComposable(boolean checked, LambdaDispatcher dispatcher, boolean enabled, boolean available, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.dispatcher = dispatcher;
        this.enabled = enabled;
        this.available = available;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Bit 0 of changed is passed on, and the low two bits decide the first argument.
                // With changed = 2, (2 & 3) == 2 gives false, so the composer may skip. With
                // changed = 1 or 3, the first argument is true and the row is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The two flags are combined with a logical AND. For example, enabled = true
                    // with available = false passes false, so the row is shown but not enabled.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda142, null, ButtonMapperScreensKt.lambda143, this.checked, this.dispatcher, this.enabled && this.available, composer, 3120, 5);
                } else {
                    // This keeps the row from the last composition instead of emitting nothing, so
                    // the group must be either skipped here or drawn in full.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda144, null, ButtonMapperScreensKt.lambda145, this.checked, this.dispatcher, this.enabled && this.available, composer, 3120, 5);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch covers every variant other than 0 and 1.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda146, null, ButtonMapperScreensKt.lambda147, this.checked, this.dispatcher, this.enabled && this.available, composer, 3120, 5);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
