package recognition

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.zip.CRC32
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Turns mono 16-bit PCM into the Shazam signature that [com.talvito.ellavan.recognition.shazam.ShazamRecognizer]
 * sends (`data:audio/vnd.shazam.sig;base64,...`), a deterministic function of the samples.
 *
 * The audio is brought to 16 kHz, then every 128 samples a Hann-windowed 2048-point FFT of the latest 2048
 * samples gives a power spectrum (1025 bins of 7.8125 Hz). A spectral peak is a bin that tops its
 * neighbours within 3 bins in its own frame and the same bins within 8 frames on each side (ties go to the
 * earliest frame), and stands above the silence floor. Each peak keeps its FFT pass number, its level (a
 * 16-bit log scale) and its frequency in 1/64 of a bin (parabolic interpolation over the log power), in
 * the band its frequency falls in: 250-520, 520-1450, 1450-3500 or 3500-5500 Hz.
 *
 * Layout (little-endian): a 48-byte header (magic `0xcafe2580`, the CRC-32 of everything after the first
 * 8 bytes, the size after the header, magic `0x94119c00`, the sample-rate id of 16 kHz shifted left by 27,
 * the sample count plus 0.24 s of samples, and the fixed value `(15 << 19) + 0x40000`), then the tag
 * `0x40000000` with the same size, then one block per non-empty band: tag `0x60030040 + band`, the data
 * size, and the peaks padded to 4 bytes. In a band's data each peak is a 1-byte pass delta from the
 * previous peak (a delta of 255 or more is written as `0xff` and the 4-byte pass number), the 2-byte level
 * and the 2-byte frequency.
 */
internal object SignatureGenerator {
    const val SAMPLE_RATE = 16_000
    private const val FFT_SIZE = 2048
    private const val HOP = 128
    private const val BINS = FFT_SIZE / 2 + 1
    private const val FREQ_NEIGHBOURS = 3
    private const val TIME_NEIGHBOURS = 8
    private const val FLOOR_DB = -60.0
    private val BANDS = listOf(250.0 to 520.0, 520.0 to 1450.0, 1450.0 to 3500.0, 3500.0 to 5500.0)

    /** One spectral peak: its FFT pass, its 16-bit level, and its frequency in 1/64 of a bin. */
    internal class Peak(val pass: Int, val magnitude: Int, val correctedBin: Int) {
        val hz: Double get() = correctedBin * (SAMPLE_RATE / 2.0 / 1024 / 64)
    }

    /** The signature of [audio] and the sample length it covers. */
    fun generate(audio: DecodedAudio): Fingerprint {
        val samples = resample(toShorts(audio.data), audio.sampleRate)
        val sampleMs = samples.size * 1000L / SAMPLE_RATE
        return Fingerprint(encode(peaks(samples), samples.size), sampleMs)
    }

    /** The 16-bit little-endian samples of [data]. */
    fun toShorts(data: ByteArray): ShortArray {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return ShortArray(buffer.remaining()).also { buffer.get(it) }
    }

    /** [samples] at [rate] brought to 16 kHz by linear interpolation. */
    fun resample(samples: ShortArray, rate: Int): ShortArray {
        if (rate == SAMPLE_RATE || samples.isEmpty()) return samples
        val outSize = (samples.size.toLong() * SAMPLE_RATE / rate).toInt()
        val step = rate.toDouble() / SAMPLE_RATE
        return ShortArray(outSize) { i ->
            val pos = i * step
            val left = pos.toInt().coerceAtMost(samples.size - 1)
            val right = (left + 1).coerceAtMost(samples.size - 1)
            val frac = pos - left
            (samples[left] * (1 - frac) + samples[right] * frac).roundToInt().toShort()
        }
    }

    /** The spectral peaks of 16 kHz [samples], in pass order. */
    fun peaks(samples: ShortArray): List<Peak> {
        val window = DoubleArray(FFT_SIZE) { 0.5 - 0.5 * cos(2 * PI * it / (FFT_SIZE - 1)) }
        val ring = DoubleArray(FFT_SIZE)
        val spectra = ArrayList<DoubleArray>()
        var filled = 0
        var pos = 0
        while (pos + HOP <= samples.size) {
            for (i in 0 until HOP) ring[(filled + i) % FFT_SIZE] = samples[pos + i] / 32768.0
            filled += HOP
            pos += HOP
            val re = DoubleArray(FFT_SIZE)
            val im = DoubleArray(FFT_SIZE)
            // The oldest sample first: the ring's write position is the start of the window.
            for (i in 0 until FFT_SIZE) re[i] = ring[(filled + i) % FFT_SIZE] * window[i]
            fft(re, im)
            spectra.add(DoubleArray(BINS) { (re[it] * re[it] + im[it] * im[it]).coerceAtLeast(1e-10) })
        }
        val lowBin = (BANDS.first().first / binHz()).toInt().coerceAtLeast(FREQ_NEIGHBOURS)
        val highBin = (BANDS.last().second / binHz()).toInt().coerceAtMost(BINS - 1 - FREQ_NEIGHBOURS)
        val floor = Math.pow(10.0, FLOOR_DB / 10) * FFT_SIZE
        val result = ArrayList<Peak>()
        for (t in spectra.indices) {
            val frame = spectra[t]
            for (b in lowBin..highBin) {
                val v = frame[b]
                if (v < floor || !(v > frame[b - 1] && v >= frame[b + 1])) continue
                if ((b - FREQ_NEIGHBOURS..b + FREQ_NEIGHBOURS).any { it != b && frame[it] > v }) continue
                if (!topsInTime(spectra, t, b, v)) continue
                result.add(peak(t, b, frame))
            }
        }
        return result
    }

    private fun binHz() = SAMPLE_RATE.toDouble() / FFT_SIZE

    /** True when no frame within [TIME_NEIGHBOURS] beats [v] at bins b-1..b+1 (an earlier tie beats it too). */
    private fun topsInTime(spectra: List<DoubleArray>, t: Int, b: Int, v: Double): Boolean {
        for (dt in -TIME_NEIGHBOURS..TIME_NEIGHBOURS) {
            if (dt == 0) continue
            val other = spectra.getOrNull(t + dt) ?: continue
            for (db in -1..1) {
                val w = other[b + db]
                if (w > v || (dt < 0 && w == v)) return false
            }
        }
        return true
    }

    private fun peak(t: Int, b: Int, frame: DoubleArray): Peak {
        val a = ln(frame[b - 1])
        val c = ln(frame[b])
        val d = ln(frame[b + 1])
        val denominator = a - 2 * c + d
        val offset = if (abs(denominator) < 1e-12) 0.0 else (0.5 * (a - d) / denominator).coerceIn(-0.5, 0.5)
        val corrected = ((b + offset) * 64).roundToInt().coerceIn(0, 0xffff)
        val db = 10 * log10(frame[b] / FFT_SIZE)
        val magnitude = ((db - FLOOR_DB) * 256).roundToInt().coerceIn(1, 0xffff)
        return Peak(t, magnitude, corrected)
    }

    /** The signature URI of [peaks] taken from [sampleCount] samples at 16 kHz. */
    fun encode(peaks: List<Peak>, sampleCount: Int): String {
        val bands = ByteArrayOutputStream()
        for ((band, range) in BANDS.withIndex()) {
            val inBand = peaks.filter { it.hz >= range.first && it.hz < range.second }
            if (inBand.isEmpty()) continue
            val data = ByteArrayOutputStream()
            var lastPass = 0
            for (p in inBand) {
                if (p.pass - lastPass >= 255) {
                    data.write(0xff)
                    data.write(le32(p.pass))
                    lastPass = p.pass
                }
                data.write(p.pass - lastPass)
                data.write(le16(p.magnitude))
                data.write(le16(p.correctedBin))
                lastPass = p.pass
            }
            val bytes = data.toByteArray()
            bands.write(le32(0x60030040 + band))
            bands.write(le32(bytes.size))
            bands.write(bytes)
            repeat((4 - bytes.size % 4) % 4) { bands.write(0) }
        }
        val body = bands.toByteArray()
        val sizeAfterHeader = 8 + body.size
        val out = ByteBuffer.allocate(48 + sizeAfterHeader).order(ByteOrder.LITTLE_ENDIAN)
        out.putInt(0xcafe2580.toInt())
        out.putInt(0) // CRC-32, filled below
        out.putInt(sizeAfterHeader)
        out.putInt(0x94119c00.toInt())
        out.putInt(0).putInt(0).putInt(0)
        out.putInt(3 shl 27) // sample-rate id 3 = 16 kHz
        out.putInt(0).putInt(0)
        out.putInt(sampleCount + (SAMPLE_RATE * 0.24).toInt())
        out.putInt((15 shl 19) + 0x40000)
        out.putInt(0x40000000)
        out.putInt(sizeAfterHeader)
        out.put(body)
        val bytes = out.array()
        val crc = CRC32().apply { update(bytes, 8, bytes.size - 8) }.value
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(4, crc.toInt())
        return "data:audio/vnd.shazam.sig;base64," + Base64.getEncoder().encodeToString(bytes)
    }

    private fun le32(v: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()

    private fun le16(v: Int) = byteArrayOf((v and 0xff).toByte(), ((v shr 8) and 0xff).toByte())

    /** In-place iterative radix-2 FFT; [re].size must be a power of two. */
    private fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                var tmp = re[i]; re[i] = re[j]; re[j] = tmp
                tmp = im[i]; im[i] = im[j]; im[j] = tmp
            }
        }
        var len = 2
        while (len <= n) {
            val angle = -2 * PI / len
            val wRe = cos(angle)
            val wIm = sin(angle)
            var start = 0
            while (start < n) {
                var curRe = 1.0
                var curIm = 0.0
                for (k in 0 until len / 2) {
                    val aRe = re[start + k]
                    val aIm = im[start + k]
                    val bRe = re[start + k + len / 2] * curRe - im[start + k + len / 2] * curIm
                    val bIm = re[start + k + len / 2] * curIm + im[start + k + len / 2] * curRe
                    re[start + k] = aRe + bRe
                    im[start + k] = aIm + bIm
                    re[start + k + len / 2] = aRe - bRe
                    im[start + k + len / 2] = aIm - bIm
                    val nextRe = curRe * wRe - curIm * wIm
                    curIm = curRe * wIm + curIm * wRe
                    curRe = nextRe
                }
                start += len
            }
            len = len shl 1
        }
    }
}
