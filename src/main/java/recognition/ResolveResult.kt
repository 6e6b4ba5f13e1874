package recognition

/**
 * What finding a recognized song in the catalog gives: the song ([Resolved]), no fitting song
 * ([NotFound]), or a search that failed ([SearchFailed]).
 */
internal sealed interface ResolveResult

/** The search worked but no result fits the recognized title and artist, or the fitting one cannot play. */
internal data object NotFound : ResolveResult {
    /** The lowered callers' name for the object. */
    val INSTANCE: NotFound get() = this
}

/** The catalog search itself failed. */
internal data object SearchFailed : ResolveResult {
    /** The lowered callers' name for the object. */
    val INSTANCE: SearchFailed get() = this
}
