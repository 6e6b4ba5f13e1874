/*
 * Immutable min/max pair of long values with a fixed step, checked when built. The constructor
 * calls d8_2.m on both bounds and then rejects the range if min's o_2.c value is not below max's,
 * or if the step's value is not positive. equals compares all three fields with o_2.a, and
 * hashCode and toString are built from the same three fields.
 */
package app.ui;

import app.prefs.d8_2;
import n3.o_2;

public final class FontSizeRange {
    /**
     * Shared by every instance. step always holds this value, because no constructor assigns it.
     */
    public static final long defaultStep = d8_2.A(1);
    public final long min;
    public final long max;
    public final long step = defaultStep;

    public FontSizeRange(long min, long max) {

        this.min = min;
        this.max = max;
        d8_2.m(min, max);
        // Float.compare >= 0 rejects equal bounds as well as inverted ones, so a range whose min
        // equals its max throws.
        if (Float.compare(o_2.c(min), o_2.c(max)) >= 0) {
            StringBuilder stringBuilder = new StringBuilder("min should be less than max, ");
            // Appending this works because min, max and step are already assigned above, so the
            // message shows the rejected values.
            stringBuilder.append(this);
            throw new IllegalArgumentException(stringBuilder.toString().toString());
        } else if (!(o_2.c(this.step) > 0.0f)) {
            StringBuilder stringBuilder = new StringBuilder("step should be greater than 0, ");
            stringBuilder.append(this);
            throw new IllegalArgumentException(stringBuilder.toString().toString());
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof FontSizeRange)) return false;
        FontSizeRange fontSizeRange = (FontSizeRange) that;
        if (!o_2.a(this.min, fontSizeRange.min)) return false;
        if (!o_2.a(this.max, fontSizeRange.max)) return false;
        if (o_2.a(this.step, fontSizeRange.step)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.unit.TextUnitType[] types = o_2.b;
        // min's hash times 31 is passed with max and 31 to s.x0_2.d, and step's hash is added to
        // that result.
        return Long.hashCode(this.step) + s.x0_2.d(this.max, Long.hashCode(this.min) * 31, 31);
    }

    @Override
    public final String toString() {
        String minText = o_2.e(this.min);
        String maxText = o_2.e(this.max);
        String stepText = o_2.e(this.step);
        StringBuilder builder = android.support.v4.media.session.a_2.w("FontSizeRange(min=", minText, ", max=", maxText, ", step=");

        return com.google.android.gms.measurement.internal.a_2.l(builder, stepText, ")");
    }
}
