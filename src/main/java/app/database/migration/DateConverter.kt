package app.database.migration

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Two jobs under one name, as the shrinker merged them. As an instance it is the spec each
 * auto-migration step hands its connection to once the step is done ([id] names the step); as the
 * companion it is the type converter between LocalDateTime and epoch milliseconds, both ways in
 * UTC.
 */
class DateConverter(val id: Int) : AutoMigrationSpec {
    /** onPostMigrate: the steps declare no extra work after their statements. */
    fun c(connection: SQLiteConnection) = onPostMigrate(connection)

    companion object {
        @JvmStatic
        fun toLocalDateTime(value: Long?): LocalDateTime? =
            value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }

        @JvmStatic
        fun fromTimestamp(value: Long?): LocalDateTime? = toLocalDateTime(value)

        @JvmStatic
        fun toEpochMillis(date: LocalDateTime?): Long? = date?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

        @JvmStatic
        fun toTimestamp(date: LocalDateTime?): Long? = toEpochMillis(date)
    }
}
