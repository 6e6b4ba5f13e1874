/*
 * Handles native calls for device discovery events. Each event object takes a handle and a
 * RustBuffer, looks up the Kotlin handler stored under that handle, lifts the buffer into a Kotlin
 * value and calls the matching handler method through uniffiTraitInterfaceCall, which gets the
 * call status. uniffiFree drops the handle's entry. The vtable gathers the objects in slot order,
 * and register gives that vtable to the native library.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

// Native callback entry points that dispatch to the registered DeviceDiscovererEventHandler instances
internal object uniffiCallbackInterfaceDeviceDiscovererEventHandler {
    internal object `deviceAvailable`: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0 {
        override fun callback(uniffiHandle: Long, deviceInfo: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs outside makeCall, so a missing handle is not part of the work given
            // to uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            // The call is wrapped in a lambda so that uniffiTraitInterfaceCall decides when it
            // runs and how its outcome is recorded in uniffiCallStatus.
            val makeCall = {
                uniffiObj.`deviceAvailable`(
                    FfiConverterTypeDeviceInfo.lift(deviceInfo),
                )
            }
            // The handler returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `deviceRemoved`: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1 {
        override fun callback(uniffiHandle: Long, deviceName: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`deviceRemoved`(
                    FfiConverterString.lift(deviceName),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `deviceChanged`: UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2 {
        override fun callback(uniffiHandle: Long, deviceInfo: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeDeviceDiscovererEventHandler.handleMap.get(uniffiHandle)
            val makeCall = {
                uniffiObj.`deviceChanged`(
                    FfiConverterTypeDeviceInfo.lift(deviceInfo),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(uniffiHandle: Long) {
            // After this, the same handle no longer resolves in any of the callbacks above.
            FfiConverterTypeDeviceDiscovererEventHandler.handleMap.remove(uniffiHandle)
        }
    }

    /**
     * The arguments are positional, so their order must match the vtable's field order: available,
     * removed, changed, free.
     */
    internal var vtable = UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler.UniffiByValue(
        `deviceAvailable`,
        `deviceRemoved`,
        `deviceChanged`,
        uniffiFree,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(vtable)
    }
}
