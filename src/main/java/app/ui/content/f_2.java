/*
 * Holds the key function, content-type function and content for one interval of a lazy layout, and
 * returns the two functions through the interval interface getters.
 */
package app.ui.content;

import kotlin.jvm.functions.Function1;

public final class f_2 implements androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval {
    public final Function1 b;
    public final Function1 a;
    public final j1.g_2 c;

    /**
     * The key argument goes into a and contentType into b, which is the reverse of the fields'
     * declaration order.
     */
    public f_2(Function1 key, Function1 contentType, j1.g_2 content) {
        this.a = key;
        this.b = contentType;
        this.c = content;
    }

    @Override
    public final Function1 getKey() {
        return this.a;
    }

    @Override
    public final Function1 getType() {
        return this.b;
    }
}
