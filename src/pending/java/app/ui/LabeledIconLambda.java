/*
 * Composable body lambdas that take a Composer and a boxed changed-flags integer. The kind fixed
 * at construction picks between two outputs: drawing an icon from a painter resource alongside
 * text, or passing text to LibraryScreens.PlaylistThumbnail.
 */
package app.ui;

import app.core3.Icon;
import app.prefs.IconKt;
import app.library.LibraryScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

public final class LabeledIconLambda implements Function2 {
    public final int kind;
    /**
     * For kinds 0 and 1 this is the resource id handed to painterResource.
     */
    public final int iconRes;
    public final String text;

    /**
     * Any kind other than 0 or 1 given here falls into the PlaylistThumbnail branch, which then
     * reads iconRes as flags.
     */
    public LabeledIconLambda(int iconRes, String text, int kind) {
        this.kind = kind;
        this.iconRes = iconRes;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kinds 0 and 1 render the same icon. Kind 2 uses iconRes as changed flags, not as a
        // resource.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits equal 2. shouldExecute
                // then chooses between emitting the icon and skipping the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Icon.render(IconKt.painterResource(this.iconRes, composer, 0), this.text, null, 0L, composer, 8, 12);
                } else {
                    // Skipping leaves the previously composed icon in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Icon.render(IconKt.painterResource(this.iconRes, composer2, 0), this.text, null, 0L, composer2, 8, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = v_2.U(this.iconRes | 1);
                LibraryScreens.PlaylistThumbnail(this.text, composer3, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * This is the PlaylistThumbnail variant. Here iconRes carries the changed flags.
     */
    public LabeledIconLambda(String text, int iconRes) {
        this.kind = 2;
        this.text = text;
        this.iconRes = iconRes;
    }


}
