package recognition

/**
 * A recognized song as the Shazam answer describes it: title and artist, the SONG section's album, label
 * and release, the LYRICS section's lines, cover art, and the links the hub offers (Apple Music, Spotify,
 * and the YouTube video id of its video option).
 */
data class RecognitionResult(
    val artist: String,
    val title: String,
    val subtitle: String,
    val album: String? = null,
    val coverArt: String? = null,
    val coverArtHq: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val label: String? = null,
    val lyrics: List<String>? = null,
    val shazamUrl: String? = null,
    val appleMusicUrl: String? = null,
    val spotifyUrl: String? = null,
    val shazamKey: String? = null,
    val videoId: String? = null,
)
