package app.time

import java.time.ZoneId

/** The device's time zone (app.player.LazyValueFactory kind 24 reads it). */
object TimeZoneHolder {
    val zone: ZoneId get() = ZoneId.systemDefault()
}
