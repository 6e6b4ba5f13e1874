/*
 * Immutable pair of a count and a flag saying whether that count is in hours, compared and hashed
 * by both fields.
 */
package app.ui;

public final class EllavanRuntimeLabel {
    public final int count;
    public final boolean isHours;

    public EllavanRuntimeLabel(int count, boolean isHours) {
        this.count = count;
        this.isHours = isHours;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EllavanRuntimeLabel)) return false;
        EllavanRuntimeLabel o = (EllavanRuntimeLabel) other;
        return this.count == o.count && this.isHours == o.isHours;
    }

    @Override
    public final int hashCode() {
        // The count is multiplied by 31 and added to the flag's hash, matching equals; for example
        // (2, true) gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.isHours) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "EllavanRuntimeLabel(count=" + this.count + ", isHours=" + this.isHours + ")";
    }

}
