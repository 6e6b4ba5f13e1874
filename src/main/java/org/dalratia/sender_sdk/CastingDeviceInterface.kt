package org.dalratia.sender_sdk

/** The operations of a casting device, whatever its protocol. */
interface CastingDeviceInterface {
    fun castingProtocol(): ProtocolType

    fun changeSpeed(speed: Double)

    fun changeVolume(volume: Double)

    fun connect(appInfo: ApplicationInfo?, eventHandler: DeviceEventHandler, timeoutMillis: ULong)

    fun disconnect()

    fun getAddresses(): List<IpAddr>

    fun setAddresses(addrs: List<IpAddr>)

    fun getDeviceInfo(): DeviceInfo

    fun getPort(): UShort

    fun isReady(): Boolean

    fun load(request: LoadRequest)

    fun name(): String

    fun pausePlayback()

    fun playlistItemNext()

    fun playlistItemPrevious()

    fun resumePlayback()

    fun seek(timeSeconds: Double)

    fun setName(name: String)

    fun setPlaylistItemIndex(index: UInt)

    fun setPort(port: UShort)

    fun stopPlayback()

    fun subscribeEvent(group: EventSubscription)

    fun supportsFeature(feature: DeviceFeature): Boolean

    fun unsubscribeEvent(group: EventSubscription)

    companion object
}

/** The FCast device object; its operations are those of [CastingDeviceInterface]. */
interface DalraTiaDeviceInterface {
    companion object
}

/** The Chromecast device object; its operations are those of [CastingDeviceInterface]. */
interface ChromecastDeviceInterface {
    companion object
}
