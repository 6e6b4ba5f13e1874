/*
 * Bundles many small operations into one function object: `action` chooses the operation, and
 * `changedEvents` supplies its data. Depending on the action, it decodes a response body through a
 * chain of decoders, places measured layout items or elements, writes song and record changes to
 * the database, or appends strings to the list.
 */
package app.background

import app.core.AppEventFlow
import app.core.LayoutElement
import app.database.migration.AppDatabase
import app.database.migration.DatabaseWriter
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.http.ChannelHolder
import app.lazy.MeasuredItem
import app.lists.ListFactory
import app.logging.LogLevels
import app.model.MediaRecord
import app.preconditions.Preconditions
import app.transform.SongTransform
import app.unit.IntOffsets
import app.util3.Decoder
import app.util3.Encoder
import java.time.LocalDateTime

/**
 * `changedEvents` is read by every action except 10 and the default, which append the input string
 * to it instead.
 */
class ChangeEvent(val action: Int, val changedEvents: ArrayList<Any?>) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (action) {
            0 -> {
                val channelHolder = input as ChannelHolder
                var result = channelHolder.content
                // Decoders run in list order, each consuming the previous one's output.
                for (item in changedEvents) {
                    val decoder: Decoder = item as Encoder
                    val logger = EncodingPlugin.logger
                    if (LogLevels.isTraceEnabled(logger)) {
                        logger.trace("Decoding response with $decoder for ${channelHolder.request.requestData().url}")
                    }
                    result = decoder.decode(result, channelHolder.coroutineContext)
                }
                return result
            }
            1 -> { return (input as AppEventFlow).let {
                val items = changedEvents
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as MeasuredItem
                    val placeables = item.placeables
                    val isVertical = item.isVertical
                    // `Int.MIN_VALUE` marks an item whose position has not been computed yet.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        Preconditions.fail("position() should be called first")
                    }
                    val count = placeables.size
                    for (index in 0 until count) {
                        val element = placeables[index] as LayoutElement
                        val offsets = item.placeableOffsets
                        // Offsets are stored as flat (x, y) pairs, so placeable `i` uses entries
                        // `2i` and `2i + 1`.
                        val offsetIndex = index * 2
                        val x = offsets[offsetIndex]
                        // Packs x into the high and y into the low 32 bits
                        val offset = IntOffsets.plus((offsets[offsetIndex + 1].toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32), item.visualOffset)
                        if (isVertical) {
                            AppEventFlow.placeWithLayer(it, element, offset)
                        } else {
                            AppEventFlow.placeRelativeWithLayer(it, element, offset)
                        }
                    }
                }
                Unit
            } }
            2 -> { return (input as AppDatabase).let {
                // Clearing first means the table ends with exactly the given entries.
                it.clearAll()
                it.insertAll(changedEvents)
                Unit
            } }
            3 -> { return (input as AppEventFlow).let {
                val size = changedEvents.size
                for (i in 0 until size) {
                    AppEventFlow.placeRelative(it, changedEvents[i] as LayoutElement, 0, 0)
                }
                Unit
            } }
            4 -> { return (input as AppDatabase).let {
                for (item in changedEvents) {
                    val entity = (item as SongItem).song
                    // Only songs with a null `inLibrary` are rewritten, with the current time
                    // passed into the copy.
                    if (entity.inLibrary == null) {
                        val updated = SongEntity.copyWith(entity, null, 0, null, null, null, false, null, 0L, null, LocalDateTime.now(),
                            null, null, false, null, false, false, 33521663)
                        it.dao.update(updated)
                    }
                }
                Unit
            } }
            5 -> { return (input as AppDatabase).let {
                for (item in changedEvents) {
                    // Clears the library timestamp of every listed song.
                    it.setInLibrary((item as SongItem).song.id, null)
                }
                Unit
            } }
            6 -> { return (input as AppDatabase).let {
                for (song in changedEvents) {
                    val songItem = song as SongItem
                    // The song row is inserted before its library timestamp is set to now.
                    it.insert(ListFactory.single(songItem), SongTransform(7))
                    it.setInLibrary(songItem.song.id, LocalDateTime.now())
                }
                Unit
            } }
            7 -> { return (input as AppDatabase).let {
                // Actions 7 and 8 do the same thing: each record is saved in turn.
                for (change in changedEvents) {
                    DatabaseWriter.save(it, change as MediaRecord)
                }
                Unit
            } }
            8 -> { return (input as AppDatabase).let {
                for (change in changedEvents) {
                    DatabaseWriter.save(it, change as MediaRecord)
                }
                Unit
            } }
            9 -> { return (input as AppEventFlow).let {
                val size = changedEvents.size
                for (i in 0 until size) {
                    AppEventFlow.place(it, changedEvents[i] as LayoutElement, 0, 0)
                }
                Unit
            } }
            10 -> {
                changedEvents.add(input as String)
            }
            else -> {
                changedEvents.add(input as String)
            }
        }
        // Action 0 returns the decoded content; every other action returns `Unit`.
        return Unit
    }
}
