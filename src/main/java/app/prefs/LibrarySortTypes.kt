package app.prefs

/** Sort orders of the library lists; the DAO maps each to one of its queries. */
// SongSortType is app.settings.SortMode (stubs/app/prefs/SongSortType.kt).

enum class AlbumSortType { CREATE_DATE, NAME, ARTIST, YEAR, SONG_COUNT, LENGTH, PLAY_TIME }

enum class ArtistSortType { CREATE_DATE, NAME, SONG_COUNT, PLAY_TIME }

enum class PlaylistSortType { CREATE_DATE, NAME, SONG_COUNT, LAST_UPDATED }
