package androidx.media3.session

import java.io.File

/**
 * The events file of the events upload (`files/tracking/events.jsonl`, one JSON event a line), under the
 * name the uploader and its start-up give it. [d] holds the lines in order; `d()` reads the file into it
 * the first time, `i()` writes it back whole (through a temporary file, so a crash leaves the old or the
 * new list), `f()` is the number of lines waiting.
 */
class f3_2(val file: File) {
    @JvmField
    val d: ArrayDeque<String> = ArrayDeque()

    private var loaded = false

    /** Reads the file into [d], once; a missing or unreadable file is an empty queue. */
    @Synchronized
    fun d() {
        if (loaded) return
        loaded = true
        runCatching { if (file.exists()) file.readLines().filter { it.isNotBlank() }.forEach(d::addLast) }
    }

    /** Writes [d] back to the file. */
    @Synchronized
    fun i() {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(if (d.isEmpty()) "" else d.joinToString("\n", postfix = "\n"))
        if (!tmp.renameTo(file)) {
            file.writeText(tmp.readText())
            tmp.delete()
        }
    }

    /** The number of events waiting. */
    fun f(): Int {
        d()
        return d.size
    }
}
