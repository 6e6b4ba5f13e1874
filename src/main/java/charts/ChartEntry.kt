package charts

import com.obdenix.innertube.models.SongItem
import ranking.PositionChange

/** One row of a chart (ChartScreen): the catalog's song, its position and its move since the previous chart. */
data class ChartEntry(
    val song: SongItem,
    val position: Int?,
    val change: PositionChange?,
) {
    val id: String get() = song.id
}
