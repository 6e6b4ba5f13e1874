/*
 * Adapts a flow of preference snapshots into a flow of enum values. Each snapshot handed to emit
 * is read at one string key, and the stored text is turned into an enum constant. The enum type
 * and its default are picked by the integer kind, and the result goes to the wrapped collector.
 * Because several imports are aliases of the same enum, different kinds can decode the same type.
 */
package app.ui2

import androidx.datastore.preferences.core.Preferences
import app.settings.PlaybackMode
import app.settings.StartScreen
import kotlinx.coroutines.flow.FlowCollector
import app.settings.ArtistSortOrder
import app.settings.ConnectionType
import app.settings.ContentCategory
import app.settings.ContentType
import app.settings.LibraryFilter as ItemFilter
import app.settings.SortMode as ItemSortKey
import app.settings.LibraryFilter
import app.settings.LibraryFilter as LibraryView
import app.settings.PlaylistSortOrder
import app.settings.SortMode as SortField
import app.settings.SortMode
import app.settings.SortOrder
import app.settings.TextSize
import app.settings.ViewMode

/**
 * The key and kind are fixed at construction, so one instance always decodes the same enum type
 * from the same key.
 */
class PreferenceEnumReader(
    val delegate: FlowCollector<Any?>,
    val key: Preferences.Key<String>,
    val kind: Int
) : FlowCollector<Preferences> {

    /**
     * Each snapshot yields exactly one emit to the delegate, and this call suspends until the
     * delegate returns.
     */
    override suspend fun emit(value: Preferences) {
        when (kind) {
            0 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            1 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            2 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            3 -> delegate.emit(value.readEnum(key, SortOrder.CREATE_DATE))
            4 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            // Kinds 5, 9 and 22 all decode LibraryFilter with LIKED, because ItemFilter and
            // LibraryView are aliases of it.
            5 -> delegate.emit(value.readEnum(key, LibraryFilter.LIKED))
            // Kinds 6, 13, 19, 21 and 26 to 28 all decode SortMode through its aliases.
            6 -> delegate.emit(value.readEnum(key, SortField.CREATE_DATE))
            7 -> delegate.emit(value.readEnum(key, TextSize.BIG))
            8 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            9 -> delegate.emit(value.readEnum(key, ItemFilter.LIKED))
            10 -> delegate.emit(value.readEnum(key, ArtistSortOrder.CREATE_DATE))
            11 -> delegate.emit(value.readEnum(key, TextSize.BIG))
            12 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            13 -> delegate.emit(value.readEnum(key, ItemSortKey.CREATE_DATE))
            14 -> delegate.emit(value.readEnum(key, TextSize.BIG))
            15 -> delegate.emit(value.readEnum(key, ViewMode.GRID))
            16 -> delegate.emit(value.readEnum(key, PlaylistSortOrder.CREATE_DATE))
            17 -> delegate.emit(value.readEnum(key, TextSize.BIG))
            18 -> delegate.emit(value.readEnum(key, ContentCategory.EPISODES))
            19 -> delegate.emit(value.readEnum(key, SortMode.CREATE_DATE))
            20 -> delegate.emit(value.readEnum(key, ContentType.LIBRARY))
            21 -> delegate.emit(value.readEnum(key, SortMode.CREATE_DATE))
            22 -> delegate.emit(value.readEnum(key, LibraryView.LIKED))
            23 -> delegate.emit(value.readEnum(key, PlaybackMode.AUTO))
            24 -> delegate.emit(value.readEnum(key, StartScreen.HOME))
            25 -> delegate.emit(value.readEnum(key, ConnectionType.DIRECT))
            26 -> delegate.emit(value.readEnum(key, SortMode.CREATE_DATE))
            27 -> delegate.emit(value.readEnum(key, SortMode.CREATE_DATE))
            // Any kind outside 0 to 28, such as -1 or 29, takes the else branch and decodes
            // PlaybackMode with AUTO, the same as kind 23.
            28 -> delegate.emit(value.readEnum(key, SortMode.CREATE_DATE))
            else -> delegate.emit(value.readEnum(key, PlaybackMode.AUTO))
        }
    }

    // Falls back to the default when the key is missing or holds an unknown constant name.
    private inline fun <reified T : Enum<T>> Preferences.readEnum(key: Preferences.Key<String>, default: T): T {
        // A missing key returns the default without attempting a parse.
        val raw = this[key] ?: return default
        return try {
            // Matching is exact and case-sensitive: a stored "GRID" gives ViewMode.GRID, but
            // "grid" throws and falls through to the default.
            enumValueOf<T>(raw)
        } catch (e: IllegalArgumentException) {
            default
        }
    }
}
