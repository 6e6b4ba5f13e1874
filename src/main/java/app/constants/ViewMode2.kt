package app.constants

import java.time.LocalDateTime
import java.time.ZoneOffset

/** The period a "top" list counts plays over. */
enum class ViewMode2 {
    DAY, WEEK, MONTH, YEAR, ALL_TIME;

    /** The period's start in epoch millis (UTC, as the events are stored); all time is 0. */
    fun fromTimeStamp(now: LocalDateTime = LocalDateTime.now()): Long {
        val from = when (this) {
            DAY -> now.minusDays(1)
            WEEK -> now.minusWeeks(1)
            MONTH -> now.minusMonths(1)
            YEAR -> now.minusYears(1)
            ALL_TIME -> return 0L
        }
        return from.toInstant(ZoneOffset.UTC).toEpochMilli()
    }
}
