/*
 * Wraps a LocalDate so that two DateItems are equal, and hash alike, exactly when their dates
 * match.
 */
package app.prefs

import java.time.LocalDate

class DateItem(val date: LocalDate) : FlowBase() {
    override fun equals(other: Any?): Boolean {
        return when {
            other is DateItem -> date == other.date
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = date.hashCode()
}
