package com.talvito.ellavan.models

/** The kinds of queue a saved queue came from (see PersistQueue). */
object ListQueueType : QueueType() {
    private fun readResolve(): Any = ListQueueType
}

object YouTubeQueueType : QueueType() {
    private fun readResolve(): Any = YouTubeQueueType
}

object RadioQueueType : QueueType() {
    private fun readResolve(): Any = RadioQueueType
}

object LocalAlbumQueueType : QueueType() {
    private fun readResolve(): Any = LocalAlbumQueueType
}

object StationQueueType : QueueType() {
    private fun readResolve(): Any = StationQueueType
}

/** What a saved radio or station queue needs to fetch its next pages again. */
data class RadioQueueData(val kind: String, val id: String, val source: String?) : QueueData()

data class StationQueueData(val stationId: String, val offset: Int) : QueueData()

/** The watch endpoint of a saved YouTube queue and the continuation it had reached. */
data class YouTubeQueueData(
    val videoId: String?,
    val playlistId: String?,
    val params: String?,
    val continuation: String?,
) : QueueData()
