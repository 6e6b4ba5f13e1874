package app.ui

import androidx.palette.graphics.Palette

/**
 * The order ColorPaletteLoader sorts a palette's swatches in before keeping the first five: the most
 * populous (dominant) swatches first.
 */
class SwatchComparator : Comparator<Palette.Swatch> {
    override fun compare(a: Palette.Swatch, b: Palette.Swatch): Int = b.population.compareTo(a.population)
}
