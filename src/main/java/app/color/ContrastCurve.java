/*
 * Stores four fixed values for contrast levels -1, 0, 0.5 and 1, and curveAt turns any contrast
 * level into a value by straight-line interpolation between the two nearest of those points.
 * Instances are immutable, and equality, hashing and the text form all use the same four fields.
 */
package app.color;

public final class ContrastCurve {
    public final double low;
    public final double normal;
    public final double medium;
    public final double high;

    public ContrastCurve(double low, double normal, double medium, double high) {
        this.low = low;
        this.normal = normal;
        this.medium = medium;
        this.high = high;
    }

    // Interpolates linearly between the values set for -1, 0, 0.5 and 1.
    public final double curveAt(double t) {
        double low = this.low;
        if (t <= -1.0) {
            return low;
        }
        double normal = this.normal;
        if (t < 0.0) {
            // Maps t in (-1, 0) onto 0..1. For example, t = -0.5 gives segmentT 0.5, the midpoint
            // of low and normal.
            double segmentT = (t - -1) / 1;
            return (normal * segmentT) + (low * (1.0 - segmentT));
        }
        double medium = this.medium;
        if (t < 0.5) {
            // This segment is only 0.5 wide, so t = 0.25 gives segmentT 0.5, halfway between
            // normal and medium.
            double segmentT = (t - 0) / 0.5;
            return (medium * segmentT) + ((1.0 - segmentT) * normal);
        }
        double high = this.high;
        // Written as a negation so that t of 1.0 and above returns high. NaN fails every earlier
        // test, so it also returns high.
        if (!(t < 1.0)) {
            return high;
        }
        double segmentT = (t - 0.5) / 0.5;
        return (high * segmentT) + ((1.0 - segmentT) * medium);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContrastCurve)) {
            return false;
        }
        ContrastCurve other = (ContrastCurve) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.low, other.low) != 0) {
            return false;
        }
        if (Double.compare(this.normal, other.normal) != 0) {
            return false;
        }
        if (Double.compare(this.medium, other.medium) != 0) {
            return false;
        }
        return Double.compare(this.high, other.high) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Double.hashCode(this.low) * 31;
        int next = (Double.hashCode(this.normal) + hash) * 31;
        int last = (Double.hashCode(this.medium) + next) * 31;
        return Double.hashCode(this.high) + last;
    }

    @Override
    public final String toString() {
        return "ContrastCurve(low=" + this.low + ", normal=" + this.normal + ", medium=" + this.medium + ", high=" + this.high + ")";
    }
}
