/*
 * Adapts an upstream flow by turning each received value into a derived value, or into nothing,
 * and forwarding the result to the wrapped collector. The integer given at construction fixes
 * which branch runs for every call. Branches read preferences with defaults, map or filter lists,
 * count list sizes, translate connection states, filter events, or combine sort settings into
 * nested pairs. The upstream must emit the type its branch casts to, or emit throws on the cast.
 * Kinds without their own branch fall to the last one, which reads sort mode, direction and list
 * option.
 */
package app.search

import android.view.KeyEvent
import androidx.datastore.preferences.core.Preferences
import app.cast.AwaitResult
import app.db.entities.AlbumDetails
import app.db.entities.ItemWithValue
import app.db.entities.SongItem
import app.paging.Direction
import app.prefs.PreferenceKeys
import app.prefs.SortMode
import app.prefs.SortOrder
import kotlinx.coroutines.flow.FlowCollector
import org.dalratia.sender_sdk.DeviceConnectionState

/**
 * No state is kept between emissions apart from the two constructor values.
 */
class PreferenceFlowMapper(private val collector: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only true is forwarded and false is dropped, so the downstream never sees false.
            0 -> if (value as Boolean) collector.emit(value)
            // A missing key counts as an empty string, so an unset or whitespace-only entry such
            // as "  " emits false.
            1 -> collector.emit(!((value as Preferences)[PreferenceKeys.TEXT_ENTRY] ?: "").isBlank())
            2 -> {
                val preferences = value as Preferences
                collector.emit(
                    try {
                        // An unset key defaults to true, while any exception thrown while reading
                        // it emits false instead.
                        preferences[PreferenceKeys.GUARDED_FLAG] ?: true
                    } catch (e: Exception) {
                        false
                    }
                )
            }
            3 -> collector.emit((value as List<ItemWithValue>).map { it.item })
            // Only Connected and Disconnected produce an emission, and every other state emits
            // nothing.
            4 ->
                when (value as DeviceConnectionState) {
                    is DeviceConnectionState.Connected -> AwaitResult.CONNECTED
                    is DeviceConnectionState.Disconnected -> AwaitResult.FAILED
                    else -> null
                }?.let { collector.emit(it) }
            5 -> collector.emit((value as List<AlbumDetails>).map { it.playlist })
            6 -> collector.emit((value as List<AlbumDetails>).map { it.playlist })
            7 -> collector.emit((value as Preferences)[PreferenceKeys.TOGGLE_OPTION] ?: false)
            8 -> collector.emit((value as Preferences)[PreferenceKeys.ENABLED_OPTION] ?: true)
            9 -> collector.emit((value as Preferences)[PreferenceKeys.SHARED_OPTION] ?: true)
            // Unlike its neighbours this read has no default, so an unset key emits null.
            10 -> collector.emit((value as Preferences)[PreferenceKeys.STORED_VALUE])
            11 -> collector.emit((value as Preferences)[PreferenceKeys.OPT_IN_OPTION] ?: false)
            12 -> collector.emit((value as Preferences)[PreferenceKeys.SHARED_OPTION] ?: true)
            // This parses as a type check on the cast value, so unlike kind 4 it emits true or
            // false for every state.
            13 ->
                collector.emit(
                    value as DeviceConnectionState is DeviceConnectionState.Connected
                )
            14 -> collector.emit((value as Preferences)[PreferenceKeys.MODE] ?: "auto")
            15 -> collector.emit((value as Preferences)[PreferenceKeys.EXTRA_OPTION] ?: false)
            // Emits ((order, direction), listOption). A stored name that is not a SortOrder
            // constant makes valueOf throw, which runCatching turns into null, so it falls back to
            // CREATE_DATE just like an unset key.
            16 ->
                collector.emit(
                    (value as Preferences).run {
                        (
                            (
                                (
                                    (
                                        this[PreferenceKeys.SORT_ORDER]
                                            ?.let { runCatching { SortOrder.valueOf(it) }.getOrNull() }
                                            ?: SortOrder.CREATE_DATE
                                        ) to
                                        (this[PreferenceKeys.SORT_ORDER_DIRECTION] ?: true)
                                    ) to (this[PreferenceKeys.LIST_OPTION] ?: false)
                                )
                            )
                    }
                )
            17 -> collector.emit((value as Preferences)[PreferenceKeys.LIST_OPTION] ?: false)
            18 -> collector.emit((value as Preferences)[PreferenceKeys.LIST_OPTION] ?: false)
            19 -> collector.emit((value as Preferences)[PreferenceKeys.LIST_OPTION] ?: false)
            // Same shape as kind 16, but it uses SortMode, and the right side is a pair of two
            // list flags with defaults false and true.
            20 ->
                collector.emit(
                    (value as Preferences).run {
                        (
                            (
                                (
                                    (
                                        this[PreferenceKeys.SORT_MODE]
                                            ?.let { runCatching { SortMode.valueOf(it) }.getOrNull() }
                                            ?: SortMode.CREATE_DATE
                                        ) to
                                        (this[PreferenceKeys.SORT_MODE_DIRECTION] ?: true)
                                    ) to
                                    ((this[PreferenceKeys.LIST_OPTION] ?: false) to (this[PreferenceKeys.SECONDARY_LIST_OPTION] ?: true))
                                )
                            )
                    }
                )
            21 ->
                collector.emit(
                    (value as Preferences).run {
                        // Every Direction entry appears as a map key, mapped to null when its
                        // preference is unset.
                        Direction.entries.associateWith { this[it.key] }
                    }
                )
            // Only key-down events are forwarded, and other actions for the same key are dropped.
            22 -> if ((value as KeyEvent).action == KeyEvent.ACTION_DOWN) collector.emit(value)
            23 ->
                collector.emit(
                    // Keeps items with progress past 5 s that stop more than 15 s before the end
                    (value as List<SongItem>).filter { item ->
                        with(item.song) {
                            // The duration is multiplied by 1000 to compare against milliseconds.
                            // For example, 200 gives 200000, so positions 5001 through 184999
                            // pass, while a non-positive duration leaves only the 5 s check.
                            val startMs = duration.takeIf { it > 0 }?.times(1000L)
                            lastPositionMs > 5000L && (startMs == null || startMs <= 0L || lastPositionMs < startMs - 15000L)
                        }
                    }
                )
            24 -> collector.emit((value as Preferences)[PreferenceKeys.SECONDARY_LIST_OPTION] ?: true)
            // These four kinds emit only the element count, whatever the element type.
            25 -> collector.emit((value as List<*>).size)
            26 -> collector.emit((value as List<*>).size)
            27 -> collector.emit((value as List<*>).size)
            28 -> collector.emit((value as List<*>).size)
            else ->
                collector.emit(
                    (value as Preferences).run {
                        (
                            (
                                (
                                    this[PreferenceKeys.SORT_MODE]
                                        ?.let { runCatching { SortMode.valueOf(it) }.getOrNull() }
                                        ?: SortMode.CREATE_DATE
                                    ) to (this[PreferenceKeys.SORT_MODE_DIRECTION] ?: true)
                                ) to (this[PreferenceKeys.LIST_OPTION] ?: false)
                            )
                    }
                )
        }
    }
}
