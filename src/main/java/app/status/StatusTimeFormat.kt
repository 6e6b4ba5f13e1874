package app.status

/** A saved status's time as the saved-status player's header shows it: [StatusDateFormatter.formatPostedAt]. */
object StatusTimeFormat {
    fun format(timestamp: String): String = StatusDateFormatter.formatPostedAt(timestamp)
}
