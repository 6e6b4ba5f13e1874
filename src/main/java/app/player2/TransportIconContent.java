/*
 * Draws one transport-control icon, chosen by index, for a composable slot. Indexes 0 and 2 both
 * draw skip_previous, and 1 and 3 both draw skip_next, each with a size-28 modifier. Index 4 draws
 * fast_rewind, and any other index draws fast_forward, neither with a modifier. Every case passes
 * the stored color to Icon.render and runs the same skip check before drawing.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.talvito.ellavan.R;

import b0.Dimensions;
import app.core3.Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable: index and color are fixed at construction and read again on every
 * invoke.
 */
public final class TransportIconContent implements Function2 {
    /**
     * Only 0 to 4 have their own cases; 5, negatives and any larger value fall to default and draw
     * fast_forward.
     */
    public final int index;
    /**
     * Passed to Icon.render in all six cases, so every transport icon uses the same color value.
     */
    public final long color;

    /**
     * Note the argument order: the long color comes before the int index.
     */
    public TransportIconContent(long color, int i) {
        this.index = i;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composerImpl = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Asks the composer whether to run, passing whether the low two bits of the
                // changed flags differ from 2 plus the lowest bit; for example changed 2 gives
                // false, while 3 or 0 give true.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.skip_previous,
                                    composerImpl,
                                    0),
                            null,
                            Dimensions.size(Modifier.Companion, 28),
                            this.color,
                            composerImpl,
                            440,
                            0);
                    return Unit.INSTANCE;
                }
                // When the composer declines, skipToGroupEnd skips this group and keeps what it
                // drew last time.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            // Same drawing as case 0 except for the skip_next drawable.
            case 1:
                Composer composerImpl2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.skip_next,
                                    composerImpl2,
                                    0),
                            null,
                            Dimensions.size(Modifier.Companion, 28),
                            this.color,
                            composerImpl2,
                            440,
                            0);
                    return Unit.INSTANCE;
                }
                composerImpl2.skipToGroupEnd();
                return Unit.INSTANCE;
            // Cases 2 and 3 repeat cases 0 and 1 exactly, so a change to one pair's size, color or
            // flags needs the same change in the other pair to keep the icons matching.
            case 2:
                Composer composerImpl3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.skip_previous,
                                    composerImpl3,
                                    0),
                            null,
                            Dimensions.size(Modifier.Companion, 28),
                            this.color,
                            composerImpl3,
                            440,
                            0);
                    return Unit.INSTANCE;
                }
                composerImpl3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composerImpl4 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.skip_next,
                                    composerImpl4,
                                    0),
                            null,
                            Dimensions.size(Modifier.Companion, 28),
                            this.color,
                            composerImpl4,
                            440,
                            0);
                    return Unit.INSTANCE;
                }
                composerImpl4.skipToGroupEnd();
                return Unit.INSTANCE;
            // Unlike cases 0 to 3, the modifier is null and different trailing int arguments are
            // passed, so no fixed 28 size is applied here.
            case 4:
                Composer composerImpl5 = (Composer) composerArg;
                int intValue5 = (Integer) changedArg;
                if (composerImpl5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.fast_rewind,
                                    composerImpl5,
                                    0),
                            null,
                            null,
                            this.color,
                            composerImpl5,
                            56,
                            4);
                    return Unit.INSTANCE;
                }
                composerImpl5.skipToGroupEnd();
                return Unit.INSTANCE;
            // Reached for index 5 and also for any index outside 0 to 4.
            default:
                Composer composerImpl6 = (Composer) composerArg;
                int intValue6 = (Integer) changedArg;
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.fast_forward,
                                    composerImpl6,
                                    0),
                            null,
                            null,
                            this.color,
                            composerImpl6,
                            56,
                            4);
                    return Unit.INSTANCE;
                }
                composerImpl6.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
