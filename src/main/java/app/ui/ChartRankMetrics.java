/*
 * Immutable value of three float measurements, with equality, hashing and a readable string all
 * built from those fields.
 */
package app.ui;

import hash.HashUtils;
import units.Dimension;

public final class ChartRankMetrics {
    public final float rankWidth;
    public final float markerSlot;
    public final float total;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartRankMetrics)) {
            return false;
        }
        ChartRankMetrics chartRankMetrics = (ChartRankMetrics) obj;
        // Instances are equal only when all three fields match under Dimension.isEqual, checked in
        // the order rankWidth, markerSlot, total.
        return Dimension.isEqual(this.rankWidth, chartRankMetrics.rankWidth) && Dimension.isEqual(this.markerSlot, chartRankMetrics.markerSlot) && Dimension.isEqual(this.total, chartRankMetrics.total);
    }

    public final int hashCode() {
        // The hash starts from rankWidth's Float.hashCode times 31. It folds in markerSlot through
        // HashUtils.hashFloat with multiplier 31, then adds total's Float.hashCode.
        return Float.hashCode(this.total) + HashUtils.hashFloat(this.markerSlot, Float.hashCode(this.rankWidth) * 31, 31);
    }

    public final String toString() {
        return "ChartRankMetrics(rankWidth=" + Dimension.format(this.rankWidth) + ", markerSlot=" + Dimension.format(this.markerSlot) + ", total=" + Dimension.format(this.total) + ")";
    }

    public ChartRankMetrics(float rankWidth, float markerSlot, float total) {
        this.rankWidth = rankWidth;
        this.markerSlot = markerSlot;
        this.total = total;
    }
}
