package app.genre

/**
 * The badge of a track in a chart (a curated playlist): exclusive, new, or its move since the previous
 * chart ([MoveUp], [MoveDown], [TrackBadge.NoChange]).
 */
interface FilterParams

/** The same badge under the name [PlaylistDetails] uses. */
typealias TrendMovement = FilterParams

/** The badges, as `MusicRepository` names them. */
object TrackBadge {
    object Exclusive : FilterParams {
        override fun toString() = "Exclusive"
    }

    object NewBadge : FilterParams {
        override fun toString() = "New"
    }

    object NoChange : FilterParams {
        override fun toString() = "NoChange"
    }

    @Suppress("FunctionName")
    fun MoveUp(places: Int): FilterParams = app.genre.MoveUp(places)

    @Suppress("FunctionName")
    fun MoveDown(places: Int): FilterParams = app.genre.MoveDown(places)
}
