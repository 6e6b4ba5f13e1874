// com.google.common.collect.ImmutableMap (collect.StaticMaps.DEFAULT = ImmutableMap.of(), the shared empty map of the Hilt components)
package collect;

import com.google.common.collect.ImmutableMap;

public final class StaticMaps {
    private StaticMaps() {
    }

    @SuppressWarnings("rawtypes")
    public static final ImmutableMap DEFAULT = ImmutableMap.of();
}
