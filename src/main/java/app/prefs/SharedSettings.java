/*
 * Holds a static state flow seeded with a VideoHomeSeeAllData, and a pi.s0_2 built over that flow.
 */
package app.prefs;

public abstract class SharedSettings {
    public static final kotlinx.coroutines.flow.MutableStateFlow stateFlow = pi.m_2.c(new VideoHomeSeeAllData(mh.r_2.a, mh.r_2.a, mh.r_2.a));
    public static final pi.s0_2 sharedFlow = new pi.s0_2(stateFlow);
}
