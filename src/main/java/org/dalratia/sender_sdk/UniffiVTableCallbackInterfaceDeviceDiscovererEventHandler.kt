/*
 * Mirrors a native table of four slots for device-available, device-removed and device-changed
 * handlers plus a free slot, stored in the FieldOrder sequence; the by-value subclass passes the
 * table as a struct copy, and uniffiSetValue fills one table from another.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

/**
 * Declaration of the vtable for the implementation
 */
@Structure.FieldOrder("deviceAvailable", "deviceRemoved", "deviceChanged", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler(
    @JvmField internal var deviceAvailable: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0? = null,
    @JvmField internal var deviceRemoved: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1? = null,
    @JvmField internal var deviceChanged: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Only adds the JNA by-value marker, so a native call taking this type gets the struct
     * contents rather than a pointer, and each argument goes straight to the parent constructor.
     */
    class UniffiByValue(
        deviceAvailable: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0? = null,
        deviceRemoved: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1? = null,
        deviceChanged: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler(deviceAvailable, deviceRemoved, deviceChanged, uniffiFree), Structure.ByValue

    /**
     * Replaces all four references in place; JNA puts them in native memory only when this
     * structure is next written.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler) {
        deviceAvailable = other.deviceAvailable
        deviceRemoved = other.deviceRemoved
        deviceChanged = other.deviceChanged
        uniffiFree = other.uniffiFree
    }

}
