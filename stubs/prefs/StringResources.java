// kotlin.collections.CollectionsKt (newListBuilder = createListBuilder(), build = build(builder): R8 typed both as the builder class; listOfOne = listOf(x)), with stringResource (getStringResource, through app.prefs.StringResources)
package prefs;

import java.util.List;

import androidx.compose.runtime.Composer;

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

    /** stringResource(id) */
    public static String getStringResource(int id, Composer composer) {
        return app.prefs.StringResources.getStringResource(id, composer);
    }

    /** listOf(element) */
    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }
}
