/*
 * Strategy that turns a density and two ints into a list of spans.
 */
package app.ui.library;

import java.util.ArrayList;
import androidx.compose.ui.unit.Density;

public interface SpanProvider {
    ArrayList computeSpans(Density density, int i, int i2);
}
