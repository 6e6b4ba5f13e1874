/*
 * Holds the installer object's lock for the whole install, so concurrent callers run one at a time
 * and a later caller sees the finished result. Progress and outcome go to installer.state: ready,
 * failed with a reason, or downloading with a byte count. On success the library path is also
 * published as a system property. The remaining methods disable the service's audio effect,
 * refresh the media session and notification, and read the current media id.
 */
package app.cast

import android.os.Build
import com.talvito.ellavan.playback.MusicService
import java.io.File

/**
 * Installs the native DalraTia sender library for this device's ABI and reports progress and outcome
 * through the installer's state.
 */
class CoroutineLaunchSpec(service: MusicService) {

    private val service = service

    fun installLibrary() {
        val installer = service.dalratiaLibraryInstaller()
        synchronized(installer) {
            if (installer.isInstalled()) {
                // Point the native loader at the already installed library.
                System.setProperty(
                    "uniffi.component.dalratia_sender_sdk.libraryOverride",
                    installer.libraryFile.absolutePath
                )
                installer.state.value = BrowseCategoryClick
                return
            }
            // When the library is not installed, any leftover library and checksum files are
            // removed before a fresh download begins.
            installer.libraryFile.delete()
            installer.checksumFile.delete()

            // The choice comes from the device's supported ABIs. No match ends the install as an
            // unsupported-device failure.
            val choice = NativeLibraryCatalog.findForAbis(Build.SUPPORTED_ABIS.toList())
            if (choice == null) {
                installer.state.value = Failed(SeenStore.UNSUPPORTED_DEVICE)
                return
            }

            // Progress starts as null and is then replaced by read-to-total pairs from the
            // download callback.
            installer.state.value = DefaultDialogScope(null)
            try {
                installer.libraryDir.mkdirs()
                val dest = File(installer.libraryDir, "libfcast_sender_sdk.so.download")
                val digest = NativeLibraryInstaller.download(choice.url, dest) { read, total ->
                    installer.state.value = DefaultDialogScope(read to total)
                }
                // The digest returned by the download is compared, ignoring case, with the
                // catalog's SHA-256. On a mismatch the temporary file is deleted and the install
                // ends as a download failure.
                if (!digest.equals(choice.sha256, ignoreCase = true)) {
                    dest.delete()
                    CrashReporter.report(
                        null,
                        IllegalStateException("DalraTia lib checksum mismatch (got $digest, want ${choice.sha256})")
                    )
                    installer.state.value = Failed(SeenStore.DOWNLOAD_FAILED)
                    return
                }
                // If the rename into place fails, the temporary file is copied to the final path
                // and then deleted.
                if (!dest.renameTo(installer.libraryFile)) {
                    FileUtils.copy(dest, installer.libraryFile)
                    dest.delete()
                }
                // The checksum file is written only after the library is at its final path.
                FileUtils.writeText(installer.checksumFile, choice.sha256)
                System.setProperty(
                    "uniffi.component.dalratia_sender_sdk.libraryOverride",
                    installer.libraryFile.absolutePath
                )
                installer.state.value = BrowseCategoryClick
            } catch (e: Exception) {
                CrashReporter.report(null, e)
                installer.state.value = Failed(SeenStore.DOWNLOAD_FAILED)
            }
        }
    }

    fun disableAudioEffect() {
        service.audioEffect?.enabled = false
    }

    suspend fun refreshState() {
        service.updateMediaSession()
        service.updateNotification()
    }

    fun currentMediaItem() = service.player.currentMediaItem?.mediaId

}
