/*
 * Holds a font's family and style strings plus a mutable Typeface that starts null.
 */
package app.util2;

import android.graphics.Typeface;

public final class FontInfo {
    public final String family;
    public final String style;
    public Typeface typeface;

    public FontInfo(String family, String name, String style) {
        this.family = family;
        this.style = style;
    }
}
