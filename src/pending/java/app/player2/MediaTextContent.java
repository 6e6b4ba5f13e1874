/*
 * Wraps one of two composable calls in a Function2, with the choice fixed by which constructor
 * runs. The IconGraphic-and-String constructor sets mode 1, which leads to Icon.renderText. The
 * PlayerViewModel-and-Function1 constructor sets mode 0, which leads to
 * PlayerComponents.SpeedSelector. item and label are typed Object so both shapes share fields, and
 * invoke casts them back according to mode.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.cast.PlayerViewModel;
import app.core3.Icon;
import app.ui.IconGraphic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaTextContent implements Function2 {
    public final int mode;
    public final Object item;
    public final Object label;
    public final Modifier modifier;
    public final long duration;

    public MediaTextContent(
            IconGraphic graphic, String str, Modifier modifier, long duration, int i) {
        // The trailing int is not stored; mode is 1 here whatever that argument is.
        this.mode = 1;
        this.item = graphic;
        this.label = str;
        this.modifier = modifier;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                PlayerViewModel testFixtures = (PlayerViewModel) this.item;
                Function1 function1 = (Function1) this.label;
                Composer composerImpl = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags given to the callee come from updateChangedFlags(1) rather than from
                // changedArg, so the callee always sees the lowest bit set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerComponents.SpeedSelector(
                        testFixtures,
                        this.duration,
                        function1,
                        this.modifier,
                        composerImpl,
                        changed);
                break;
            default:
                // An item or label of the wrong type for this mode fails here with
                // ClassCastException.
                IconGraphic graphic = (IconGraphic) this.item;
                String str = (String) this.label;
                Composer composerImpl2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Icon.renderText(
                        graphic,
                        str,
                        this.modifier,
                        this.duration,
                        composerImpl2,
                        changed2);
                break;
        }
        return Unit.INSTANCE;
    }

    public MediaTextContent(
            PlayerViewModel testFixtures,
            long duration,
            Function1 function1,
            Modifier modifier,
            int i) {
        this.mode = 0;
        this.item = testFixtures;
        this.duration = duration;
        this.label = function1;
        this.modifier = modifier;
    }
}
