package app.corpus;

/**
 * Mutable bundle of one double time and four int values, all starting at zero.
 */
public final class ProgressSnapshot {
    public double currentFloatingTime;
    public int totalAnimationTime;
    public int currentStartOffset;
    public int vkb;
    public int videoWidth;
}
