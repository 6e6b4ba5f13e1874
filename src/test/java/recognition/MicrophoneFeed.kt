package recognition

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The microphone for tests: Robolectric's AudioRecord shadow reads from [pcm] (16-bit little-endian mono,
 * e.g. the data of a WAV file), then silence; RECORD_AUDIO is granted.
 */
object MicrophoneFeed {
    fun play(pcm: ByteArray) {
        val samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    for (i in 0 until sizeInShorts) {
                        audioData[offsetInShorts + i] = if (samples.hasRemaining()) samples.get() else 0
                    }
                    return sizeInShorts
                }
            }
        }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /** The PCM data of a 44-byte-header WAV file. */
    fun wavData(wav: ByteArray): ByteArray = wav.copyOfRange(44, wav.size)

    fun stop() = ShadowAudioRecord.clearSource()
}
