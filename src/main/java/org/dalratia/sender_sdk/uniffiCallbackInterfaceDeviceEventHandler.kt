/*
 * Bridges native event callbacks into a Kotlin DeviceEventHandler by building a table of callback
 * objects and handing it to the native library. register passes that table once to the native init
 * function; after that, native code calls an entry with an integer handle plus encoded arguments.
 * Each entry looks up the Kotlin handler for that handle in
 * FfiConverterTypeDeviceEventHandler.handleMap, decodes its arguments with the matching
 * FfiConverter, and runs the call through uniffiTraitInterfaceCall, which also receives the call
 * status. The free entry removes the handle from that same shared map, so it has to come after the
 * last event call for that handle.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer

public object uniffiCallbackInterfaceDeviceEventHandler {
    /**
     * The arguments are positional, so their order fixes which struct slot each callback fills:
     * ten event callbacks in Method0 to Method9 order, then the free callback. Reordering them
     * would route native calls to the wrong handler method. Keeping the struct in a field also
     * keeps the JNA callback objects reachable for as long as native code may call them.
     */
    internal var vtable: UniffiVTableCallbackInterfaceDeviceEventHandler.UniffiByValue =
        UniffiVTableCallbackInterfaceDeviceEventHandler.UniffiByValue(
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
        )
    /**
     * Registers the table built in vtable with the native library. Event callbacks can only arrive
     * for handlers after this call has been made.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(vtable)
    }

    /**
     * Slot 0 of the table. The state arrives as a RustBuffer and is decoded with
     * FfiConverterTypeDeviceConnectionState before it reaches the handler.
     */
    internal object connectionStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `state`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                // The handler is looked up before the lambda is built, so the lookup runs even if
                // the call itself is never made.
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                // The handler call and the lift of its argument run inside this lambda, so they
                // happen only when uniffiTraitInterfaceCall invokes it.
                val makeCall = {
                    uniffiObj.`connectionStateChanged`(FfiConverterTypeDeviceConnectionState.lift(`state`),
                    )
                }

                // The handler method returns Unit, so this callback writes nothing back and
                // uniffiOutReturn is left as it is.
                val writeReturn = { _: Unit -> Unit }

                // Passes uniffiCallStatus, the deferred call and the result writer to the shared
                // helper, which decides how the call's outcome is reported.
                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 1. The volume comes across as a plain Double, not a buffer, and passes through
     * FfiConverterDouble.lift before the handler call.
     */
    internal object volumeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `volume`: Double,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`volumeChanged`(FfiConverterDouble.lift(`volume`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 2. This follows the same pattern as volumeChanged, taking a Double time value.
     */
    internal object timeChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            `time`: Double,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`timeChanged`(FfiConverterDouble.lift(`time`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 3. The state arrives as a RustBuffer and is decoded with FfiConverterTypePlaybackState.
     */
    internal object playbackStateChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod3 {
        override fun callback(
            `uniffiHandle`: Long,
            `state`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`playbackStateChanged`(FfiConverterTypePlaybackState.lift(`state`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 4. The duration is a Double, lifted the same way as the other numeric events.
     */
    internal object durationChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod4 {
        override fun callback(
            `uniffiHandle`: Long,
            `duration`: Double,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`durationChanged`(FfiConverterDouble.lift(`duration`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 5. The speed is a Double, lifted with FfiConverterDouble before the handler call.
     */
    internal object speedChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod5 {
        override fun callback(
            `uniffiHandle`: Long,
            `speed`: Double,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`speedChanged`(FfiConverterDouble.lift(`speed`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 6. The source is a RustBuffer and is decoded into the Kotlin type with
     * FfiConverterTypeSource.
     */
    internal object sourceChanged: UniffiCallbackInterfaceDeviceEventHandlerMethod6 {
        override fun callback(
            `uniffiHandle`: Long,
            `source`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`sourceChanged`(FfiConverterTypeSource.lift(`source`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 7. The key event is a RustBuffer and is decoded with FfiConverterTypeKeyEvent.
     */
    internal object keyEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod7 {
        override fun callback(
            `uniffiHandle`: Long,
            `event`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`keyEvent`(FfiConverterTypeKeyEvent.lift(`event`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 8. The media event is a RustBuffer and is decoded with FfiConverterTypeMediaEvent.
     */
    internal object mediaEvent: UniffiCallbackInterfaceDeviceEventHandlerMethod8 {
        override fun callback(
            `uniffiHandle`: Long,
            `event`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`mediaEvent`(FfiConverterTypeMediaEvent.lift(`event`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * Slot 9. The message is a RustBuffer and is decoded into a String with FfiConverterString
     * before playbackError runs.
     */
    internal object playbackError: UniffiCallbackInterfaceDeviceEventHandlerMethod9 {
        override fun callback(
            `uniffiHandle`: Long,
            `message`: RustBuffer.ByValue,
                    uniffiOutReturn: Pointer,
                    uniffiCallStatus: UniffiRustCallStatus,
        ) {
                val uniffiObj = FfiConverterTypeDeviceEventHandler.handleMap.get(uniffiHandle)
                val makeCall = {
                    uniffiObj.`playbackError`(FfiConverterString.lift(`message`),
                    )
                }

                val writeReturn = { _: Unit -> Unit }

                return uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    /**
     * This is the last slot in the table. Native code calls it to release a handle, and unlike the
     * event entries it takes no call status and produces no result.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Dropping the entry releases the map's hold on the handler object. Any later event
            // callback with this handle would then look up a handle that is no longer in the map.
            FfiConverterTypeDeviceEventHandler.handleMap.remove(handle)
        }
    }
}
