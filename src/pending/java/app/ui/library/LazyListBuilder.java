/*
 * Collects the intervals of a lazy list. The constructor runs the caller's block against this
 * object, and its addItem and addStickyItem calls wrap each entry in a LazyItemKeyHolder. Each
 * holder is appended to the items container that k() hands out.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.o_2;
import androidx.compose.foundation.lazy.layout.t1_2;
import androidx.compose.runtime.m3;
import app.lazylist.IndexLabelFormatter;
import app.lazylist.LazyKeyHolder;
import app.settings.LambdaDispatcher;
import j1.g_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListBuilder extends o_2 {
    /**
     * Shared content function for items given no content function, and for every sticky item.
     */
    public static final LambdaDispatcher EMPTY_ITEM = new LambdaDispatcher(3);
    public boolean hasTopPadding;
    public final ItemsScope itemsScope = new ItemsScope(this);
    public final t1_2 items = new t1_2();

    public LazyListBuilder(Function1 function1) {
        // Field initializers run before this body, so items and itemsScope already exist when the
        // block adds entries.
        function1.invoke(this);
    }

    /**
     * Each set bit in i nulls one optional argument: 1 the key, 2 the content function and 4 the
     * third value. For example, i = 5 clears the key and the third value.
     */
    public static void item$default(LazyListBuilder lazyListBuilder, String str, Function1 function1, Function0 function0, g_2 composableLambda, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            function1 = null;
        }
        if ((i & 4) != 0) {
            function0 = null;
        }
        lazyListBuilder.addItem(str, function1, function0, composableLambda);
    }

    public static void stickyHeader$default(LazyListBuilder lazyListBuilder, int i, g_2 composableLambda) {
        // No key is passed, and RefreshFunctionRef.INSTANCE fills the third slot.
        lazyListBuilder.addStickyItem(i, null, RefreshFunctionRef.INSTANCE, composableLambda);
    }

    @Override
    public final t1_2 k() {
        return this.items;
    }

    public final void addItem(Object obj, Function1 function1, Object obj3, g_2 composableLambda) {
        // A key holder is built only for a non-null key, while the third value is always wrapped,
        // even when it is null.
        IndexLabelFormatter lazyKeyHolder = obj != null ? new IndexLabelFormatter(obj, 0) : null;
        Function2 itemContentFactory = function1 != null ? new m3(1, function1, false) : EMPTY_ITEM;
        IndexLabelFormatter lazyKeyHolder2 = new IndexLabelFormatter(obj3, 0);
        LazyKeyHolder itemContentWrapper = new LazyKeyHolder(composableLambda, 1);
        // Regular items are appended with 1 as the first argument, whereas sticky items pass their
        // own i.
        this.items.a(1, new LazyItemKeyHolder(lazyKeyHolder, itemContentFactory, lazyKeyHolder2, new g_2(itemContentWrapper, true, -291643851)));
        if (function1 != null) {
            // Once any item supplies a content function the flag stays true, and nothing here
            // resets it.
            this.hasTopPadding = true;
        }
    }

    public final void addStickyItem(int i, Function1 function1, Function1 function12, g_2 composableLambda) {
        this.items.a(i, new LazyItemKeyHolder(function1, EMPTY_ITEM, function12, composableLambda));
    }
}
