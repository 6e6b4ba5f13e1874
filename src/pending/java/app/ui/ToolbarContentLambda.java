/*
 * Composable callback in two layers chosen by mode. Any mode other than 0 consumes the Typography
 * under AppColorsKey.current and provides its bodyStyle as the text style around a new mode 0
 * instance, registered under key -691541952. Mode 0 invokes content with scaffoldState as its
 * FlowRowScope receiver. Both layers skip with skipToGroupEnd when shouldExecute returns false.
 */
package app.ui;

import layout.FlowRowScope;

import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.TextKt;

public final class ToolbarContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function3 content;
    public final FlowRowScope scaffoldState;

    public ToolbarContentLambda(kotlin.jvm.functions.Function3 content,
                                 FlowRowScope flowRowScope, int mode) {
        this.mode = mode;
        this.content = content;
        this.scaffoldState = flowRowScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When the low two bits of changed equal 2, as with 2 or 6, the first argument to
                // shouldExecute is false.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // content receives 0 as its changed argument, not the value given here.
                    this.content.invoke(this.scaffoldState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.ProvideTextStyle(((Typography) composer.consume(AppColorsKey.current)).bodyStyle, lambdas.ComposableLambdas.create(-691541952, new ToolbarContentLambda(this.content, this.scaffoldState, 0), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
