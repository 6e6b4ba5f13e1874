/*
 * Plays WAV data into the microphone feed, records it with AudioCapture and turns it into a
 * Fingerprint with SignatureGenerator. ShazamRecognizer then sends the fingerprint to the rule's
 * local server. A catalog song's audio must come back as that song with its album, while a tone
 * far from every catalog tone must come back as RecognitionNoMatch.
 */
package recognition

import com.talvito.ellavan.recognition.shazam.ShazamRecognizer
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInCatalog
import standin.server.StandInServerRule

/**
 * The microphone-to-Shazam part of recognition: a catalog song's audio file played into the AudioRecord
 * shadow, recorded by [AudioCapture], signed by [SignatureGenerator] and sent by [ShazamRecognizer] to the stand-in tag endpoint, which matches the signature's tone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShazamRecognitionTest {
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * Clears the audio source, so a later test does not read samples left over from this one.
     */
    @After
    fun tearDown() = MicrophoneFeed.stop()

    private suspend fun listen(seconds: Int): Fingerprint {
        // Seconds become milliseconds: listen(4) records 4000 ms, which is the sampleDurationMs
        // checked below.
        val audio = AudioCapture().record(seconds * 1000L)
        return SignatureGenerator.generate(audio)
    }

    @Test
    fun recordedSongIsRecognized() = runBlocking {
        val song = StandInCatalog.songs.first { it.videoId == "paperMoons1" }
        // wavData drops the 44-byte WAV header, so only PCM samples are played.
        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.audio(song.videoId)!!))
        val fingerprint = listen(4)
        assertEquals(4000L, fingerprint.sampleDurationMs)

        val response = ShazamRecognizer.instance.recognize(fingerprint.signature, fingerprint.sampleDurationMs)

        assertTrue("$response", response is RecognitionSuccess)
        val result = (response as RecognitionSuccess).result
        assertEquals("Paper Moons", result.title)
        assertEquals(song.artist.name, result.artist)
        assertEquals(song.videoId, result.videoId)
        assertEquals("Harbor Lights", result.album)
        assertTrue(standIn.server.requests.any { it.startsWith("POST amp.shazam.com/discovery/v5/en/US/android/-/tag/") })
    }

    @Test
    fun toneOfNoCatalogSongIsNoMatch() = runBlocking {
        val tones = StandInCatalog.allPlayables().map { it.toneHz }
        // Steps up from 300 Hz by 7 Hz until a frequency lies at least 25 Hz from every catalog
        // tone. If the only catalog tone were 310 Hz, candidates 300 through 328 would be rejected
        // and 335 chosen.
        val hz = generateSequence(300.0) { it + 7.0 }.first { f -> tones.none { abs(it - f) < 25.0 } }
        // The generated WAV lasts 4 s and the capture only 3 s, so the recording stays inside the
        // tone.
        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.wav(hz, 4)))
        val fingerprint = listen(3)

        val response = ShazamRecognizer.instance.recognize(fingerprint.signature, fingerprint.sampleDurationMs)

        // assertSame works because RecognitionNoMatch is a single object.
        assertSame(RecognitionNoMatch, response)
    }
}
