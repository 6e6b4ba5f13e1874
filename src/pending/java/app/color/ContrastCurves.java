/*
 * Chooses between two candidate tones for a given tone and contrast level by comparing the
 * contrast each reaches against the target. The three static curve objects are shared instances
 * created once when the class loads.
 */
package app.color;

import app.prefs.FloatMath;

public abstract class ContrastCurves {
    public static final CurveDefaults defaultCurves = new CurveDefaults();
    public static final CurveProfile lowCurves = new CurveProfile();
    public static final CurveProfile highCurves = new CurveProfile();

    public static double adjustContrast(double tone, double contrastLevel) {
        double candidate = FloatMath.primaryValue(tone, contrastLevel);
        // A negative primaryValue result is replaced by 100, and the fallback tone is clamped to
        // at least 0.
        if (candidate < 0.0) {
            candidate = 100.0;
        }
        double fallbackTone = Math.max(0.0, FloatMath.secondaryValue(tone, contrastLevel));
        double candidateContrast = FloatMath.contrastOf(candidate, tone);
        double fallbackContrast = FloatMath.contrastOf(fallbackTone, tone);
        // Below rounded tone 60, the fallback wins only when the candidate misses the target,
        // gives less contrast than the fallback, and either the fallback reaches the target or the
        // two differ by at least 0.1. From 60 up, the fallback wins whenever it reaches the target
        // or at least matches the candidate.
        if (Math.rint(tone) < 60.0) {
            boolean nearEqual = Math.abs(candidateContrast - fallbackContrast) < 0.1 && candidateContrast < contrastLevel && fallbackContrast < contrastLevel;
            if (!(candidateContrast >= contrastLevel) && !(candidateContrast >= fallbackContrast) && !nearEqual) {
                return fallbackTone;
            }
        } else if (fallbackContrast >= contrastLevel || fallbackContrast >= candidateContrast) {
            return fallbackTone;
        }
        return candidate;
    }
}
