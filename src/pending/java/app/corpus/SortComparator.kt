/*
 * Orders items for several lists through one comparator whose integer kind selects the rule.
 * Chained kinds first ask the delegate comparator and only on a tie compare one field of the
 * items, so the cast to the item type happens only then; nesting two SortComparators chains two
 * tiebreakers, as kind 12 over kind 11 does. Kinds 11, 14, 15 and 16 instead read a map, filter,
 * rank table or lookup from the delegate. Swapped arguments in a tiebreaker give descending order.
 */
package app.corpus

import app.prefs.AllTime
import app.prefs.ChipFilter
import app.prefs.ContentColors
import app.prefs.DateItem
import app.prefs.FlowBase
import app.prefs.LastDay
import app.prefs.LastMonth
import app.prefs.LastWeek
import app.util.KeyComparator
import entries.TrackEntry
import keys.Key
import lookup.Lookup
import ranking.RankTable
import rows.Row
import java.time.temporal.ChronoUnit

/**
 * Comparator that picks its behaviour from [kind]. Most kinds run the [delegate] comparator
 * first and break ties on a single field of the compared items.
 */
class SortComparator(val delegate: Any, val kind: Int) : Comparator<Any> {

   /**
    * A bare comparator gets kind 17: ties fall through to the rows' track entries.
    */
   constructor(delegate: Comparator<*>) : this(delegate, 17)

   /**
    * Items of the wrong type make a cast throw ClassCastException, so each kind only suits the
    * lists it was built for.
    */
   override fun compare(o1: Any, o2: Any): Int {
      var result: Int
      when (this.kind) {
         // Kinds 0 and 2 share one rule: album id ascending on ties.
         0 -> {
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as Album).id, (o2 as Album).id)
         }
         // Album release date newest first on ties, a missing date counting as an empty string.
         1 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o2 as Album).releaseDate ?: "", (o1 as Album).releaseDate ?: "")
         }
         2 -> {
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as Album).id, (o2 as Album).id)
         }
         // Play count highest first, null as 0.
         3 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o2 as SubTrack).playCount ?: 0L, (o1 as SubTrack).playCount ?: 0L)
         }
         // Album year newest first, null as 0.
         4 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o2 as Album).year ?: 0, (o1 as Album).year ?: 0)
         }
         5 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as SubEllavanPlaylist).id, (o2 as SubEllavanPlaylist).id)
         }
         // Ties fall back to the map entry's key ascending.
         6 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as Map.Entry<*, *>).key as Comparable<*>?, (o2 as Map.Entry<*, *>).key as Comparable<*>?)
         }
         7 -> {
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as SubPodcastEpisode).videoId, (o2 as SubPodcastEpisode).videoId)
         }
         // Newest publishedAt first, null as an empty string; wrapped by kind 7 this gives
         // podcastEpisodeOrder.
         8 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o2 as SubPodcastEpisode).publishedAt ?: "", (o1 as SubPodcastEpisode).publishedAt ?: "")
         }
         9 -> {
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as SubCommunity).id, (o2 as SubCommunity).id)
         }
         // Descending by whitelisted, o2 compared against o1.
         10 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o2 as SubCommunity).whitelisted, (o1 as SubCommunity).whitelisted)
         }
         11 -> {
            // Descending by the value each track's video id maps to; missing values count as "".
            val map = this.delegate as Map<*, *>
            // An id absent from the map counts as an empty string and so sorts after every
            // non-empty date.
            val second: String = map[(o2 as SubTrack).videoId] as String? ?: ""
            val first: String = map[(o1 as SubTrack).videoId] as String? ?: ""
            result = ContentColors.compareNullable(second, first)
         }
         12 -> {
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as SubTrack).videoId, (o2 as SubTrack).videoId)
         }
         // On ties, spos ascending; a direct track's -1 sorts before album positions 0 and up.
         13 -> {
            val cmp: Int = (this.delegate as KeyComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as CandidateTrack).spos, (o2 as CandidateTrack).spos)
         }
         14 -> {
            // Fixed ranges rank 0..3; a concrete date ranks by its age in days.
            val filter: ChipFilter = this.delegate as ChipFilter
            // Example: a date five days before filter.today ranks 5; yesterday ranks 1 and ties
            // with LastWeek.
            val first: Long = when (val item = o1 as FlowBase) {
               LastDay -> 0L
               LastWeek -> 1L
               LastMonth -> 2L
               AllTime -> 3L
               is DateItem -> ChronoUnit.DAYS.between(item.date, filter.today)
            }
            val second: Long = when (val item = o2 as FlowBase) {
               LastDay -> 0L
               LastWeek -> 1L
               LastMonth -> 2L
               AllTime -> 3L
               is DateItem -> ChronoUnit.DAYS.between(item.date, filter.today)
            }
            result = ContentColors.compareNullable(first, second)
         }
         15 -> {
            val rankTable: RankTable = this.delegate as RankTable
            // Lower rank first; equal ranks fall back to class name so distinct types still get a
            // fixed order.
            val diff: Int = rankTable.rankOf(o1) - rankTable.rankOf(o2)
            result = if (diff != 0) diff else o1.javaClass.name.compareTo(o2.javaClass.name)
         }
         16 -> {
            // Orders keys by the values the lookup maps them to.
            val lookup: Lookup = this.delegate as Lookup
            result = ContentColors.compareNullable(
               (lookup.map() as HashMap<*, *>)[o1 as Key] as Comparable<*>?,
               (lookup.map() as HashMap<*, *>)[o2 as Key] as Comparable<*>?
            )
         }
         // The delegate decides first; only ties cast the items to Row and compare their entries.
         17 -> {
            @Suppress("UNCHECKED_CAST")
            var cmp: Int = (this.delegate as Comparator<Any>).compare(o1, o2)
            if (cmp == 0) {
               cmp = TrackEntry.comparator.compare((o1 as Row).entry, (o2 as Row).entry)
            }

            result = cmp
         }
         else -> {
            // Any other kind: Row rank ascending on ties.
            val cmp: Int = (this.delegate as SortComparator).compare(o1, o2)
            result = if (cmp != 0) cmp else ContentColors.compareNullable((o1 as Row).rank, (o2 as Row).rank)
         }
      }

      return result
   }
}
