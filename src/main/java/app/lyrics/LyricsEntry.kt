package app.lyrics

/*
 * The lyrics view's line model and LRC patterns (app.ui.LyricsSlider's calls; the code holds neither): a line's
 * start time in ms and its text; a line is `[mm:ss.xx]...[mm:ss.xx] text` (group 1 the time tags, group 3 the text),
 * a time tag `[mm:ss.xx]` or `[mm:ss.xxx]` (groups: minutes, seconds, fraction).
 */

/** One lyrics line; lines sort by time. */
data class LyricsEntry(val time: Long, val text: String) : Comparable<LyricsEntry> {
    override fun compareTo(other: LyricsEntry): Int = time.compareTo(other.time)

    companion object {
        /** The end marker the view appends after the sorted lines: later than every line, so the list stays sorted. */
        @JvmField
        val HEAD_ENTRY = LyricsEntry(Long.MAX_VALUE, "")
    }
}

object LyricsUtils {
    @JvmField
    val LINE_REGEX = Regex("""((\[\d\d:\d\d\.\d{2,3}])+)(.*)""")

    @JvmField
    val TIME_REGEX = Regex("""\[(\d\d):(\d\d)\.(\d{2,3})]""")
}
