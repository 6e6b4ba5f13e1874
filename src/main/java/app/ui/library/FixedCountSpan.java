/*
 * Supplies a fixed number of spans: computeSpans ignores the density and passes the constructor's
 * count, with both int arguments, to SongMapper.distribute.
 */
package app.ui.library;

import errors.ErrorReporter;
import java.util.ArrayList;
import mapping.SongMapper;
import androidx.compose.ui.unit.Density;

public final class FixedCountSpan implements SpanProvider {
    public final int count;

    /**
     * The count is assigned before it is checked, so a zero or negative value is still stored when
     * ErrorReporter.fail reports it.
     */
    public FixedCountSpan(int i) {
        this.count = i;
        boolean z = i > 0;
        if (!z) {
            ErrorReporter.fail("Provided count should be larger than zero");
        }
    }

    @Override
    public final ArrayList computeSpans(Density density, int i, int i2) {
        return SongMapper.distribute(i, this.count, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FixedCountSpan) {
            return this.count == ((FixedCountSpan) obj).count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal instances share a count, so negating it keeps hashCode consistent with equals.
        return -this.count;
    }
}
