package app.settings

// Enum settings. Each is stored under its key as the constant's name; readers fall back to their
// default when the stored name is unknown.

enum class DarkMode { ON, OFF, AUTO }

/** Lyrics text position. */
enum class LyricsPosition { LEFT, CENTER, RIGHT }

enum class ViewMode {
    LIST, GRID;

    /** The other mode (the list/grid toggle: StateSetterAction's view kinds). */
    fun next(): ViewMode = if (this == LIST) GRID else LIST
}

/** Song sort (library songs, downloads, cached songs). */
enum class SortMode { CREATE_DATE, NAME, ARTIST, PLAY_TIME }

/** Album sort. */
enum class SortOrder { CREATE_DATE, NAME, ARTIST, YEAR }

enum class ArtistSortOrder { CREATE_DATE, NAME }

enum class PlaylistSortOrder { CREATE_DATE, NAME, SONG_COUNT }

enum class PodcastSortType { CREATE_DATE, NAME }

/** Song order inside a playlist; CUSTOM is the user's own order. */
enum class CustomSortKind { CUSTOM, CREATE_DATE, NAME, ARTIST }

enum class LibraryFilter { LIKED, LIBRARY, UPLOADED }

enum class ListingMode { QUICK_PICKS, DEFAULT }

enum class ConnectionType { DIRECT, RELAY }

enum class BackgroundStyle { DEFAULT, GRADIENT, BLUR }

enum class PlayerButtonsStyle { DEFAULT, SECONDARY }

enum class SliderStyle { DEFAULT, SQUIGGLY, SLIM }

enum class TextSize { SMALL, BIG }

enum class TextColorMode { DEFAULT, ACCENT }

/** Main screen content tab. */
enum class ThemeSource { MUSIC, PODCASTS, RADIO, VIDEO }

enum class ContentType { SONGS, ALBUMS, ARTISTS, PLAYLISTS, PODCASTS, VIDEOS, LIBRARY, MUSIC }

enum class ContentCategory { EPISODES, CHANNELS, DOWNLOADED }

/** Audio quality. */
enum class AutoMode { AUTO, HIGH, LOW }

enum class StartScreen { HOME, SEARCH, LIBRARY }
