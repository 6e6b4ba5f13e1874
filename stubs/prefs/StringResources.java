// kotlin.collections.CollectionsKt (newListBuilder = createListBuilder(), build = build(builder): R8 typed both as the builder class)
package prefs;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class StringResources {
    private StringResources() {}

    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    /** The built list is the builder itself, made read-only. */
    public static ListBuilder build(List builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }
}
