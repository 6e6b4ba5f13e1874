/*
 * Draws the expand or collapse arrow for one row of an expandable list. A shared int state holds
 * the selected row index. The icon is expand_less when that index equals this row's index, and
 * expand_more otherwise.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.prefs.IconKt;
import util.PainterKt;

public final class ExpandIconLambda implements Function2 {
    public final int index;
    public final MutableIntState state;

    public ExpandIconLambda(int index, MutableIntState state) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The composer decides from the low bits of the changed mask whether to redo the work.
        // When it skips, the icon emitted before is kept.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Example: with state 3, row 3 shows expand_less and every other row shows
            // expand_more. With state -1, no index matches, so every row shows expand_more.
            IconKt.Icon(PainterKt.rememberVectorPainter(this.state.getIntValue() == this.index ? R.drawable.expand_less : R.drawable.expand_more, composer, 0), null, null, 0L, composer, 56, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
