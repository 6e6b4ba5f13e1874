/*
 * Gathers top-level DataStore keys that other files import by name. Two kinds sit side by side.
 * Aliases are assigned from the PreferenceKeys object, so they are its key objects themselves and
 * share its stored entries. The others are made here with their own stored name. The string passed
 * to booleanPreferencesKey or stringPreferencesKey, not the Kotlin name, identifies the value in
 * the store. Renaming a val therefore keeps the data, but changing its string leaves what was
 * saved under the old name unread.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Settings keys that the code imports one by one (from app.constants, constants, yc, preferences ...).
// Where one of them names a setting that PreferenceKeys already holds, it is that same key.

// Content filters and onboarding
val HideExplicitKey = PreferenceKeys.HIDE_EXPLICIT
/**
 * AllowFemaleSingerKey and BlockVideosKey are the PreferenceKeys objects themselves, so
 * ContentSettingsScreen's rows and any importer of these names read and write one entry.
 */
val AllowFemaleSingerKey = PreferenceKeys.ALLOW_FEMALE_SINGERS
val BlockVideosKey = PreferenceKeys.BLOCK_VIDEOS
/**
 * BlockPodcastsKey and HidePodcastsKey both resolve to PODCASTS_DISABLED, stored as blockPodcasts,
 * so they are one switch: writing through either name changes what the other reads.
 */
val BlockPodcastsKey = PreferenceKeys.PODCASTS_DISABLED
val HidePodcastsKey = PreferenceKeys.PODCASTS_DISABLED
val EnableSearchFilterKey = booleanPreferencesKey("enableSearchFilter")
/**
 * These four are made here and are stored under allowExplicit, allowKids, allowAds and
 * allowMature. A DataStore key matches by its name string, so any other key built with the same
 * name and type reads the same entry.
 */
val ShowLyricsKey = booleanPreferencesKey("allowExplicit")
val PlayerConstantsKey = booleanPreferencesKey("allowKids")
val HomeScreenKey = booleanPreferencesKey("allowAds")
val TopBarStateKey = booleanPreferencesKey("allowMature")

// General settings (SettingsScreenKt2)
/** App language code, or "SYSTEM_DEFAULT" (the in-app picker below API 33; App.loadLocale reads it). */
val SystemLanguageKey = PreferenceKeys.appLanguage
/**
 * ThemeKey stores under theme and is a separate entry from PreferenceKeys.THEME, which is the
 * contentType key.
 */
val ThemeKey = stringPreferencesKey("theme")
val SelectedFilterKey = stringPreferencesKey("selectedFilter")
val AlbumsTabKey = booleanPreferencesKey("showAlbumsTab")
val BrowseListKey = booleanPreferencesKey("showQueue")
/** Top length, a String ("50"). */
val PlaylistSortOrderKey = PreferenceKeys.PAGE_SIZE
/** ListingMode name. */
val PlaylistSortKey = PreferenceKeys.LISTING_MODE
val UpdateOptInKey = booleanPreferencesKey("updateOptIn")
val LanguageSectionsKey = stringPreferencesKey("languageSections")
val DefaultLanguageKey = stringPreferencesKey("defaultLanguage")

// Library and lists (enum names + flags)
val LibraryFilterKey = PreferenceKeys.LIBRARY_FILTER
val LibrarySortTypeKey = PreferenceKeys.LIBRARY_SORT
val LibrarySortDescendingKey = PreferenceKeys.LIBRARY_SORT_REVERSED
val LibraryViewTypeKey = PreferenceKeys.LIBRARY_VIEW_MODE
val LibrarySyncKey = booleanPreferencesKey("librarySync")
val GridItemSizeKey = stringPreferencesKey("gridItemSize")
val PodcastsViewTypeKey = stringPreferencesKey("podcastsViewType")
val LibraryTypeKey = stringPreferencesKey("libraryType")
val PodcastSortTypeKey = stringPreferencesKey("podcastSortType")
val PodcastSortDescendingKey = booleanPreferencesKey("podcastSortDescending")
/**
 * SortModeKey (playlistScreenSortType) and SortDescendingKey are separate from
 * PreferenceKeys.PLAYLIST_SORT (playlistSortType) and SORT_MODE (songSortType), so these three
 * sorts are stored apart.
 */
val SortModeKey = stringPreferencesKey("playlistScreenSortType")
val SortDescendingKey = booleanPreferencesKey("playlistScreenSortDescending")
val PlaylistSyncKey = booleanPreferencesKey("playlistSync")
val PlaylistEditLockKey = booleanPreferencesKey("playlistEditLock")
val CachedSongSortTypeKey = stringPreferencesKey("cachedSongSortType")
val CachedSongSortDescendingKey = booleanPreferencesKey("cachedSongSortDescending")
val ShowHistoryKey = booleanPreferencesKey("showHistory")
val ShowSpeedDialKey = booleanPreferencesKey("showSpeedDial")
val UseVideoSongsLabelKey = booleanPreferencesKey("useVideoSongsLabel")
val SeeAllPreferenceKey = booleanPreferencesKey("seeAll")
val MenuOptionKey = booleanPreferencesKey("menuOption")

// Artist, player, statuses
val ArtistGridLayoutKey = booleanPreferencesKey("artistGridLayout")
val ShowArtistLibraryKey = booleanPreferencesKey("showArtistLibrary")
val ThumbnailGestureKey = PreferenceKeys.SHOW_ADJACENT_ITEMS
val EnableVideoKey = booleanPreferencesKey("enableVideo")
val AutoSaveKey = booleanPreferencesKey("autoSave")
val HideStatusDownloadsKey = booleanPreferencesKey("hideStatusDownloads")

// Appearance (the appearance screen's rows, LabeledButtonContent kinds 0-18)
val ShowLikedPlaylistKey = booleanPreferencesKey("showLikedPlaylist")
val ShowDownloadedPlaylistKey = booleanPreferencesKey("showDownloadedPlaylist")
val ShowTopPlaylistKey = booleanPreferencesKey("showTopPlaylist")
val ShowCachedPlaylistKey = booleanPreferencesKey("showCachedPlaylist")
val RecognizeMusicFabKey = booleanPreferencesKey("showRecognizeMusicButton")
val ShowGenresRowKey = booleanPreferencesKey("showGenresRow")
val ShowStatusesRowKey = booleanPreferencesKey("showStatusesRow")
val HideTextStatusKey = booleanPreferencesKey("hideTextStatus")
val HideImageStatusKey = booleanPreferencesKey("hideImageStatus")
val SwipeToAddKey = booleanPreferencesKey("swipeToAdd")
val FloatingMiniPlayerKey = booleanPreferencesKey("floatingMiniPlayer")
val HidePlayerThumbnailKey = booleanPreferencesKey("hidePlayerThumbnail")
val CropAlbumArtKey = booleanPreferencesKey("cropAlbumArt")

// Player and audio (the player screen's rows; audio normalization is MusicService.AudioNormalizationKey)
val AudioOffloadKey = booleanPreferencesKey("audioOffload")
/**
 * The defaults for these keys live with the rows in PlayerAudioSettingsScreen, not here. An absent
 * entry reads as true for persistentQueue and autoLoadMore and as false for the other five.
 */
val SeekExtraSecondsKey = booleanPreferencesKey("seekExtraSeconds")
val PersistentQueueKey = booleanPreferencesKey("persistentQueue")
val AutoLoadMoreKey = booleanPreferencesKey("autoLoadMore")
val DisableLoadMoreWhenRepeatAllKey = booleanPreferencesKey("disableLoadMoreWhenRepeatAll")
val AutoDownloadOnLikeKey = booleanPreferencesKey("autoDownloadOnLike")
val AutoSkipNextOnErrorKey = booleanPreferencesKey("autoSkipNextOnError")
