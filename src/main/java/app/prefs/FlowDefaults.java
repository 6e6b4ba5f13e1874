/*
 * Builds one shared starting state when the class loads: defaultScope is a mutable state flow
 * seeded with a PodcastHomeSeeAllData, and defaultStore is built around that same flow instance.
 */
package app.prefs;

public abstract class FlowDefaults {
    public static final kotlinx.coroutines.flow.MutableStateFlow<PodcastHomeSeeAllData> defaultScope;
    public static final pi.s0_2 defaultStore;

    static {
        // Starts out with four empty lists.
        java.util.List empty;
        defaultScope = pi.m_2.c(new PodcastHomeSeeAllData(empty = mh.r_2.a, empty, empty, empty));
        defaultStore = new pi.s0_2(defaultScope);
    }
}
