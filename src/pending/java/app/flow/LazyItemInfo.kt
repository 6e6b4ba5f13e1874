/*
 * Pairs a measured item with its axis to derive packed values. sizeArea delegates to SongMapper,
 * and offsetForOrientation puts the item size in the second slot for Bottom and in the first for
 * End.
 */
package app.flow

import app.flow2.ItemAxis
import app.lazylist.MeasuredItem
import app.mapper.SongMapper
import app.prefs.ContentColors

class LazyItemInfo(
    val measurable: MeasuredItem,
    val orientation: ItemAxis,
) {
    val mainAxisSize: Int get() = measurable.index
    val sizeArea: Long get() = SongMapper.sizeArea(orientation, measurable.offset)

    val offsetForOrientation: Long
        get() = when (orientation) {
            ItemAxis.Bottom -> ContentColors.packIntPair(0, measurable.size)
            ItemAxis.End -> ContentColors.packIntPair(measurable.size, 0)
        }
}
