/*
 * Builds one static state flow, seeded with a HomeSeeAllData whose seven list slots hold mh.r_2.a
 * and whose two flags are false, and exposes it through a pi.s0_2 returned by getStore.
 */
package app.prefs;

public abstract class SettingsHolder {
    public static final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public static final pi.s0_2 store;

    static {
        // The same list instance fills all seven list fields.
        java.util.List empty = mh.r_2.a;
        stateFlow = pi.m_2.c(new HomeSeeAllData(empty, empty, empty, empty, empty, empty, empty, false, false));
        store = new pi.s0_2(stateFlow);
    }

    public static pi.s0_2 getStore() {
        return store;
    }
}
