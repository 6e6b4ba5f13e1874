package app.cast

import app.artist.ContentFlags
import app.db.entities.FilterItem
import com.obdenix.innertube.models.response.PlayerResponse

class FormatSelector(private val m: LinkedHashMap<String, Any>) : (String) -> ContentFlags? {
    override operator fun invoke(id: String): ContentFlags? {
        val u = id
        // A missing id returns null. A stored value of another type makes the cast throw.
        val f = m[u] as FilterItem? ?: return null
        return ContentFlags(f.name, f.flags)
    }

    /**
     * Keeps one format per quality label. A stored plain video format is never replaced;
     * otherwise a plain video format wins, then the lower codec rank, then the higher bitrate.
     */
    fun offer(format: PlayerResponse.StreamingData.Format) {
        // The map is keyed by quality label here, which is a different key space from the ids
        // looked up in invoke.
        val r = StreamFormats.getQualityLabel(format)
        val o = m[r] as PlayerResponse.StreamingData.Format?
        if (o == null) {
            m[r] = format
        } else {
            val sc = StreamFormats.isPlainVideo(format)
            val oc = StreamFormats.isPlainVideo(o)
            if (!oc) {
                if (sc) {
                    m[r] = format
                } else {
                    // Codec rank decides first, and bitrate only breaks ties between equal ranks.
                    // For example, ranks 1 versus 2 keep rank 1 whatever the bitrates.
                    val c = StreamFormats.codecRank(format.codec) != StreamFormats.codecRank(o.codec)
                    val b =
                        if (c) {
                            StreamFormats.codecRank(format.codec) < StreamFormats.codecRank(o.codec)
                        } else {
                            format.bitrate > o.bitrate
                        }
                    // An equal rank and equal bitrate keep the stored format.
                    if (b) m[r] = format
                }
            }
        }
    }
}
