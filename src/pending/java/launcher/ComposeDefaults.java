package launcher;

import androidx.compose.runtime.f0_2;
import app.core.ClickHandler;

public abstract class ComposeDefaults {
    /**
     * Default value built from ClickHandler variant 26 when this class loads.
     */
    public static final f0_2 defaultValue;

    static {
        ClickHandler lambdaDispatcher = new ClickHandler(26);
        defaultValue = new f0_2(lambdaDispatcher);
    }
}
