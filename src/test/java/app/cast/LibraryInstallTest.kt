/*
 * Runs one install of the native sender library in a freshly created MusicService, against a local
 * origin that serves bytes which are not the library. It then checks that no trace of the download
 * remains. The network base comes from a system property that NetConfig.load reads. The test sets
 * it and reloads, then in finally restores the previous value and reloads again. The library
 * override property is cleared first, so the closing null check shows the install did not set it.
 */
package app.cast

import android.os.Build
import com.talvito.ellavan.net.NetConfig
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.PlaybackTestApp
import com.talvito.ellavan.playback.TestOrigin
import com.talvito.ellavan.playback.releaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The native sender library's install refuses a download whose SHA-256 is not the catalog's: nothing is
 * installed, the loader is not pointed at it, and the binding keeps the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class LibraryInstallTest {
    @Test
    fun aLibraryWhoseChecksumDoesNotMatchIsRefused() {
        // Reports arm64-v8a as the only supported ABI to the code under test.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        val origin = TestOrigin("not the sender library".toByteArray())
        val previous = System.getProperty(NetConfig.PROPERTY)
        // The base is the origin's URL without its last path segment.
        System.setProperty(NetConfig.PROPERTY, origin.url.substringBeforeLast('/'))
        NetConfig.load()
        System.clearProperty(LIBRARY_OVERRIDE)
        val controller = Robolectric.buildService(MusicService::class.java).create()
        try {
            val service = controller.get()
            CoroutineLaunchSpec(service).installLibrary()
            val installer = service.dalratiaLibraryInstaller()
            // Exactly one request: the download is fetched once and not retried after the
            // mismatch.
            assertEquals(1, origin.requests)
            assertEquals(Failed(SeenStore.DOWNLOAD_FAILED), installer.state.value)
            assertFalse(installer.libraryFile.exists())
            assertFalse(installer.checksumFile.exists())
            // No partial file ending in .download may remain. listFiles returns null for a missing
            // directory, hence orEmpty.
            assertFalse(installer.libraryDir.listFiles().orEmpty().any { it.name.endsWith(".download") })
            assertFalse(installer.isInstalled())
            assertNull(System.getProperty(LIBRARY_OVERRIDE))
        } finally {
            releaseService(controller)
            origin.close()
            if (previous == null) System.clearProperty(NetConfig.PROPERTY) else System.setProperty(NetConfig.PROPERTY, previous)
            NetConfig.load()
        }
    }

    private companion object {
        const val LIBRARY_OVERRIDE = "uniffi.component.dalratia_sender_sdk.libraryOverride"
    }
}
