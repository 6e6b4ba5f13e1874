/*
 * Labels a date and returns it paired with the caller's index, unchanged. Id 0 gives an
 * abbreviated month name, and any other id gives a week range starting at the date. Years appear
 * only when the start's year differs from the reference date's year.
 */
package app.ui2

import java.time.LocalDateTime
import java.time.Month
import java.time.format.DateTimeFormatter

class DateRangeFormatter(
    private val referenceDate: LocalDateTime,
    private val id: Int,
) : Function2<Int, LocalDateTime, Pair<Int, String>> {
    override fun invoke(i: Int, date: LocalDateTime): Pair<Int, String> =
        when (id) {
            // A month outside the reference year gets its year appended after a space.
            0 -> i to DateTimeFormatter
                .ofPattern("MMM")
                .format(date)
                .let { if (date.year != referenceDate.year) "$it ${date.year}" else it }
            else -> {
                // Last day of the week that starts at date
                val weekEnd = date.plusWeeks(1L).minusDays(1L)
                val end = androidx.glance.appwidget.protobuf.c1_2.v(weekEnd, referenceDate) as LocalDateTime
                val formatter = DateTimeFormatter.ofPattern("dd MMM")
                val startText = formatter.format(date)
                val endText = formatter.format(end)
                val startMonth: Month = date.month
                val endMonth: Month = end.month
                val startYear = date.year
                val endYear = end.year
                // Within one month the start is a bare day number, so days 3 to 9 read as 3
                // followed by the zero-padded end text.
                val label = if (startYear != referenceDate.year) {
                    "$startText, $startYear - $endText, $endYear"
                } else if (startMonth != endMonth) {
                    "$startText - $endText"
                } else {
                    "${date.dayOfMonth} - $endText"
                }
                i to label
            }
        }
}
