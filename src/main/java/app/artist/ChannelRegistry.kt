/*
 * Keeps a channel map keyed by id that replaceEntries swaps whole; isChannelEnabled is false for
 * unknown ids, otherwise true when enabled or not hidden.
 */
package app.artist

import app.db.entities.ChannelEntity
import app.db.entities.id
import app.db.entities.isHidden

object ChannelRegistry {
    @JvmField
    @Volatile
    var channelMap: Map<String, ChannelEntity> = emptyMap()

    @JvmStatic
    fun replaceEntries(entries: List<ChannelEntity>) {
        // Duplicate ids keep the last entry.
        val newMap = entries.associateBy { channel -> channel.id }
        channelMap = newMap
    }

    @JvmStatic
    fun isChannelEnabled(
        channelId: String,
        isEnabled: Boolean,
    ): Boolean {
        val channel = channelMap[channelId] ?: return false
        return isEnabled || !channel.isHidden
    }
}
