/*
 * Composable callback with two shapes: mode 0 draws a detail header from two strings through
 * DetailComponents.showHeader, and mode 1 draws an action button through
 * app.core3.Divider.ActionButton. Four Object fields are shared by both shapes and hold different
 * types in each. invoke casts them back according to mode, so the constructor used decides both
 * the branch and how the fields are read.
 */
package app.ui;

public final class DualModeContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object primaryText;
    public final long tag;
    public final Object secondaryText;
    public final Object modifier;
    public final Object textStyle;
    public final int changedFlags;

    /**
     * Mode 1 constructor: primaryText holds the Function0, secondaryText the ButtonStyle, modifier
     * the SliderRange and textStyle the composable lambda.
     */
    public DualModeContentLambda(kotlin.jvm.functions.Function0 function0, long tag, app.core3.ButtonStyle buttonStyle,
                                  range.SliderRange sliderRange,
                                  j1.g_2 composableLambda, int changedFlags) {
        this.mode = 1;
        this.primaryText = function0;
        this.tag = tag;
        this.secondaryText = buttonStyle;
        this.modifier = sliderRange;
        this.textStyle = composableLambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 0 constructor: each field holds what its name says, and tag is passed on to showHeader.
     */
    public DualModeContentLambda(String primaryText, String secondaryText, androidx.compose.ui.Modifier modifier,
                                  app.codec.TextStyle textStyle, long tag, int unusedFlags,
                                  int changedFlags) {
        this.mode = 0;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
            {
                // These casts hold because mode and the fields are final and are set together by
                // the same constructor.
                String primary = (String) this.primaryText;
                String secondary = (String) this.secondaryText;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                app.codec.TextStyle textStyle = (app.codec.TextStyle) this.textStyle;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                // Mode 0 passes flags derived from 1 and hands changedFlags on as a separate,
                // unchanged argument.
                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                DetailComponents.showHeader(primary, secondary, modifier, textStyle, this.tag, composer, updatedFlags,
                        this.changedFlags);
                break;
            }
            default:
            {
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.primaryText;
                app.core3.ButtonStyle buttonStyle = (app.core3.ButtonStyle) this.secondaryText;
                range.SliderRange sliderRange = (range.SliderRange) this.modifier;
                j1.g_2 composableLambda = (j1.g_2) this.textStyle;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();

                // Mode 1 folds changedFlags into this argument instead: with changedFlags = 6, U
                // receives 6 | 1 = 7.
                int updatedFlags = androidx.compose.runtime.v_2.U(this.changedFlags | 1);
                app.core3.Divider.ActionButton(function0, this.tag, buttonStyle, sliderRange, composableLambda,
                        composer, updatedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
