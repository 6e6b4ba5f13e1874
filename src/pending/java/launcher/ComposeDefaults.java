/*
 * Declares a composition local whose default value comes from a ClickHandler created once at class
 * load.
 */
package launcher;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import app.core.ClickHandler;

public abstract class ComposeDefaults {
    public static final DynamicProvidableCompositionLocal defaultValue;

    static {
        ClickHandler lambdaDispatcher = new ClickHandler(26);
        defaultValue = new DynamicProvidableCompositionLocal(lambdaDispatcher);
    }
}
