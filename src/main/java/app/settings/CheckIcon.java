/*
 * Composable icon content that draws the check drawable when checked is true and the close
 * drawable otherwise, through Painters.painterResource and x0.l2.a with no content description.
 * When the composer reports that the call can be skipped, it jumps to the group end and still
 * returns Unit.
 */
package app.settings;

import com.talvito.ellavan.R;

import app.prefs.Painters;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckIcon implements Function2 {
    public final boolean checked;

    public CheckIcon(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            androidx.compose.ui.Modifier modifier = p1.o_2.b;
            x0.l2.a(Painters.painterResource(this.checked ? R.drawable.check : R.drawable.close, composer, 0), null, b0.e2_2.l(modifier, x0.v8_2.a), 0L, composer, 56, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
