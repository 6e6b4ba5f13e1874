/*
 * Immutable value describing a wavy stroke by width, wavelength and amplitude, compared with
 * Dimension.equal and printed with Dimension.format. The masked constructor derives missing values
 * from the stroke width before storing them, while the plain constructor stores its arguments as
 * given.
 */
package app.drawing;

import hashing.StringResolver;
import units.Dimension;

public final class SquigglesSpec {
    public final float strokeWidth;
    public final float wavelength;
    public final float amplitude;

    /**
     * No defaults or floors apply here, unlike the masked constructor, so any width, wavelength
     * and amplitude are kept.
     */
    public SquigglesSpec(float strokeWidth, float wavelength, float amplitude) {
        this.strokeWidth = strokeWidth;
        this.wavelength = wavelength;
        this.amplitude = amplitude;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SquigglesSpec)) {
            return false;
        }
        SquigglesSpec squigglesSpec = (SquigglesSpec) obj;
        return Dimension.equal(this.strokeWidth, squigglesSpec.strokeWidth) && Dimension.equal(this.wavelength, squigglesSpec.wavelength) && Dimension.equal(this.amplitude, squigglesSpec.amplitude);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Passes the width hash times 31 and the wavelength to StringResolver.mix, then adds the
        // amplitude hash.
        return Float.hashCode(this.amplitude) + StringResolver.mix(this.wavelength, Float.hashCode(this.strokeWidth) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return com.google.android.gms.measurement.internal.a_2.l(android.support.v4.media.session.a_2.w("SquigglesSpec(strokeWidth=", Dimension.format(this.strokeWidth), ", wavelength=", Dimension.format(this.wavelength), ", amplitude="), Dimension.format(this.amplitude), ")");
    }

    // Mask bit 1 defaults the stroke width, bit 4 derives the amplitude from it; the wavelength always follows the stroke width.
    public SquigglesSpec(float strokeWidth, float amplitude, int mask) {
        strokeWidth = (mask & 1) != 0 ? 4.0f : strokeWidth;
        // The wavelength is six stroke widths, floored at 16: width 4 gives 24, while width 2
        // gives 12, which is raised to 16.
        float wavelength = 6.0f * strokeWidth;
        if (wavelength < 16.0f) {
            wavelength = 16.0f;
        }
        // The amplitude is half the width, floored at 2: width 10 gives 5, and width 3 gives 1.5,
        // which is raised to 2. Without bit 4 the passed amplitude is kept unchanged.
        if ((mask & 4) != 0) {
            amplitude = strokeWidth / 2.0f;
            if (amplitude < 2.0f) {
                amplitude = 2.0f;
            }
        }
        this.strokeWidth = strokeWidth;
        this.wavelength = wavelength;
        this.amplitude = amplitude;
    }
}
