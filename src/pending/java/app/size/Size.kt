/*
 * Pairs a width and height Dimension. ORIGINAL uses OriginalDimension on both axes.
 */
package app.size

public data class Size(val width: Dimension, val height: Dimension) {

    public companion object {
        public val ORIGINAL: Size = Size(OriginalDimension, OriginalDimension)
    }
}
