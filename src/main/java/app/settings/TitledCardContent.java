/*
 * Renders one checkbox row through DetailComponents.showCheckboxItem, passing the captured
 * FocusRequester on its modifier, the onClick flag and the LambdaDispatcher. Type 0 uses the plain
 * default modifier and one pair of text lambdas. Any other type stretches the row to full width
 * and uses another pair. Both cases skip work when the composer reports that nothing changed.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import app.ui.DetailComponents;
import app.input.LambdaDispatcher;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.focus.FocusModifiers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import b0.Dimensions;
import p1.ModifierCompanion;

public final class TitledCardContent implements Function2 {
    public final FocusRequester state;
    public final LambdaDispatcher onEvent;
    public final boolean onClick;
    public final int type;

    public TitledCardContent(FocusRequester focusrequester, boolean onClick, LambdaDispatcher lambdadispatcher, int val) {
        this.type = val;
        this.state = focusrequester;
        this.onClick = onClick;
        this.onEvent = lambdadispatcher;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch(this.type) {
            case 0: {
                Composer $composer = (Composer)p1;
                int $changed = (Integer)p2;
                // Example: a $changed of 2 or 6 has low bits 2, so the first argument is false and
                // the composer may skip; skipToGroupEnd then keeps the output from the last
                // composition.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    DetailComponents.showCheckboxItem(FocusModifiers.focusRequester(ModifierCompanion.Default, this.state), ButtonMapperScreensKt.lambda201, null, ButtonMapperScreensKt.lambda202, this.onClick, this.onEvent, false, $composer, 3120, 68);
                    return Unit.INSTANCE;
                } else {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            default: {
                Composer $composer = (Composer)p1;
                int $changed = (Integer)p2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // fillMaxWidth with 1.0F spans the full available width before the focus
                    // requester is chained on.
                    DetailComponents.showCheckboxItem(FocusModifiers.focusRequester(Dimensions.fillMaxWidth(ModifierCompanion.Default, 1.0F), this.state), ButtonMapperScreensKt.lambda243, null, ButtonMapperScreensKt.lambda244, this.onClick, this.onEvent, false, $composer, 3120, 68);
                    return Unit.INSTANCE;
                } else {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
