// Stand-in for the sender SDK's native library (libfcast_sender_sdk.so, absent here): a pure-Kotlin FCast sender over TCP; Chromecast reported unsupported.
package org.dalratia.sender_sdk.standin

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.LoadRequest
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.ProtocolType
import standin.cast.FCastFraming

/**
 * What a device reports while connected; the binding forwards these to the app's DeviceEventHandler.
 * Calls come from the device's reader thread.
 */
interface SenderEventSink {
    fun connectionStateChanged(state: DeviceConnectionState)
    fun volumeChanged(volume: Double)
    fun timeChanged(time: Double)
    fun playbackStateChanged(state: PlaybackState)
    fun durationChanged(duration: Double)
    fun speedChanged(speed: Double)
    fun playbackError(message: String)
}

/** A failed device call; [kind] names the sender SDK error variant it stands for. */
class SenderFailure(val kind: Kind, message: String) : Exception(message) {
    enum class Kind { FAILED_TO_SEND_COMMAND, MISSING_ADDRESSES, DEVICE_ALREADY_STARTED, UNSUPPORTED_SUBSCRIPTION, UNSUPPORTED_FEATURE }
}

/** One casting device; the binding holds it behind an opaque handle. */
abstract class SenderDevice(info: DeviceInfo) {
    @Volatile var name: String = info.name
    val protocol: ProtocolType = info.protocol
    @Volatile var addresses: List<IpAddr> = info.addresses
    @Volatile var port: UShort = info.port

    fun deviceInfo() = DeviceInfo(name, protocol, addresses, port)

    abstract fun isReady(): Boolean
    abstract fun connect(sink: SenderEventSink, timeoutMillis: Long)
    abstract fun disconnect()
    abstract fun load(request: LoadRequest)
    abstract fun pausePlayback()
    abstract fun resumePlayback()
    abstract fun stopPlayback()
    abstract fun seek(timeSeconds: Double)
    abstract fun changeVolume(volume: Double)
    abstract fun changeSpeed(speed: Double)
    abstract fun supportsFeature(featureName: String): Boolean

    open fun playlistItemNext(): Unit = unsupported("playlist navigation")
    open fun playlistItemPrevious(): Unit = unsupported("playlist navigation")
    open fun setPlaylistItemIndex(index: Int): Unit = unsupported("playlist navigation")
    open fun subscribeEvent(groupName: String): Unit =
        throw SenderFailure(SenderFailure.Kind.UNSUPPORTED_SUBSCRIPTION, "$groupName events are not supported")
    open fun unsubscribeEvent(groupName: String): Unit =
        throw SenderFailure(SenderFailure.Kind.UNSUPPORTED_SUBSCRIPTION, "$groupName events are not supported")

    protected fun unsupported(what: String): Nothing =
        throw SenderFailure(SenderFailure.Kind.UNSUPPORTED_FEATURE, "$what is not supported")
}

object SenderStandIn {
    fun createDevice(info: DeviceInfo): SenderDevice = when (info.protocol) {
        ProtocolType.F_CAST -> FCastSenderDevice(info)
        // A CHROMECAST device here is one whose calls all fail, and it is never ready, unlike the
        // native library, which drives such devices itself.
        ProtocolType.CHROMECAST -> ChromecastStandInDevice(info)
    }

    fun toInetAddress(addr: IpAddr): InetAddress = when (addr) {
        is IpAddr.V4 -> InetAddress.getByAddress(byteArrayOf(addr.o1.toByte(), addr.o2.toByte(), addr.o3.toByte(), addr.o4.toByte()))
        is IpAddr.V6 -> Inet6Address.getByAddress(
            null,
            byteArrayOf(
                addr.o1.toByte(), addr.o2.toByte(), addr.o3.toByte(), addr.o4.toByte(),
                addr.o5.toByte(), addr.o6.toByte(), addr.o7.toByte(), addr.o8.toByte(),
                addr.o9.toByte(), addr.o10.toByte(), addr.o11.toByte(), addr.o12.toByte(),
                addr.o13.toByte(), addr.o14.toByte(), addr.o15.toByte(), addr.o16.toByte(),
            ),
            addr.scopeId.toInt(),
        )
    }

    fun toIpAddr(address: InetAddress): IpAddr {
        val b = address.address
        return if (address is Inet4Address) {
            IpAddr.V4(b[0].toUByte(), b[1].toUByte(), b[2].toUByte(), b[3].toUByte())
        } else {
            IpAddr.V6(
                b[0].toUByte(), b[1].toUByte(), b[2].toUByte(), b[3].toUByte(),
                b[4].toUByte(), b[5].toUByte(), b[6].toUByte(), b[7].toUByte(),
                b[8].toUByte(), b[9].toUByte(), b[10].toUByte(), b[11].toUByte(),
                b[12].toUByte(), b[13].toUByte(), b[14].toUByte(), b[15].toUByte(),
                ((address as? Inet6Address)?.scopeId ?: 0).toUInt(),
            )
        }
    }
}

/**
 * An FCast sender: connect() starts a reader thread that opens the TCP connection (each address in
 * turn), reports Connecting, Connected and at the end Disconnected, answers pings and turns
 * playbackupdate / volumeupdate / playbackerror frames into sink calls. Commands are written as frames.
 */
class FCastSenderDevice(info: DeviceInfo) : SenderDevice(info) {
    private val writeLock = Any()
    @Volatile private var socket: Socket? = null
    @Volatile private var started = false

    private var lastState: PlaybackState? = null
    private var lastDuration: Double? = null
    private var lastSpeed: Double? = null

    /** The receiver's protocol version, once it has told it. */
    @Volatile var receiverVersion: Int = 0
        private set

    override fun isReady(): Boolean = socket?.isConnected == true && started

    override fun connect(sink: SenderEventSink, timeoutMillis: Long) {
        val targets = addresses
        synchronized(this) {
            if (started) throw SenderFailure(SenderFailure.Kind.DEVICE_ALREADY_STARTED, "$name is already started")
            if (targets.isEmpty()) throw SenderFailure(SenderFailure.Kind.MISSING_ADDRESSES, "$name has no addresses")
            started = true
        }
        val thread = Thread({ run(sink, targets, timeoutMillis) }, "fcast-sender-$name")
        thread.isDaemon = true
        thread.start()
    }

    private fun run(sink: SenderEventSink, targets: List<IpAddr>, timeoutMillis: Long) {
        sink.connectionStateChanged(DeviceConnectionState.Connecting)
        var connected: Socket? = null
        for (addr in targets) {
            if (!started) break
            val s = Socket()
            try {
                s.connect(InetSocketAddress(SenderStandIn.toInetAddress(addr), port.toInt()), timeoutMillis.coerceIn(1L, 30_000L).toInt())
                connected = s
                break
            } catch (e: IOException) {
                runCatching { s.close() }
            }
        }
        if (connected == null || !started) {
            runCatching { connected?.close() }
            started = false
            sink.connectionStateChanged(DeviceConnectionState.Disconnected)
            return
        }
        try {
            connected.tcpNoDelay = true
            socket = connected
            send(FCastFraming.VERSION, buildJsonObject { put("version", 2) })
            sink.connectionStateChanged(
                DeviceConnectionState.Connected(
                    SenderStandIn.toIpAddr(connected.inetAddress),
                    SenderStandIn.toIpAddr(connected.localAddress),
                ),
            )
            val input = connected.getInputStream().buffered()
            while (started) {
                val frame = FCastFraming.read(input) ?: break
                handle(frame, sink)
            }
        } catch (e: Exception) {
            // A closed or broken connection ends the session below.
        } finally {
            socket = null
            started = false
            runCatching { connected.close() }
            sink.connectionStateChanged(DeviceConnectionState.Disconnected)
        }
    }

    private fun handle(frame: FCastFraming.Frame, sink: SenderEventSink) {
        val body = frame.body
        when (frame.opcode) {
            FCastFraming.PLAYBACK_UPDATE -> if (body != null) {
                val state = when (body.int("state")) {
                    FCastFraming.STATE_PLAYING -> PlaybackState.PLAYING
                    FCastFraming.STATE_PAUSED -> PlaybackState.PAUSED
                    else -> PlaybackState.IDLE
                }
                body.double("duration")?.let { d ->
                    if (d != lastDuration) {
                        lastDuration = d
                        sink.durationChanged(d)
                    }
                }
                body.double("speed")?.let { s ->
                    if (s != lastSpeed) {
                        lastSpeed = s
                        sink.speedChanged(s)
                    }
                }
                body.double("time")?.let { sink.timeChanged(it) }
                if (state != lastState) {
                    lastState = state
                    sink.playbackStateChanged(state)
                }
            }
            FCastFraming.VOLUME_UPDATE -> body?.double("volume")?.let { sink.volumeChanged(it) }
            FCastFraming.PLAYBACK_ERROR -> sink.playbackError(body?.get("message")?.jsonPrimitive?.content ?: "playback error")
            FCastFraming.PING -> send(FCastFraming.PONG, null)
            FCastFraming.VERSION -> receiverVersion = body?.int("version") ?: 0
            else -> Unit
        }
    }

    private fun send(opcode: Int, body: JsonObject?) {
        val s = socket ?: throw SenderFailure(SenderFailure.Kind.FAILED_TO_SEND_COMMAND, "$name is not connected")
        try {
            synchronized(writeLock) { FCastFraming.write(s.getOutputStream(), opcode, body) }
        } catch (e: IOException) {
            throw SenderFailure(SenderFailure.Kind.FAILED_TO_SEND_COMMAND, "sending to $name failed: ${e.message}")
        }
    }

    override fun disconnect() {
        started = false
        runCatching { socket?.close() }
    }

    override fun load(request: LoadRequest) {
        when (request) {
            is LoadRequest.Url -> send(
                FCastFraming.PLAY,
                buildJsonObject {
                    put("container", request.contentType)
                    put("url", request.url)
                    request.resumePosition?.let { put("time", it) }
                    request.speed?.let { put("speed", it) }
                    request.volume?.let { put("volume", it) }
                    request.requestHeaders?.let { headers ->
                        putJsonObject("headers") { headers.forEach { (k, v) -> put(k, v) } }
                    }
                    request.metadata?.let { m ->
                        putJsonObject("metadata") {
                            put("type", 0)
                            m.title?.let { put("title", it) }
                            m.thumbnailUrl?.let { put("thumbnailUrl", it) }
                        }
                    }
                },
            )
        }
    }

    override fun pausePlayback() = send(FCastFraming.PAUSE, null)
    override fun resumePlayback() = send(FCastFraming.RESUME, null)
    override fun stopPlayback() = send(FCastFraming.STOP, null)
    override fun seek(timeSeconds: Double) = send(FCastFraming.SEEK, buildJsonObject { put("time", timeSeconds) })
    override fun changeVolume(volume: Double) = send(FCastFraming.SET_VOLUME, buildJsonObject { put("volume", volume) })
    override fun changeSpeed(speed: Double) = send(FCastFraming.SET_SPEED, buildJsonObject { put("speed", speed) })

    override fun supportsFeature(featureName: String): Boolean =
        featureName.replace("_", "").lowercase() in setOf("setvolume", "setspeed", "loadurl")

    private fun JsonObject.double(key: String): Double? = (get(key) as? JsonPrimitive)?.doubleOrNull
    private fun JsonObject.int(key: String): Int? = (get(key) as? JsonPrimitive)?.let { it.intOrNull ?: it.doubleOrNull?.toInt() }
}

/** Chromecast (TLS on port 8009, protobuf messages) is not implemented: every call reports the device unsupported. */
class ChromecastStandInDevice(info: DeviceInfo) : SenderDevice(info) {
    private fun fail(): Nothing =
        throw SenderFailure(SenderFailure.Kind.FAILED_TO_SEND_COMMAND, "Chromecast devices are not supported by this sender")

    override fun isReady() = false
    override fun connect(sink: SenderEventSink, timeoutMillis: Long) = fail()
    override fun disconnect() = Unit
    override fun load(request: LoadRequest) = fail()
    override fun pausePlayback() = fail()
    override fun resumePlayback() = fail()
    override fun stopPlayback() = fail()
    override fun seek(timeSeconds: Double) = fail()
    override fun changeVolume(volume: Double) = fail()
    override fun changeSpeed(speed: Double) = fail()
    override fun supportsFeature(featureName: String) = false
}
