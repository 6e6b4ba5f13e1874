package com.talvito.ellavan.playback

import android.app.Application
import android.app.Service
import android.os.Looper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.cast.MusicServiceEntryPoint
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A test application standing in for the Hilt graph: its service component hands the music service
 * the two caches (filesDir/exoplayer and filesDir/download), as the app's component does.
 */
class PlaybackTestApp : Application(), GeneratedComponentManager<Any> {
    val databaseProvider by lazy { StandaloneDatabaseProvider(this) }

    val caches: Pair<SimpleCache, SimpleCache> by lazy {
        SimpleCache(File(filesDir, "exoplayer"), LeastRecentlyUsedCacheEvictor(64L * 1024 * 1024), databaseProvider) to
            SimpleCache(File(filesDir, "download"), NoOpCacheEvictor(), databaseProvider)
    }

    /** The component's download controller (provider index 9). */
    val downloadController by lazy {
        app.cast.DownloadController(this, dagger.Lazy { Any() }, databaseProvider, caches.second, caches.first, null)
    }

    private val serviceComponent = object : MusicServiceEntryPoint, app.cast.ExoDownloadServiceEntryPoint, ServiceComponent, GeneratedComponent {
        override fun injectMusicService(service: MusicService) {
            service.playerCache = caches.first
            service.downloadCache = caches.second
        }

        override fun injectExoDownloadService(service: ExoDownloadService) {
            service.controller = downloadController
        }
    }

    override fun generatedComponent(): Any = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = serviceComponent
        }
    }
}

object TestAudio {
    /** A mono 16-bit PCM WAV of [seconds] of a sine tone. */
    fun wav(file: File, seconds: Double = 3.0, hz: Double = 440.0, rate: Int = 8000): File {
        val samples = (seconds * rate).toInt()
        val data = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * hz * i / rate) * 8000).toInt()
            data[2 * i] = (v and 0xff).toByte()
            data[2 * i + 1] = ((v shr 8) and 0xff).toByte()
        }
        RandomAccessFile(file, "rw").use { f ->
            f.setLength(0)
            fun le32(x: Int) = byteArrayOf(x.toByte(), (x shr 8).toByte(), (x shr 16).toByte(), (x shr 24).toByte())
            fun le16(x: Int) = byteArrayOf(x.toByte(), (x shr 8).toByte())
            f.write("RIFF".toByteArray()); f.write(le32(36 + data.size)); f.write("WAVE".toByteArray())
            f.write("fmt ".toByteArray()); f.write(le32(16)); f.write(le16(1)); f.write(le16(1))
            f.write(le32(rate)); f.write(le32(rate * 2)); f.write(le16(2)); f.write(le16(16))
            f.write("data".toByteArray()); f.write(le32(data.size)); f.write(data)
        }
        return file
    }

    /** Songs whose stream is a local WAV file (the id resolves to the file's URL). */
    fun songs(dir: File, vararg ids: String): List<MediaMetadata> = ids.mapIndexed { i, id ->
        val file = wav(File(dir, "$id.wav"), seconds = 3.0 + i)
        MediaMetadata(
            id = id,
            title = "Song $id",
            artists = listOf(ArtistEntry("UC$id", "Artist $id")),
            duration = 3 + i,
            contentUrl = file.toURI().toString(),
        )
    }

    fun items(songs: List<MediaMetadata>) = songs.map { it.toMediaItem() }
}

/**
 * Runs the main looper until [condition] holds (the player's own thread runs meanwhile). The player's
 * thread schedules its next step on the paused clock, so once nothing has moved for a while the clock is
 * advanced in small steps.
 */
fun runMainUntil(timeoutMs: Long = 20_000, message: String = "condition", state: () -> String = { "" }, condition: () -> Boolean) {
    val start = System.currentTimeMillis()
    val end = start + timeoutMs
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out waiting for $message ${state()}", System.currentTimeMillis() < end)
        Thread.sleep(10)
        if (System.currentTimeMillis() - start > 500) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1))
    }
}

/** Destroys the service and lets the player's release finish on its own thread before the next test. */
fun releaseService(controller: org.robolectric.android.controller.ServiceController<MusicService>) {
    val player = runCatching { controller.get().player }.getOrNull()
    runCatching { controller.destroy() }
    val end = System.currentTimeMillis() + 3_000
    while (player != null && player.playbackLooper.thread.isAlive && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A one-file HTTP origin on loopback (plain GET, the whole body); [close] takes the network away. */
class TestOrigin(private val body: ByteArray) : java.io.Closeable {
    private val socket = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
    @Volatile var requests = 0
    val url: String get() = "http://127.0.0.1:${socket.localPort}/audio.wav"

    init {
        kotlin.concurrent.thread(isDaemon = true) {
            while (!socket.isClosed) {
                val s = runCatching { socket.accept() }.getOrNull() ?: break
                s.use {
                    val reader = it.getInputStream().bufferedReader()
                    while (true) { val line = reader.readLine() ?: break; if (line.isEmpty()) break }
                    requests++
                    val out = it.getOutputStream()
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
                    out.write(body)
                    out.flush()
                }
            }
        }
    }

    override fun close() = socket.close()
}

/**
 * Robolectric's NsdManager shadow keeps its listeners in plain static HashMaps, while the cast discovery scans FCast
 * and Chromecast from two threads at once, as NsdManager allows: two first puts racing in such a map can lose one
 * scan's listener. This shadow makes the calls that change or read them take one lock.
 */
@org.robolectric.annotation.Implements(android.net.nsd.NsdManager::class)
class SerializedNsdManager : org.robolectric.shadows.ShadowNsdManager() {
    @org.robolectric.annotation.Implementation
    override fun discoverServices(serviceType: String?, protocolType: Int, network: android.net.Network?, executor: java.util.concurrent.Executor?, listener: android.net.nsd.NsdManager.DiscoveryListener?) =
        synchronized(SerializedNsdManager::class.java) { super.discoverServices(serviceType, protocolType, network, executor, listener) }

    @org.robolectric.annotation.Implementation
    override fun stopServiceDiscovery(listener: android.net.nsd.NsdManager.DiscoveryListener?) =
        synchronized(SerializedNsdManager::class.java) { super.stopServiceDiscovery(listener) }

    @org.robolectric.annotation.Implementation
    override fun resolveService(serviceInfo: android.net.nsd.NsdServiceInfo?, listener: android.net.nsd.NsdManager.ResolveListener?) =
        synchronized(SerializedNsdManager::class.java) { super.resolveService(serviceInfo, listener) }

    override fun getDiscoveryListeners(serviceType: String?) = synchronized(SerializedNsdManager::class.java) { super.getDiscoveryListeners(serviceType) }

    override fun getResolveListeners(serviceInfo: android.net.nsd.NsdServiceInfo?) = synchronized(SerializedNsdManager::class.java) { super.getResolveListeners(serviceInfo) }
}
