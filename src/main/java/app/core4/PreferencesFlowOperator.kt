/*
 * Reshapes each value of a flow in a way fixed by the kind number and passes the result to the
 * downstream collector. Kind 0 turns a Preferences snapshot into a map built from the Direction
 * entries, and kinds 1 and 2 read a boolean flag. Kinds 3 to 22 sort a SongItem list with
 * KindComparator. Kinds 17, 20 and 22 also group the sorted songs by album name and reorder each
 * group with SortKeyComparator. Any other kind forwards only true Booleans.
 */
package app.core4

import androidx.datastore.preferences.core.Preferences
import app.database.migration.SortKeyComparator
import app.db.entities.SongItem
import app.paging.Direction
import app.prefs.KindComparator
import app.settings.PreferenceKeys
import app.util.ComposeErrorHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each upstream value in the way selected by [kind] and passes the result on to [downstream].
 */
class PreferencesFlowOperator(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    /**
     * Kind is fixed at construction, so the upstream must deliver the value type that kind expects
     * or the cast in its branch throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val p = value as androidx.datastore.preferences.core.Preferences
                // Insertion order follows Direction.entries, and a repeated stored value
                // overwrites the earlier mapping but keeps its first position; if two entries'
                // keys both hold 5, logo[5] ends as the later entry's value.
                val logo = java.util.LinkedHashMap<Int, Int>()
                for (z in Direction.entries) {
                    // Entries whose key is absent from the snapshot are skipped, so an empty
                    // snapshot yields an empty map.
                    val value2 = p[z.key]
                    if (value2 != null) logo[value2] = z.value
                }
                // Emits a map that keeps the insertion order built above.
                downstream.emit(logo.toMap())
            }
            1 -> {
                val inv = (value as Preferences)[PreferenceKeys.featureEnabled]
                // A missing key becomes false, so collectors receive a non-null Boolean.
                downstream.emit(inv ?: false)
            }
            2 -> {
                val inv = (value as Preferences)[PreferenceKeys.optionEnabled]
                downstream.emit(inv ?: false)
            }
            3 -> {
                // The generic cast is unchecked at runtime, so only a value that is not a List
                // fails here.
                val list = value as List<app.db.entities.SongItem>
                // sortedWith returns a new stable-sorted list and leaves the upstream list
                // unchanged. A collator is fetched again on every emission.
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 3)))
            }
            4 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 4)))
            }
            5 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 5)))
            }
            6 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 6)))
            }
            7 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 7)))
            }
            8 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 8)))
            }
            9 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 9)))
            }
            10 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 10)))
            }
            11 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 11)))
            }
            12 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 12)))
            }
            13 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 13)))
            }
            14 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 14)))
            }
            15 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 15)))
            }
            16 -> {
                val list = value as List<app.db.entities.SongItem>
                // This branch passes 17 to KindComparator, while branch 17 below passes 16.
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 17)))
            }
            17 -> {
                val list = value as List<app.db.entities.SongItem>
                // Group by album name, then sort each group
                val t = list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 16))
                // LinkedHashMap keeps groups in the order their first song appears in t. For
                // example, t = [a1(X), b1(Y), a2(X)] gives X:[a1, a2] and Y:[b1], so X's songs
                // come first. Songs with a null album share one null-keyed group.
                val m = java.util.LinkedHashMap<String?, MutableList<app.db.entities.SongItem>>()
                for (x in t) {
                    val key = x.album?.name
                    m.getOrPut(key) { java.util.ArrayList() }.add(x)
                }
                val res = java.util.ArrayList<app.db.entities.SongItem>()
                for ((_, l) in m) {
                    // Each group is sorted on its own and appended to res, so songs of one album
                    // never interleave with another album's songs.
                    l.sortedWith(SortKeyComparator(0)).toCollection(res)
                }
                downstream.emit(res)
            }
            18 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 18)))
            }
            19 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 19)))
            }
            20 -> {
                val list = value as List<app.db.entities.SongItem>
                // This has the same group-then-sort shape as kind 17, with comparator arguments 20
                // and 1.
                val t = list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 20))
                val m = java.util.LinkedHashMap<String?, MutableList<app.db.entities.SongItem>>()
                for (x in t) {
                    val key = x.album?.name
                    m.getOrPut(key) { java.util.ArrayList() }.add(x)
                }
                val res = java.util.ArrayList<app.db.entities.SongItem>()
                for ((_, l) in m) {
                    // Only the within-album order changes here, and the album order stays as the
                    // first sort left it.
                    l.sortedWith(SortKeyComparator(1)).toCollection(res)
                }
                downstream.emit(res)
            }
            21 -> {
                val list = value as List<app.db.entities.SongItem>
                downstream.emit(list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 21)))
            }
            22 -> {
                val list = value as List<app.db.entities.SongItem>
                // This has the same group-then-sort shape, with comparator arguments 22 and 2.
                val t = list.sortedWith(KindComparator(ComposeErrorHelper.getCollator(0), 22))
                val m = java.util.LinkedHashMap<String?, MutableList<app.db.entities.SongItem>>()
                for (x in t) {
                    val key = x.album?.name
                    m.getOrPut(key) { java.util.ArrayList() }.add(x)
                }
                val res = java.util.ArrayList<app.db.entities.SongItem>()
                for ((_, l) in m) {
                    l.sortedWith(SortKeyComparator(2)).toCollection(res)
                }
                downstream.emit(res)
            }
            else -> {
                // Only true values are passed on
                val b = value as Boolean
                // A false value is dropped, so a collector sees nothing until a true arrives. A
                // null or non-Boolean value fails the cast above.
                if (b) downstream.emit(value)
            }
        }
    }
}
