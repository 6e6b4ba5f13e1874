package ranking

import app.genre.FilterParams
import app.genre.MoveDown
import app.genre.MoveUp
import app.genre.TrackBadge

/** A chart entry's move since the previous chart (its badge in ChartScreen's rows). */
sealed interface PositionChange {
    data class Up(val steps: Int) : PositionChange
    data class Down(val steps: Int) : PositionChange
    object Same : PositionChange
    object New : PositionChange
    object Exclusive : PositionChange

    companion object {
        /** The catalog's badge of a track (app.genre.TrackBadge / MoveUp / MoveDown) as a position change. */
        fun of(badge: FilterParams): PositionChange? = when (badge) {
            is MoveUp -> Up(badge.places)
            is MoveDown -> Down(badge.places)
            TrackBadge.NoChange -> Same
            TrackBadge.NewBadge -> New
            TrackBadge.Exclusive -> Exclusive
            else -> null
        }
    }
}
