package org.dalratia.sender_sdk

import com.sun.jna.Pointer

/**
 * What a connected device reports; implemented by the app and called from the SDK's threads.
 */
interface DeviceEventHandler {
    fun connectionStateChanged(state: DeviceConnectionState)

    fun volumeChanged(volume: Double)

    fun timeChanged(time: Double)

    fun playbackStateChanged(state: PlaybackState)

    fun durationChanged(duration: Double)

    fun speedChanged(speed: Double)

    fun sourceChanged(source: Source)

    fun keyEvent(event: KeyEvent)

    fun mediaEvent(event: MediaEvent)

    fun playbackError(message: String)

    companion object
}

/**
 * A DeviceEventHandler handed back by the native side. Its pointer is the handle under which the
 * Kotlin handler was lowered, so calls go to that handler.
 */
open class DeviceEventHandlerImpl(private val pointer: Pointer) : DeviceEventHandler {
    private val target: DeviceEventHandler
        get() = FfiConverterTypeDeviceEventHandler.handleMap.get(Pointer.nativeValue(pointer))

    override fun connectionStateChanged(state: DeviceConnectionState) = target.connectionStateChanged(state)

    override fun volumeChanged(volume: Double) = target.volumeChanged(volume)

    override fun timeChanged(time: Double) = target.timeChanged(time)

    override fun playbackStateChanged(state: PlaybackState) = target.playbackStateChanged(state)

    override fun durationChanged(duration: Double) = target.durationChanged(duration)

    override fun speedChanged(speed: Double) = target.speedChanged(speed)

    override fun sourceChanged(source: Source) = target.sourceChanged(source)

    override fun keyEvent(event: KeyEvent) = target.keyEvent(event)

    override fun mediaEvent(event: MediaEvent) = target.mediaEvent(event)

    override fun playbackError(message: String) = target.playbackError(message)
}

/**
 * What device discovery reports; implemented by the app.
 */
interface DeviceDiscovererEventHandler {
    fun deviceAvailable(deviceInfo: DeviceInfo)

    fun deviceChanged(deviceInfo: DeviceInfo)

    fun deviceRemoved(deviceName: String)

    companion object
}

/** A DeviceDiscovererEventHandler handed back by the native side; see [DeviceEventHandlerImpl]. */
open class DeviceDiscovererEventHandlerImpl(private val pointer: Pointer) : DeviceDiscovererEventHandler {
    private val target: DeviceDiscovererEventHandler
        get() = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(Pointer.nativeValue(pointer))

    override fun deviceAvailable(deviceInfo: DeviceInfo) = target.deviceAvailable(deviceInfo)

    override fun deviceChanged(deviceInfo: DeviceInfo) = target.deviceChanged(deviceInfo)

    override fun deviceRemoved(deviceName: String) = target.deviceRemoved(deviceName)
}
