/*
 * Holds a song row in an older shape that stores only the columns that can vary; hashCode and
 * toString fill in the remaining columns with fixed values.
 */
package app.database.migration

import java.time.LocalDateTime

data class OldSongEntity(
    val id: String,
    val title: String,
    val duration: Int,
    val liked: Boolean,
    val createDate: LocalDateTime,
    val modifyDate: LocalDateTime
) {
    // thumbnailUrl, albumId and albumName are always null; totalPlayTime and downloadState are always 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + duration
        // Multiplying by 31 three times here has the same effect as three steps of 31 * result +
        // 0, one for each of the always-null thumbnailUrl, albumId and albumName.
        result = 31 * 31 * 31 * result
        result = 31 * result + liked.hashCode()
        // This bare multiply, and the one after it, step over the zero totalPlayTime and
        // downloadState, so the hash follows the full eleven-column order.
        result = 31 * result
        result = 31 * result
        result = 31 * result + createDate.hashCode()
        result = 31 * result + modifyDate.hashCode()
        return result
    }

    override fun toString(): String =
        "OldSongEntity(id=$id, title=$title, duration=$duration, thumbnailUrl=null, albumId=null, albumName=null, liked=$liked, totalPlayTime=0, downloadState=0, createDate=$createDate, modifyDate=$modifyDate)"
}
