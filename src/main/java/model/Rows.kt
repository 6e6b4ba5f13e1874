package model

import java.time.LocalDateTime

/** A list row over an entry with a title (ComposeBlock kind 1 shows the title in one marquee line). */
class EntryRow(@JvmField val entry: RowEntry)

class RowEntry(@JvmField val title: String)

/** A list row over a track (ComposeBlock kind 9 shows the heart: filled once the track is liked). */
class TrackRow(@JvmField val track: RowTrack)

class RowTrack(@JvmField val likedAt: LocalDateTime?)
