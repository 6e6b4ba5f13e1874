/*
 * Mirrors, as a JNA structure, a native table of 25 slots: 24 casting-device operations (protocol,
 * readiness, playback, playlist, volume, speed, connection, addresses, port, event subscription),
 * then a free slot. JNA lays the slots out in the FieldOrder sequence, so that list must match the
 * native struct. The by-value subclass lets the same table cross a native call as a struct copy.
 * uniffiSetValue overwrites every slot of one instance with another's. All slots default to null,
 * so a table built with no arguments holds no handlers until it is filled.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * Declaration of the vtable for the implementation
 */
@Structure.FieldOrder("castingProtocol", "isReady", "supportsFeature", "name", "setName", "seek", "stopPlayback", "pausePlayback", "resumePlayback", "load", "playlistItemNext", "playlistItemPrevious", "setPlaylistItemIndex", "changeVolume", "changeSpeed", "disconnect", "connect", "getDeviceInfo", "getAddresses", "setAddresses", "getPort", "setPort", "subscribeEvent", "unsubscribeEvent", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceCastingDevice(
    @JvmField internal var castingProtocol: UniffiCallbackInterfaceCastingDeviceMethod0? = null,
    @JvmField internal var isReady: UniffiCallbackInterfaceCastingDeviceMethod1? = null,
    @JvmField internal var supportsFeature: UniffiCallbackInterfaceCastingDeviceMethod2? = null,
    @JvmField internal var name: UniffiCallbackInterfaceCastingDeviceMethod3? = null,
    @JvmField internal var setName: UniffiCallbackInterfaceCastingDeviceMethod4? = null,
    @JvmField internal var seek: UniffiCallbackInterfaceCastingDeviceMethod5? = null,
    @JvmField internal var stopPlayback: UniffiCallbackInterfaceCastingDeviceMethod6? = null,
    @JvmField internal var pausePlayback: UniffiCallbackInterfaceCastingDeviceMethod7? = null,
    @JvmField internal var resumePlayback: UniffiCallbackInterfaceCastingDeviceMethod8? = null,
    @JvmField internal var load: UniffiCallbackInterfaceCastingDeviceMethod9? = null,
    @JvmField internal var playlistItemNext: UniffiCallbackInterfaceCastingDeviceMethod10? = null,
    @JvmField internal var playlistItemPrevious: UniffiCallbackInterfaceCastingDeviceMethod11? = null,
    @JvmField internal var setPlaylistItemIndex: UniffiCallbackInterfaceCastingDeviceMethod12? = null,
    @JvmField internal var changeVolume: UniffiCallbackInterfaceCastingDeviceMethod13? = null,
    @JvmField internal var changeSpeed: UniffiCallbackInterfaceCastingDeviceMethod14? = null,
    @JvmField internal var disconnect: UniffiCallbackInterfaceCastingDeviceMethod15? = null,
    @JvmField internal var connect: UniffiCallbackInterfaceCastingDeviceMethod16? = null,
    @JvmField internal var getDeviceInfo: UniffiCallbackInterfaceCastingDeviceMethod17? = null,
    @JvmField internal var getAddresses: UniffiCallbackInterfaceCastingDeviceMethod18? = null,
    @JvmField internal var setAddresses: UniffiCallbackInterfaceCastingDeviceMethod19? = null,
    @JvmField internal var getPort: UniffiCallbackInterfaceCastingDeviceMethod20? = null,
    @JvmField internal var setPort: UniffiCallbackInterfaceCastingDeviceMethod21? = null,
    @JvmField internal var subscribeEvent: UniffiCallbackInterfaceCastingDeviceMethod22? = null,
    @JvmField internal var unsubscribeEvent: UniffiCallbackInterfaceCastingDeviceMethod23? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    // Adds only the JNA Structure.ByValue marker, so the table is passed by value instead of by
    // reference. Its 25 parameters go positionally to the parent constructor in the FieldOrder
    // sequence, so a change to the parameter list must keep the parent call aligned.
    class UniffiByValue(
        castingProtocol: UniffiCallbackInterfaceCastingDeviceMethod0? = null,
        isReady: UniffiCallbackInterfaceCastingDeviceMethod1? = null,
        supportsFeature: UniffiCallbackInterfaceCastingDeviceMethod2? = null,
        name: UniffiCallbackInterfaceCastingDeviceMethod3? = null,
        setName: UniffiCallbackInterfaceCastingDeviceMethod4? = null,
        seek: UniffiCallbackInterfaceCastingDeviceMethod5? = null,
        stopPlayback: UniffiCallbackInterfaceCastingDeviceMethod6? = null,
        pausePlayback: UniffiCallbackInterfaceCastingDeviceMethod7? = null,
        resumePlayback: UniffiCallbackInterfaceCastingDeviceMethod8? = null,
        load: UniffiCallbackInterfaceCastingDeviceMethod9? = null,
        playlistItemNext: UniffiCallbackInterfaceCastingDeviceMethod10? = null,
        playlistItemPrevious: UniffiCallbackInterfaceCastingDeviceMethod11? = null,
        setPlaylistItemIndex: UniffiCallbackInterfaceCastingDeviceMethod12? = null,
        changeVolume: UniffiCallbackInterfaceCastingDeviceMethod13? = null,
        changeSpeed: UniffiCallbackInterfaceCastingDeviceMethod14? = null,
        disconnect: UniffiCallbackInterfaceCastingDeviceMethod15? = null,
        connect: UniffiCallbackInterfaceCastingDeviceMethod16? = null,
        getDeviceInfo: UniffiCallbackInterfaceCastingDeviceMethod17? = null,
        getAddresses: UniffiCallbackInterfaceCastingDeviceMethod18? = null,
        setAddresses: UniffiCallbackInterfaceCastingDeviceMethod19? = null,
        getPort: UniffiCallbackInterfaceCastingDeviceMethod20? = null,
        setPort: UniffiCallbackInterfaceCastingDeviceMethod21? = null,
        subscribeEvent: UniffiCallbackInterfaceCastingDeviceMethod22? = null,
        unsubscribeEvent: UniffiCallbackInterfaceCastingDeviceMethod23? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceCastingDevice(castingProtocol, isReady, supportsFeature, name, setName, seek, stopPlayback, pausePlayback, resumePlayback, load, playlistItemNext, playlistItemPrevious, setPlaylistItemIndex, changeVolume, changeSpeed, disconnect, connect, getDeviceInfo, getAddresses, setAddresses, getPort, setPort, subscribeEvent, unsubscribeEvent, uniffiFree), Structure.ByValue

    // Copies the 25 slot references from other into this instance, so afterwards both refer to the
    // same handler objects. It only assigns the Kotlin fields; the native memory behind this
    // structure changes only when JNA next writes it, either through an explicit write or
    // automatically when the structure is passed to a native call.
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCastingDevice) {
        // These plain assignments can run in any order; only the FieldOrder list fixes the layout.
        // Slot n has type Method n and sits at position n of that list. For example, load is the
        // tenth entry and has type Method9.
        castingProtocol = other.castingProtocol
        isReady = other.isReady
        supportsFeature = other.supportsFeature
        name = other.name
        setName = other.setName
        seek = other.seek
        stopPlayback = other.stopPlayback
        pausePlayback = other.pausePlayback
        resumePlayback = other.resumePlayback
        load = other.load
        playlistItemNext = other.playlistItemNext
        playlistItemPrevious = other.playlistItemPrevious
        setPlaylistItemIndex = other.setPlaylistItemIndex
        changeVolume = other.changeVolume
        changeSpeed = other.changeSpeed
        disconnect = other.disconnect
        connect = other.connect
        getDeviceInfo = other.getDeviceInfo
        getAddresses = other.getAddresses
        setAddresses = other.setAddresses
        getPort = other.getPort
        setPort = other.setPort
        subscribeEvent = other.subscribeEvent
        unsubscribeEvent = other.unsubscribeEvent
        // The free slot is copied like every other slot and comes last in the native layout as the
        // 25th entry. The previous reference is simply overwritten; nothing here releases it.
        uniffiFree = other.uniffiFree
    }

}
