/*
 * Derives a span count from a minimum span size. The size is rounded to pixels with the given
 * density, and the number of spans that fit is passed to SongMapper.distribute.
 */
package app.ui.library;

import errors.ErrorReporter;
import java.util.ArrayList;
import mapping.SongMapper;
import androidx.compose.ui.unit.Density;
import units.Dimension;

public final class FixedSizeSpan implements SpanProvider {
    public final float size;

    public FixedSizeSpan(float f) {
        this.size = f;
        if (Dimension.compareTo(f, 0) > 0) {
            return;
        }
        ErrorReporter.fail("Provided min size should be larger than zero.");
    }

    @Override
    public final ArrayList computeSpans(Density density, int i, int i2) {
        // i2 is added to both the total and each span's pixel size. With i=1000, i2=10 and a size
        // that rounds to 190, the count is 1010/200 = 5. A size wider than i yields 0, which
        // Math.max raises to 1.
        return SongMapper.distribute(i, Math.max((i + i2) / (Dimension.roundToPx(density, this.size) + i2), 1), i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FixedSizeSpan) {
            return Dimension.areEqual(this.size, ((FixedSizeSpan) obj).size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }
}
