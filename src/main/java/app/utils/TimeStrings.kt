package app.utils

import app.mapping.SongMapper

/** A time left in ms as the queue sheet's sleep-timer label shows it (m:ss, h:mm:ss). */
fun makeTimeString(duration: Long): String = SongMapper.formatDuration(duration.coerceAtLeast(0L))
