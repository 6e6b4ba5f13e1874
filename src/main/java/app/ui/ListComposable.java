/*
 * Replays one of two composable calls, chosen by which constructor built the instance. The
 * ArrayList constructor sets mode 0 and calls GenreSection.showGenres. The other constructor sets
 * mode 1 and calls x0.g6_2.h with a click function, IconButtonColors, a Shape and content. Both
 * modes OR changed with 1 before v_2.U and forward changedBits unaltered.
 */
package app.ui;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final int mode;
    /**
     * first through fourth are reused across modes. In mode 0 they hold the list, the first
     * Function1, the second Function1 and the text. In mode 1 they hold the click function, the
     * colors, the shape and the content.
     */
    public final Object first;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int changedBits;

    public ListComposable(ArrayList arrayList, Function1 function1, androidx.compose.ui.Modifier modifier, String text, Function1 function12, boolean enabled, int changed, int changedBits) {
        this.mode = 0;
        this.first = arrayList;
        this.second = function1;
        this.modifier = modifier;
        // The text goes into fourth and the second function into third, which matches the argument
        // order used in the showGenres call below.
        this.fourth = text;
        this.third = function12;
        this.enabled = enabled;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        int changedBit = 1;
        ((Integer) object2).getClass();
        // Example: changed 4 becomes 5 before v_2.U.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.changed | changedBit);
        switch (this.mode) {
            case 0:
                // These casts must match the mode 0 constructor. Moving a field assignment there
                // without changing it here would throw ClassCastException.
                GenreSection.showGenres((ArrayList) this.first, (Function1) this.second, this.modifier, (String) this.fourth, (Function1) this.third, this.enabled, inner, updatedFlags, this.changedBits);
                break;
            default:
                // In mode 1, second is cast to IconButtonColors, third to Shape and fourth to
                // Function2, which are the types the second constructor stores.
                x0.g6_2.h((Function0) this.first, this.modifier, this.enabled, (androidx.compose.material3.IconButtonColors) this.second, (androidx.compose.ui.graphics.Shape) this.third, (Function2) this.fourth, inner, updatedFlags, this.changedBits);
                break;
        }
        return Unit.INSTANCE;
    }

    public ListComposable(Function0 function0, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.IconButtonColors config, androidx.compose.ui.graphics.Shape value, Function2 content, int changed, int changedBits) {
        this.mode = 1;
        this.first = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.second = config;
        this.third = value;
        this.fourth = content;
        this.changed = changed;
        this.changedBits = changedBits;
    }

}
