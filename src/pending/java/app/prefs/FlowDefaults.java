package app.prefs;

public abstract class FlowDefaults {
    public static final pi.h1_2 defaultScope;
    public static final pi.s0_2 defaultStore;

    static {
        // Starts out with four empty lists.
        mh.r_2 empty;
        // All four lists share the same empty instance.
        defaultScope = pi.m_2.c(new PodcastHomeSeeAllData(empty = mh.r_2.a, empty, empty, empty));
        // The store wraps the scope above, so the scope must be created first.
        defaultStore = new pi.s0_2(defaultScope);
    }
}
