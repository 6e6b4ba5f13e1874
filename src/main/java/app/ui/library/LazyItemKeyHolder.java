/*
 * Holds the four functions of one lazy-layout interval. getKey returns the first constructor
 * argument and getType returns the third, stored as placement. The content and type fields are
 * read directly from the public fields.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import j1.g_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemKeyHolder implements LazyLayoutIntervalContent.Interval {
    public final Function2 content;
    public final Function1 key;
    public final Function1 placement;
    public final g_2 type;

    public LazyItemKeyHolder(Function1 function1, Function2 function2, Function1 function12, g_2 composableLambda) {
        this.key = function1;
        this.content = function2;
        this.placement = function12;
        this.type = composableLambda;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.placement;
    }
}
