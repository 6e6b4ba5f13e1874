package app.corpus;

/**
 * Mutable pair of a double progress value and an int time, both starting at zero.
 */
public final class ProgressSample {
    public double progress;
    public int timeAsInt;
}
