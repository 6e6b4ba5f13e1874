/*
 * Describes, as a JNA structure, a native table of callback function pointers: one slot for each
 * device event handler method, plus a free slot. The field order fixes the memory layout that
 * native code reads. The ByValue subclass lets the table be passed by value. uniffiSetValue copies
 * every slot from another table into this one.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * JNA lays the fields out in memory in exactly this order, so it must match the native table. If
 * two names were swapped, native code would call the wrong callback for an event.
 */
@Structure.FieldOrder(
    "connectionStateChanged",
    "volumeChanged",
    "timeChanged",
    "playbackStateChanged",
    "durationChanged",
    "speedChanged",
    "sourceChanged",
    "keyEvent",
    "mediaEvent",
    "playbackError",
    "uniffiFree"
)
@Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
internal open class UniffiVTableCallbackInterfaceDeviceEventHandler(
    @JvmField internal var connectionStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod0? = null,
    @JvmField internal var volumeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod1? = null,
    @JvmField internal var timeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod2? = null,
    @JvmField internal var playbackStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod3? = null,
    @JvmField internal var durationChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod4? = null,
    @JvmField internal var speedChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod5? = null,
    @JvmField internal var sourceChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod6? = null,
    @JvmField internal var keyEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod7? = null,
    @JvmField internal var mediaEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod8? = null,
    @JvmField internal var playbackError: UniffiCallbackInterfaceDeviceEventHandlerMethod9? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Only adds the Structure.ByValue marker. This makes JNA pass the table's contents rather than
     * a pointer to them. All arguments go unchanged to the parent constructor.
     */
    class UniffiByValue(
        connectionStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod0? = null,
        volumeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod1? = null,
        timeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod2? = null,
        playbackStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod3? = null,
        durationChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod4? = null,
        speedChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod5? = null,
        sourceChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod6? = null,
        keyEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod7? = null,
        mediaEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod8? = null,
        playbackError: UniffiCallbackInterfaceDeviceEventHandlerMethod9? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceDeviceEventHandler(
        connectionStateChanged,
        volumeChanged,
        timeChanged,
        playbackStateChanged,
        durationChanged,
        speedChanged,
        sourceChanged,
        keyEvent,
        mediaEvent,
        playbackError,
        uniffiFree,
    ),
    Structure.ByValue

    /**
     * Assigns all eleven callback references one by one. Afterwards this table holds the same
     * callbacks as other, and any slot that is null in other becomes null here too.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDeviceEventHandler) {
        connectionStateChanged = other.connectionStateChanged
        volumeChanged = other.volumeChanged
        timeChanged = other.timeChanged
        playbackStateChanged = other.playbackStateChanged
        durationChanged = other.durationChanged
        speedChanged = other.speedChanged
        sourceChanged = other.sourceChanged
        keyEvent = other.keyEvent
        mediaEvent = other.mediaEvent
        playbackError = other.playbackError
        uniffiFree = other.uniffiFree
    }

}
