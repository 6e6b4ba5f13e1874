/*
 * Collects the registered encoders with their optional quality values, plus the
 * response-decompression option.
 */
package app.background

import app.util3.Encoder
import app.util3.QualityMap
import java.util.Locale

class EncodingPluginConfig {
    val encoders = QualityMap<Encoder>()
    val qualities = QualityMap<Float>()
    val responseDecompression: EncoderOptions = EncoderOptions.DecompressResponse

    /**
     * The encoder is stored under the lowercased name but the quality under the name as given, so
     * "GZip" is kept as "gzip" and "GZip". A null quality removes any earlier quality for that
     * name.
     */
    fun registerEncoder(encoder: Encoder, quality: Float?) {
        val name = encoder.name
        val lower = name.lowercase(Locale.ROOT)
        encoders.putValue(encoder, lower)
        if (quality == null) {
            qualities.remove(name)
        } else {
            qualities.putValue(quality, name)
        }
    }
}
