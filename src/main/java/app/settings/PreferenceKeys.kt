/*
 * Defines the app's preference keys as fields of one object, grouped by area. Each value is a
 * typed DataStore key made from a name string, and that string identifies the stored entry. A val
 * assigned from an earlier val is the same object, so every alias reads and writes one entry. Enum
 * settings hold a constant's name as a string, while counts and timestamps use Int or Long keys.
 * The two maps at the end are display tables, not keys. Nothing here reads or writes the store;
 * callers pass these keys to DataStore or rememberPreference.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Every key of the "settings" preferences DataStore that the code reads or writes. Several names stand for
 * one stored value (the code reads some settings under more than one name); those names are the same key
 * object here. Enum settings are stored by their constant's name. @JvmField so Java reads them as fields.
 */
object PreferenceKeys {
    // Appearance
    /** DarkMode name (ON, OFF, AUTO). */
    @JvmField val darkMode = stringPreferencesKey("darkMode")
    /**
     * DARK_MODE, DarkModeKey, themeMode and mode are the darkMode object, so all five names share
     * one stored string; a screen writing through one and another reading through a different one
     * stay in step.
     */
    @JvmField val DARK_MODE = darkMode
    @JvmField val DarkModeKey = darkMode
    @JvmField val themeMode = darkMode
    @JvmField val mode = darkMode
    @JvmField val pureBlack = booleanPreferencesKey("pureBlack")
    /** Colours from the system (Android 12+) instead of the chosen accent. */
    @JvmField val dynamicTheme = booleanPreferencesKey("dynamicTheme")
    /**
     * os is the same Boolean entry as dynamicTheme.
     */
    @JvmField val os = dynamicTheme
    /** Accent / seed colour as an ARGB Int. */
    @JvmField val themeColor = intPreferencesKey("themeColor")
    /**
     * accent is the same entry as themeColor: one Int holding the colour packed as 0xAARRGGBB,
     * with alpha in the top byte.
     */
    @JvmField val accent = themeColor
    /**
     * Stored as playerBackgroundFromArt; this Boolean is a separate entry from
     * PlayerBackgroundStyleKey, the style string further down.
     */
    @JvmField val playerBackground = booleanPreferencesKey("playerBackgroundFromArt")
    /** True: the library lists show explicit songs too (their artwork is not to be blurred); false or absent: left out (ContentFilterViewModel.settings). */
    @JvmField val DisableBlurKey = booleanPreferencesKey("disableBlur")
    /** App language as a BCP 47 tag; absent or "SYSTEM_DEFAULT" follows the device (App.loadLocale). */
    @JvmField val appLanguage = stringPreferencesKey("appLanguage")

    // Main screen content tab: ThemeSource / ContentType name (MUSIC, PODCASTS, RADIO, VIDEO)
    @JvmField val contentTypeKey = stringPreferencesKey("contentType")
    /**
     * THEME and THEME_SOURCE are contentTypeKey, so both share the contentType string with the
     * main tab; ThemeKey in PreferenceKeyConstants stores under theme and is a different entry.
     */
    @JvmField val THEME = contentTypeKey
    @JvmField val THEME_SOURCE = contentTypeKey

    // Bottom navigation: comma-separated item ids, and the one-time migration flag
    @JvmField val bottomNavItemsKey = stringPreferencesKey("bottomNavigationItems")
    /**
     * VALUE_STRING is the bottom-navigation id list and FLAG_ACTIVE its migration flag.
     * BottomNavigationKey (showBottomNavigation) is a separate Boolean.
     */
    @JvmField val VALUE_STRING = bottomNavItemsKey
    @JvmField val bottomNavMigratedKey = booleanPreferencesKey("bottomNavigationMigrated")
    @JvmField val FLAG_ACTIVE = bottomNavMigratedKey
    @JvmField val BottomNavigationKey = booleanPreferencesKey("showBottomNavigation")

    // Toggles that do not survive a restart (ResetToggles sets them back to false at start)
    @JvmField val transientToggleKey = booleanPreferencesKey("transientToggle")
    @JvmField val transientSwitchKey = booleanPreferencesKey("transientSwitch")
    @JvmField val transientOptionKey = booleanPreferencesKey("transientOption")

    // Privacy
    @JvmField val listenHistoryToggleKey = booleanPreferencesKey("pauseListenHistory")
    @JvmField val searchHistoryToggleKey = booleanPreferencesKey("pauseSearchHistory")
    /**
     * Stored as disableScreenshot, while the two keys above are stored as pauseListenHistory and
     * pauseSearchHistory.
     */
    @JvmField val miscToggleKey = booleanPreferencesKey("disableScreenshot")

    // Stream clients and connection (ConnectionType name: DIRECT or RELAY)
    @JvmField val webRemixClientKey = booleanPreferencesKey("clientWebRemix")
    /**
     * The first five client switches each have a camelCase and a PascalCase name for one key; the
     * last three clients have a single name each.
     */
    @JvmField val WebRemixClientKey = webRemixClientKey
    @JvmField val tvHtml5ClientKey = booleanPreferencesKey("clientTvHtml5")
    @JvmField val TvHtml5ClientKey = tvHtml5ClientKey
    @JvmField val androidVrClientKey = booleanPreferencesKey("clientAndroidVr")
    @JvmField val AndroidVrClientKey = androidVrClientKey
    @JvmField val visionOsClientKey = booleanPreferencesKey("clientVisionOs")
    @JvmField val VisionOsClientKey = visionOsClientKey
    @JvmField val webCreatorClientKey = booleanPreferencesKey("clientWebCreator")
    @JvmField val WebCreatorClientKey = webCreatorClientKey
    @JvmField val iosClientKey = booleanPreferencesKey("clientIos")
    @JvmField val iosAltClientKey = booleanPreferencesKey("clientIosAlt")
    @JvmField val androidCreatorClientKey = booleanPreferencesKey("clientAndroidCreator")
    /**
     * One stored string, streamSourceMode, under five names, and it holds a ConnectionType name.
     * StreamSourceModeKey, modeKey, ACCOUNT_TYPE and RELAY_KEY are all this same entry.
     */
    @JvmField val connectionTypeKey = stringPreferencesKey("streamSourceMode")
    @JvmField val StreamSourceModeKey = connectionTypeKey
    @JvmField val modeKey = connectionTypeKey
    @JvmField val ACCOUNT_TYPE = connectionTypeKey
    @JvmField val RELAY_KEY = connectionTypeKey
    /** InnerTube cookie string; signed in when it holds SAPISID. */
    @JvmField val cookieKey = stringPreferencesKey("innerTubeCookie")
    /**
     * InnerTubeCookieKey and COOKIES are cookieKey itself, so clearing the cookie through any of
     * the three names clears it for all.
     */
    @JvmField val InnerTubeCookieKey = cookieKey
    @JvmField val COOKIES = cookieKey
    /**
     * Six separate string keys with web-prefixed stored names; none is an alias of another.
     */
    @JvmField val HighValKey = stringPreferencesKey("webHighVal")
    @JvmField val HighArpKey = stringPreferencesKey("webHighArp")
    @JvmField val SadgKey = stringPreferencesKey("webSadg")
    @JvmField val NeetKey = stringPreferencesKey("webNeet")
    @JvmField val SigmaKey = stringPreferencesKey("webSigma")
    @JvmField val SjsbKey = stringPreferencesKey("webSjsb")

    // Content filters (ContentFilterConfig) and content
    @JvmField val ALLOW_FEMALE_SINGERS = booleanPreferencesKey("allowFemaleSingers")
    @JvmField val BLOCK_VIDEOS = booleanPreferencesKey("blockVideos")
    @JvmField val BLOCK_EXPLICIT = booleanPreferencesKey("blockExplicit")
    @JvmField val BLOCK_LIVE = booleanPreferencesKey("blockLive")
    @JvmField val PODCASTS_DISABLED = booleanPreferencesKey("blockPodcasts")
    /**
     * HIDE_EXPLICIT (hideExplicit) and BLOCK_EXPLICIT (blockExplicit) are two separate entries;
     * PreferenceKeyConstants' HideExplicitKey is the first.
     */
    @JvmField val HIDE_EXPLICIT = booleanPreferencesKey("hideExplicit")
    /**
     * ENABLED is stored as personalFiltersEnabled.
     */
    @JvmField val ENABLED = booleanPreferencesKey("personalFiltersEnabled")
    @JvmField val SongFilterKey = booleanPreferencesKey("songFilterEnabled")
    @JvmField val IncludeNsfwKey = booleanPreferencesKey("includeNsfw")
    /** Content-filter text handed to ContentFilterRepository. */
    @JvmField val ACTIVE_ACCOUNT = stringPreferencesKey("contentFilterText")
    /** Content-filter pattern list ("a||b"). */
    @JvmField val SELECTED_ITEM = stringPreferencesKey("contentFilterPatterns")
    /**
     * whitelistVersion and WHITELIST_VERSION are one Long entry; filtersLastUpdate is a separate
     * Long.
     */
    @JvmField val whitelistVersion = longPreferencesKey("whitelistVersion")
    @JvmField val WHITELIST_VERSION = whitelistVersion
    @JvmField val lastUpdate = longPreferencesKey("filtersLastUpdate")
    /**
     * enabledFlag is stored as filterSyncEnabled.
     */
    @JvmField val enabledFlag = booleanPreferencesKey("filterSyncEnabled")

    // Account sync (restore)
    @JvmField val autoRestored = booleanPreferencesKey("autoRestored")
    @JvmField val restoredEmail = stringPreferencesKey("restoredEmail")
    /**
     * When true, locked disables ContentSettingsScreen's three filter rows. That screen reads it
     * with default false, so an absent entry leaves the rows enabled.
     */
    @JvmField val locked = booleanPreferencesKey("locked")

    // Library lists: enum names plus "reversed" flags
    @JvmField val LIBRARY_FILTER = stringPreferencesKey("libraryFilter")
    /**
     * Most list screens pair a sort-type string holding an enum name with a Boolean whose stored
     * name ends in Descending, each pair under its own names.
     */
    @JvmField val LIBRARY_SORT = stringPreferencesKey("librarySortType")
    @JvmField val LIBRARY_SORT_REVERSED = booleanPreferencesKey("librarySortDescending")
    /**
     * LIBRARY_VIEW (libraryView) and LIBRARY_VIEW_MODE (libraryViewMode) are two entries;
     * PreferenceKeyConstants' LibraryViewTypeKey is the second.
     */
    @JvmField val LIBRARY_VIEW = stringPreferencesKey("libraryView")
    @JvmField val LIBRARY_VIEW_MODE = stringPreferencesKey("libraryViewMode")
    @JvmField val VIEW_SORT = stringPreferencesKey("libraryViewSortType")
    @JvmField val VIEW_SORT_REVERSED = booleanPreferencesKey("libraryViewSortDescending")
    @JvmField val ARTIST_FILTER = stringPreferencesKey("artistFilter")
    @JvmField val ARTIST_SORT = stringPreferencesKey("artistSortType")
    @JvmField val ARTIST_SORT_REVERSED = booleanPreferencesKey("artistSortDescending")
    @JvmField val ArtistViewModeKey = stringPreferencesKey("artistViewMode")
    @JvmField val ArtistOptionKey = booleanPreferencesKey("artistOption")
    @JvmField val PLAYLIST_SORT = stringPreferencesKey("playlistSortType")
    @JvmField val PLAYLIST_SORT_REVERSED = booleanPreferencesKey("playlistSortDescending")
    /**
     * Stored as playlistSongSortType and playlistSongSortDescending, apart from PLAYLIST_SORT's
     * playlistSortType pair.
     */
    @JvmField val CUSTOM_SORT = stringPreferencesKey("playlistSongSortType")
    @JvmField val CUSTOM_SORT_REVERSED = booleanPreferencesKey("playlistSongSortDescending")
    @JvmField val SORT_MODE = stringPreferencesKey("songSortType")
    @JvmField val SORT_MODE_REVERSED = booleanPreferencesKey("songSortDescending")
    /**
     * SORT_MODE_DIRECTION is the same entry as SORT_MODE_REVERSED, unlike SORT_ORDER_DIRECTION,
     * which has its own albumSortDescending entry.
     */
    @JvmField val SORT_MODE_DIRECTION = SORT_MODE_REVERSED
    @JvmField val SORT_ORDER = stringPreferencesKey("albumSortType")
    @JvmField val SORT_ORDER_DIRECTION = booleanPreferencesKey("albumSortDescending")
    /**
     * songListSortType and its flag are separate from the songSortType pair above.
     */
    @JvmField val SORT_ORDER_KEY = stringPreferencesKey("songListSortType")
    @JvmField val SORT_DIRECTION_KEY = booleanPreferencesKey("songListSortDescending")
    @JvmField val DownloadsSortTypeKey = stringPreferencesKey("downloadsSortType")
    @JvmField val DownloadsSortDescendingKey = booleanPreferencesKey("downloadsSortDescending")
    @JvmField val DownloadsExpandedKey = booleanPreferencesKey("downloadsExpanded")
    @JvmField val SwipeToDeleteKey = booleanPreferencesKey("swipeToDelete")
    @JvmField val INCLUDE_UNAVAILABLE = booleanPreferencesKey("includeUnavailable")
    @JvmField val SHOW_SUGGESTIONS = booleanPreferencesKey("showSuggestions")
    @JvmField val SHOW_PLAYLISTS = booleanPreferencesKey("showPlaylists")
    /**
     * Stored as showHiddenPlaylists; LIST_OPTION below is stored as hideSingles.
     */
    @JvmField val SHOW_HIDDEN_ITEMS = booleanPreferencesKey("showHiddenPlaylists")
    @JvmField val LIST_OPTION = booleanPreferencesKey("hideSingles")
    @JvmField val SECONDARY_LIST_OPTION = booleanPreferencesKey("showSecondaryItems")
    @JvmField val SHOW_INFO = booleanPreferencesKey("showInfo")
    @JvmField val SHOW_LABELS = booleanPreferencesKey("showLabels")
    /** Page size, stored as a String ("50"). */
    @JvmField val PAGE_SIZE = stringPreferencesKey("pageSize")
    /**
     * LISTING_MODE holds a ListingMode name and is aliased in PreferenceKeyConstants as
     * PlaylistSortKey; QUICK_PICKS is a separate quickPicks string.
     */
    @JvmField val LISTING_MODE = stringPreferencesKey("listingMode")
    @JvmField val QUICK_PICKS = stringPreferencesKey("quickPicks")
    @JvmField val itemActionsEnabled = booleanPreferencesKey("itemActionsEnabled")

    // Player
    @JvmField val ShowControlsKey = booleanPreferencesKey("showPlayerControls")
    @JvmField val ShowSpeedKey = booleanPreferencesKey("showPlaybackSpeed")
    @JvmField val PlayerBackgroundStyleKey = stringPreferencesKey("playerBackgroundStyle")
    @JvmField val BACKGROUND_STYLE = PlayerBackgroundStyleKey
    @JvmField val PlayerButtonsStyleKey = stringPreferencesKey("playerButtonsStyle")
    @JvmField val SliderStyleKey = stringPreferencesKey("sliderStyle")
    /**
     * Stored as newPlayerDesign, and the mini-player key as newMiniPlayerDesign.
     */
    @JvmField val ExpandedPlayerOptionKey = booleanPreferencesKey("newPlayerDesign")
    @JvmField val MiniPlayerOptionKey = booleanPreferencesKey("newMiniPlayerDesign")
    /**
     * Stored as swipeThumbnail; PreferenceKeyConstants exposes it as ThumbnailGestureKey.
     */
    @JvmField val SHOW_ADJACENT_ITEMS = booleanPreferencesKey("swipeThumbnail")
    @JvmField val ALTERNATE_LAYOUT = booleanPreferencesKey("alternatePlayerLayout")
    @JvmField val EXTENDED_CONTROLS = booleanPreferencesKey("extendedPlayerControls")
    /**
     * MaxSongCacheSizeKey is this same Int entry. LifecycleObserverHandle labels cache sizes as
     * MB, so 512 is formatted as 512 × 1024 × 1024 = 536870912 bytes, and kind 10 shows -1 as
     * Unlimited.
     */
    @JvmField val MaxSongCacheSize = intPreferencesKey("maxSongCacheSize")
    @JvmField val MaxSongCacheSizeKey = MaxSongCacheSize
    /** Image disk cache limit in MB. */
    @JvmField val MaxImageCacheSizeKey = intPreferencesKey("maxImageCacheSize")
    /** How many items a sync takes at most, as typed (digits). */
    @JvmField val MaxSyncItemsKey = stringPreferencesKey("maxSyncItems")
    /**
     * Both are plain strings with no parsing here.
     */
    @JvmField val PlaylistLastUpdatedLimit = stringPreferencesKey("playlistLastUpdatedLimit")
    @JvmField val AndroidAutoPlaylist = stringPreferencesKey("androidAutoPlaylist")
    /**
     * INT_PREFERENCE is stored as seekSeconds and FLOAT_PREFERENCE as playbackSpeed.
     */
    @JvmField val INT_PREFERENCE = intPreferencesKey("seekSeconds")
    @JvmField val FLOAT_PREFERENCE = floatPreferencesKey("playbackSpeed")
    // persisted queue, cleared on logout
    @JvmField val playerStateKey = stringPreferencesKey("playerState")
    /**
     * The queue, item and options are strings, the position is a Long and the repeat mode an Int,
     * each its own entry.
     */
    @JvmField val playerQueueKey = stringPreferencesKey("playerQueue")
    @JvmField val playerItemKey = stringPreferencesKey("playerItem")
    @JvmField val playerPositionKey = longPreferencesKey("playerPosition")
    @JvmField val playerModeKey = intPreferencesKey("playerRepeatMode")
    @JvmField val playerOptionsKey = stringPreferencesKey("playerOptions")

    // Lyrics
    /** Lyrics text position (PlaybackMode name: CENTER ...). */
    @JvmField val PLAYBACK_MODE = stringPreferencesKey("lyricsPosition")
    /**
     * LYRICS_DISPLAY is stored as lyricsClickChange.
     */
    @JvmField val LYRICS_DISPLAY = booleanPreferencesKey("lyricsClickChange")
    @JvmField val LYRICS_AUTO_SCROLL = booleanPreferencesKey("lyricsAutoScroll")
    /**
     * TEXT_COLOR_MODE is stored as lyricsTextColorMode.
     */
    @JvmField val TEXT_COLOR_MODE = stringPreferencesKey("lyricsTextColorMode")

    // Search
    @JvmField val TEXT_SEARCH_ENABLED = booleanPreferencesKey("textSearchEnabled")
    @JvmField val OfflineSearchEnabledKey = booleanPreferencesKey("offlineSearchEnabled")
    /**
     * searchText, savedText and savedTextTime are separate entries; the time is a Long.
     */
    @JvmField val TEXT_ENTRY = stringPreferencesKey("searchText")
    @JvmField val SAVED_TEXT = stringPreferencesKey("savedText")
    @JvmField val SAVED_TEXT_TIME = longPreferencesKey("savedTextTime")

    // Updates
    @JvmField val AUTO_HIDE_ON_SCROLL = booleanPreferencesKey("autoHideOnScroll")
    /**
     * UPDATE_CHANNEL is an Int, and VERSION is stored as pendingUpdateImport.
     */
    @JvmField val UPDATE_CHANNEL = intPreferencesKey("updateChannel")
    @JvmField val NotifiedNightlyVersion = stringPreferencesKey("notifiedNightlyVersion")
    @JvmField val VERSION = stringPreferencesKey("pendingUpdateImport")

    // Home / feed
    @JvmField val USER_NAME = stringPreferencesKey("userName")
    @JvmField val ARTIST_SELECTIONS = stringPreferencesKey("artistSelections")
    @JvmField val ARTIST_PROFILES = stringPreferencesKey("artistProfiles")
    /**
     * These home and feed values are all separate string entries, apart from StoriesOption, which
     * is a Boolean.
     */
    @JvmField val SEEN_KEYS = stringPreferencesKey("seenKeys")
    @JvmField val StoriesOption = booleanPreferencesKey("storiesOption")
    @JvmField val storedKeys = stringPreferencesKey("storedKeys")
    @JvmField val entryListKey = stringPreferencesKey("entryList")
    @JvmField val KEY = stringPreferencesKey("selectedKey")
    /**
     * TREE_URI is stored as exportTreeUri.
     */
    @JvmField val TREE_URI = stringPreferencesKey("exportTreeUri")

    // Statuses
    @JvmField val STATUS_SOURCES_CONFIG = stringPreferencesKey("statusSourcesConfig")
    /**
     * The sync timestamp, last download time and last sync count are separate Long entries next to
     * the config string.
     */
    @JvmField val STATUS_SYNC_TIMESTAMP = longPreferencesKey("statusSyncTimestamp")
    @JvmField val LAST_DOWNLOAD_TIME = longPreferencesKey("statusLastDownloadTime")
    @JvmField val LAST_SYNC_COUNT = longPreferencesKey("statusLastSyncCount")

    // Offline subset, sync and tracking
    // The offline search's switch (OfflineSearchEnabledKey) is the setting the subset sync reads: one key.
    @JvmField val subsetSyncEnabled = OfflineSearchEnabledKey
    /**
     * SubsetLastSyncKey is subsetLastSyncMillis itself. LAST_SYNC_TIME, LAST_UPDATED_KEY,
     * TIMESTAMP_KEY and TIMESTAMP are four more separate Long entries.
     */
    @JvmField val subsetLastSyncMillis = longPreferencesKey("subsetLastSyncMillis")
    @JvmField val SubsetLastSyncKey = subsetLastSyncMillis
    @JvmField val LAST_SYNC_TIME = longPreferencesKey("lastSyncTime")
    @JvmField val LAST_UPDATED_KEY = longPreferencesKey("lastUpdated")
    @JvmField val TIMESTAMP_KEY = longPreferencesKey("timestamp")
    @JvmField val TIMESTAMP = longPreferencesKey("syncTimestamp")
    /**
     * INSTALL_ID (installId) and trackingInstallId are two separate strings.
     */
    @JvmField val INSTALL_ID = stringPreferencesKey("installId")
    @JvmField val trackingInstallId = stringPreferencesKey("trackingInstallId")
    @JvmField val backfillDone = booleanPreferencesKey("backfillDone")
    /**
     * The backfill target and cursor are Longs, kept apart from backfillDone.
     */
    @JvmField val backfillTargetId = longPreferencesKey("backfillTargetId")
    @JvmField val backfillCursor = longPreferencesKey("backfillCursor")
    /**
     * The favorites sync keeps a done flag and a Long offset as two entries.
     */
    @JvmField val FAVORITES_SYNC_DONE = booleanPreferencesKey("favoritesSyncDone")
    @JvmField val FAVORITES_SYNC_OFFSET = longPreferencesKey("favoritesSyncOffset")

    // Onboarding, prompts and other flags
    @JvmField val setupComplete = booleanPreferencesKey("setupComplete")
    @JvmField val setupPromptShown = booleanPreferencesKey("setupPromptShown")
    @JvmField val setupPromptDismissed = booleanPreferencesKey("setupPromptDismissed")
    /**
     * acceptedKey is stored as termsAccepted and acknowledgedKey as noticeAcknowledged.
     */
    @JvmField val acceptedKey = booleanPreferencesKey("termsAccepted")
    @JvmField val acknowledgedKey = booleanPreferencesKey("noticeAcknowledged")
    @JvmField val pendingKey = booleanPreferencesKey("pending")
    @JvmField val flagKey = booleanPreferencesKey("flag")
    @JvmField val toggleKey = booleanPreferencesKey("toggle")
    @JvmField val toggleSetKey = booleanPreferencesKey("toggleSet")
    @JvmField val featureEnabled = booleanPreferencesKey("featureEnabled")
    @JvmField val optionEnabled = booleanPreferencesKey("optionEnabled")
    /**
     * From here to the audio-quality key, each generic name has its own stored entry; none is an
     * alias.
     */
    @JvmField val SHOW_ADS = booleanPreferencesKey("showAds")
    @JvmField val FLAG_ENABLED = booleanPreferencesKey("flagEnabled")
    @JvmField val GUARDED_FLAG = booleanPreferencesKey("guardedFlag")
    @JvmField val TOGGLE_OPTION = booleanPreferencesKey("toggleOption")
    @JvmField val ENABLED_OPTION = booleanPreferencesKey("enabledOption")
    @JvmField val SHARED_OPTION = booleanPreferencesKey("sharedOption")
    @JvmField val OPT_IN_OPTION = booleanPreferencesKey("optInOption")
    @JvmField val EXTRA_OPTION = booleanPreferencesKey("extraOption")
    @JvmField val STORED_VALUE = stringPreferencesKey("storedValue")
    /** "auto" unless set. */
    @JvmField val MODE = stringPreferencesKey("audioQuality")

    // Content language and country tables (code -> display name); not stored keys
    @JvmField val languages: Map<String, String> = linkedMapOf(
        "af" to "Afrikaans", "ar" to "العربية", "de" to "Deutsch", "en" to "English", "en-GB" to "English (UK)",
        "es" to "Español", "fr" to "Français", "he" to "עברית", "hi" to "हिन्दी", "it" to "Italiano",
        "ja" to "日本語", "ko" to "한국어", "nl" to "Nederlands", "pl" to "Polski", "pt" to "Português",
        "ru" to "Русский", "tr" to "Türkçe", "uk" to "Українська", "yi" to "ייִדיש",
        "zh-CN" to "中文 (简体)", "zh-TW" to "中文 (繁體)",
    )
    /**
     * languageNames is the languages map object itself. LanguagePickerContent lists that map's
     * keys in insertion order, which the linked map keeps, with SYSTEM_DEFAULT appended last.
     */
    @JvmField val languageNames: Map<String, String> = languages
    /**
     * A linked map keyed by two-letter region code; iteration follows the written order, which is
     * alphabetical by code, from AR to ZA.
     */
    @JvmField val countries: Map<String, String> = linkedMapOf(
        "AR" to "Argentina", "AU" to "Australia", "BE" to "Belgium", "BR" to "Brazil", "CA" to "Canada",
        "DE" to "Germany", "ES" to "Spain", "FR" to "France", "GB" to "United Kingdom", "IL" to "Israel",
        "IN" to "India", "IT" to "Italy", "JP" to "Japan", "KR" to "South Korea", "MX" to "Mexico",
        "NL" to "Netherlands", "RU" to "Russia", "TR" to "Turkey", "TW" to "Taiwan", "UA" to "Ukraine",
        "US" to "United States", "ZA" to "South Africa",
    )
    /**
     * colorNames is the countries map itself, so both names give the same entries.
     */
    @JvmField val colorNames: Map<String, String> = countries
}
