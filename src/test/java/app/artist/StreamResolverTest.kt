package app.artist

import app.cast.ClientNameCollector
import app.settings.PreferenceKeys
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import standin.server.StandInServerRule

/** Stream resolution skips the innertube clients the settings switch off (stand-in server's `player`). */
class StreamResolverTest {
    @get:Rule
    val standIn = StandInServerRule()

    @After
    fun reset() {
        StreamResolver.disabledClients = emptySet()
        listOf("hrbrLights1", "paperMoons1", "slowTide001").forEach(StreamResolver::invalidate)
    }

    @Test
    fun skipsTheClientsTheSettingsSwitchOff() = runBlocking {
        // The settings switch WEB_REMIX and TVHTML5 off (IOS and ANDROID_CREATOR are off unless on).
        ClientNameCollector.emit(
            mutablePreferencesOf(PreferenceKeys.webRemixClientKey to false, PreferenceKeys.tvHtml5ClientKey to false)
        )
        assertEquals(setOf("WEB_REMIX", "TVHTML5", "IOS", "ANDROID_CREATOR"), StreamResolver.disabledClients)
        val stream = StreamResolver.resolve("paperMoons1").getOrThrow()
        assertEquals("ANDROID_VR", stream.client.clientName)
        assertTrue("c=ANDROID_VR" in stream.url)

        // A client named by its settings name is asked alone, enabled or not.
        val tv = StreamResolver.resolve("slowTide001", "TVHTML5").getOrThrow()
        assertEquals("TVHTML5_SIMPLY_EMBEDDED_PLAYER", tv.client.clientName)

        // An unknown video fails with the answer's reason.
        val failure = StreamResolver.resolve("unknownVid1").exceptionOrNull()
        assertTrue("$failure", failure?.message?.contains("Video unavailable") == true)
    }
}
