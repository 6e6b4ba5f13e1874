// Stand-in server's account state: what the signed-in user liked, saved, subscribed to and the playlists they made, changed by the innertube write calls.
package standin.server

import java.util.concurrent.atomic.AtomicInteger

/**
 * The account the stand-in innertube host serves: one signed-in user whose library starts with a few
 * items and changes with like/like, like/removelike, subscription/(un)subscribe, playlist/create,
 * playlist/delete and browse/edit_playlist. All members are synchronized on this object.
 */
class StandInLibrary {
    val accountName = "Stand-in Listener"
    val email = "listener@standin.example"
    val handle = "@standinlistener"

    /** Liked songs (the "LM" playlist), newest first. */
    val likedSongs = ArrayDeque(listOf("orchardRd01", "hrbrLights1"))
    /** Saved playlists and albums (by playlist id). */
    val likedPlaylists = linkedSetOf(StandInCatalog.playlists[0].id, StandInCatalog.albums[0].playlistId)
    val subscriptions = linkedSetOf("UCquietOrchardsStandIn01")
    /** Podcast episodes saved for later (the "SE" playlist): setVideoId to videoId. */
    val savedEpisodes = linkedMapOf<String, String>()

    class OwnPlaylist(val id: String, var title: String, var description: String) {
        /** setVideoId to videoId, in order. */
        val entries = linkedMapOf<String, String>()
    }

    val ownPlaylists = linkedMapOf<String, OwnPlaylist>()
    private val counter = AtomicInteger(1)

    fun newSetVideoId(): String = "SV%09d".format(counter.getAndIncrement())

    @Synchronized
    fun createPlaylist(title: String, description: String, videoIds: List<String>): OwnPlaylist {
        val n = counter.getAndIncrement()
        val id = ("PLown" + "%04d".format(n) + title.filter { it.isLetterOrDigit() }).take(34).padEnd(34, '0')
        return OwnPlaylist(id, title, description).also { p ->
            videoIds.forEach { p.entries[newSetVideoId()] = it }
            ownPlaylists[id] = p
        }
    }

    @Synchronized
    fun like(videoId: String?, playlistId: String?, like: Boolean) {
        if (videoId != null) {
            likedSongs.remove(videoId)
            if (like) likedSongs.addFirst(videoId)
        }
        if (playlistId != null) {
            val id = playlistId.removePrefix("VL")
            if (like) likedPlaylists.add(id) else likedPlaylists.remove(id)
        }
    }

    /** The video ids of a user playlist, liked songs ("LM") or saved episodes ("SE"), or null. */
    @Synchronized
    fun entries(playlistId: String): List<Pair<String, String>>? = when (val id = playlistId.removePrefix("VL")) {
        "LM" -> likedSongs.map { "LM-$it" to it }
        "SE" -> savedEpisodes.entries.map { it.key to it.value }
        else -> ownPlaylists[id]?.entries?.entries?.map { it.key to it.value }
    }
}
