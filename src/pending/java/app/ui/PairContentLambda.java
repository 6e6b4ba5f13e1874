/*
 * Rebuilds one of two composable calls from captured values: mode 0 calls
 * SleepTimerSection.ShowOptions and mode 1 calls ClickableModifier.Image. Each constructor sets
 * mode together with what first, second, third and fourth hold, and invoke switches on mode to
 * cast those fields back to the types that constructor stored. size, modifier and the two int
 * fields are typed and used by both modes.
 */
package app.ui;

/**
 * Two restart callbacks in one class; the constructor fixes mode and how the shared Object fields
 * are cast.
 */
public final class PairContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Holds a NavHostController in mode 0 and an ImagePainter in mode 1.
     */
    public final Object first;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * second, third and fourth hold three Strings in mode 0, and an alignment, a content scale and
     * a color filter in mode 1.
     */
    public final Object second;
    public final Object third;
    public final float size;
    public final Object fourth;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The ninth int is not stored, so it never reaches ShowOptions.
     */
    public PairContentLambda(androidx.navigation.NavHostController navController, String second, String third,
                              String fourth, int changedFlags, int defaultFlags, float size,
                              androidx.compose.ui.Modifier modifier, int unusedFlags) {
        this.mode = 0;
        this.first = navController;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        // In mode 0, changedFlags and defaultFlags are ordinary int arguments to ShowOptions, not
        // compose masks.
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.size = size;
        this.modifier = modifier;
    }

    public PairContentLambda(painting.ImagePainter imagePainter, androidx.compose.ui.Modifier modifier,
                              uikit.BoxAlignment alignment, scaling.ContentScale contentScale, float size,
                              graphics.ColorFilter colorFilter, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.first = imagePainter;
        this.modifier = modifier;
        this.second = alignment;
        this.third = contentScale;
        this.size = size;
        this.fourth = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors set mode, to 0 or 1, so the default branch serves mode 1;
        // since mode is final, the casts in each branch see the types that branch's constructor
        // stored.
        switch (this.mode) {
            case 0:
            {
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                String fourth = (String) this.fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                // ShowOptions restarts with only the forced bit, because the stored ints are its
                // own parameters.
                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                // Arguments follow the order ShowOptions takes, with the stored ints before size
                // and modifier and the composer second to last.
                SleepTimerSection.ShowOptions(navController, second, third, fourth, this.changedFlags,
                        this.defaultFlags, this.size, this.modifier, composer, updatedFlags);
                break;
            }
            default:
            {
                painting.ImagePainter imagePainter = (painting.ImagePainter) this.first;
                uikit.BoxAlignment alignment = (uikit.BoxAlignment) this.second;
                scaling.ContentScale contentScale = (scaling.ContentScale) this.third;
                graphics.ColorFilter colorFilter = (graphics.ColorFilter) this.fourth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                // The Image restart keeps the captured change bits, adds the forced bit, and
                // passes its default mask.
                int updatedFlags = androidx.compose.runtime.v_2.U(this.changedFlags | 1);
                // Unlike ShowOptions, Image takes the modifier second and the composer before both
                // masks.
                app.coroutines.ClickableModifier.Image(imagePainter, this.modifier, alignment, contentScale,
                        this.size, colorFilter, composer, updatedFlags, this.defaultFlags);
                break;
            }
        }
        // Both branches end here with Unit, since Function2 must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
