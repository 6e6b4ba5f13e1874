package app.genre

/**
 * The kind of a catalog genre as the catalog names it (`parseKind` in SearchFilters.kt: "style",
 * "occasion", "non-music"); the home feed's genre rows are fetched per kind (styles, occasions, non-music).
 */
enum class GenreKind { STYLE, OCCASION, NON_MUSIC }
