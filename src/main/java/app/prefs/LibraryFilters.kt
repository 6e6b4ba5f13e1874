package app.prefs

/** Which songs a library song list shows. LoadFlowFunction picks its query by ordinal, in this order. */
enum class SongFilter { LIBRARY, LIKED, DOWNLOADED }

/** Which albums a library album list shows. LoadFlowFunction picks its query by ordinal, in this order. */
enum class AlbumFilter { LIBRARY, LIKED, ALL, DOWNLOADED }
