// com.google.common.collect.ImmutableMap.Builder (androidx.media3.session.p3_2: p3_2(n) = builderWithExpectedSize(n), k = put, a() = buildOrThrow())
package androidx.media3.session;

import com.google.common.collect.ImmutableMap;

/** The map builder the Hilt components fill with their view-model keys and providers. */
public final class p3_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    public p3_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    /** put(key, value) */
    public p3_2 k(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** buildOrThrow(); raw, so the components hand it to LazyClassKeyMap.of as Map<String, V>. */
    @SuppressWarnings("rawtypes")
    public ImmutableMap a() {
        return builder.buildOrThrow();
    }
}
