/*
 * Wraps a native casting-device object and exposes its operations (connecting, playback control,
 * volume and speed, addresses, port, name, event subscriptions) by forwarding each call through
 * UniffiLib.INSTANCE. Every operation runs inside callWithPointer, which raises callCounter to
 * keep the native object alive, hands the block the pointer from uniffiClonePointer, and lowers
 * the count again when the block ends. Arguments are converted with the FfiConverter lower
 * functions before the native call, and results are converted with lift after it. destroy or close
 * removes the count of 1 given at creation, and whichever decrement reaches zero runs the cleaner,
 * which frees the native object.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class CastingDevice : Disposable, AutoCloseable, CastingDeviceInterface
{

    /**
     * @suppress
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The clean action is given only the pointer, not this, and it is what eventually frees
        // the native object.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With a null pointer the registered UniffiCleanAction does nothing when run. Any method
        // that goes through callWithPointer fails in uniffiClonePointer, because pointer!! throws
        // there.
        this.pointer = null
        // At this point pointer has just been set to null, so the action receives null.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Null only for objects built with the NoPointer constructor.
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    // Guards destroy so that its decrement of callCounter happens at most once, however many times
    // destroy or close is called.
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1, standing for the owner's reference, and each in-flight call adds 1. Example:
    // two calls in flight make it 3; destroy drops it to 2; the calls finish at 1 and then 0, and
    // the second finishing call runs clean.
    private val callCounter = AtomicLong(1L)

    // lift runs after callWithPointer has returned, so the conversion of the result happens after
    // the counter is lowered again.
    override fun castingProtocol(): ProtocolType =
        FfiConverterTypeProtocolType.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_casting_protocol( it, _status)
                }
            }
        )
    
    // Returns Unit. A native failure surfaces as CastingDeviceException through the error handler.
    @Throws(CastingDeviceException::class) override fun changeSpeed(speed: kotlin.Double) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_speed(
                    it,
                    FfiConverterDouble.lower(speed),
                    _status)
            }
        }
    
    @Throws(CastingDeviceException::class) override fun changeVolume(volume: kotlin.Double) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_volume(
                    it,
                    FfiConverterDouble.lower(volume),
                    _status)
            }
        }
    
    // Makes close usable in Kotlin use blocks. Repeat calls are harmless, because destroy acts
    // only on its first call.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // appInfo may be null and is lowered through the optional converter. The handler object and
    // the timeout in milliseconds are passed as separate converted arguments.
    @Throws(CastingDeviceException::class) override fun connect(appInfo: ApplicationInfo?, eventHandler: DeviceEventHandler, timeoutMillis: kotlin.ULong) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_connect(
                    it,
                    FfiConverterOptionalTypeApplicationInfo.lower(appInfo),
                    FfiConverterTypeDeviceEventHandler.lower(eventHandler),
                    FfiConverterULong.lower(timeoutMillis),
                    _status)
            }
        }
    
    // Does not free memory directly if calls are still running. It only gives up the owner's
    // count, and the cleaner runs when the count hits zero.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached here only when no callWithPointer block is in flight. Otherwise the last
                // finishing call's finally block does the cleanup.
                cleanable.clean()
            }
        }
    }

    @Throws(CastingDeviceException::class) override fun disconnect() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_disconnect(
                    it,
                    _status)
            }
        }
    
    // The native result is lifted into a Kotlin list by the sequence converter.
    override fun getAddresses(): List<IpAddr> =
        FfiConverterSequenceTypeIpAddr.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_addresses( it, _status)
                }
            }
        )
    
    // Uses plain uniffiRustCall with no CastingDeviceException handler, as do setName and setPort.
    override fun setAddresses(addrs: List<IpAddr>) =
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_addresses(
                    it,
                    FfiConverterSequenceTypeIpAddr.lower(addrs),
                    _status)
            }
        }
    
    // The native value is converted into a DeviceInfo by FfiConverterTypeDeviceInfo.
    override fun getDeviceInfo(): DeviceInfo =
        FfiConverterTypeDeviceInfo.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_device_info( it, _status)
                }
            }
        )
    
    override fun getPort(): kotlin.UShort =
        FfiConverterUShort.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_port( it, _status)
                }
            }
        )
    
    override fun isReady(): kotlin.Boolean =
        FfiConverterBoolean.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_is_ready( it, _status)
                }
            }
        )
    
    // The request is lowered by FfiConverterTypeLoadRequest before the native load call.
    @Throws(CastingDeviceException::class) override fun load(request: LoadRequest) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_load(
                    it,
                    FfiConverterTypeLoadRequest.lower(request),
                    _status)
            }
        }
    
    override fun name(): kotlin.String =
        FfiConverterString.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_name( it, _status)
                }
            }
        )
    
    @Throws(CastingDeviceException::class) override fun pausePlayback() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_pause_playback(
                    it,
                    _status)
            }
        }
    
    @Throws(CastingDeviceException::class) override fun playlistItemNext() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_next(
                    it,
                    _status)
            }
        }
    
    @Throws(CastingDeviceException::class) override fun playlistItemPrevious() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_previous(
                    it,
                    _status)
            }
        }
    
    @Throws(CastingDeviceException::class) override fun resumePlayback() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_resume_playback(
                    it,
                    _status)
            }
        }
    
    // Position is given in seconds as a Double.
    @Throws(CastingDeviceException::class) override fun seek(timeSeconds: kotlin.Double) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_seek(
                    it,
                    FfiConverterDouble.lower(timeSeconds),
                    _status)
            }
        }
    
    override fun setName(name: kotlin.String) =
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_name(
                    it,
                    FfiConverterString.lower(name),
                    _status)
            }
        }
    
    // The index is unsigned and lowered by FfiConverterUInt.
    @Throws(CastingDeviceException::class) override fun setPlaylistItemIndex(index: kotlin.UInt) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_playlist_item_index(
                    it,
                    FfiConverterUInt.lower(index),
                    _status)
            }
        }
    
    // The port is an unsigned 16-bit value, so it covers 0 to 65535.
    override fun setPort(port: kotlin.UShort) =
        callWithPointer {
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_port(
                    it,
                    FfiConverterUShort.lower(port),
                    _status)
            }
        }
    
    @Throws(CastingDeviceException::class) override fun stopPlayback() =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_stop_playback(
                    it,
                    _status)
            }
        }
    
    // Uses the same EventSubscription converter as unsubscribeEvent, so both calls take the same
    // kind of value.
    @Throws(CastingDeviceException::class) override fun subscribeEvent(group: EventSubscription) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_subscribe_event(
                    it,
                    FfiConverterTypeEventSubscription.lower(group),
                    _status)
            }
        }
    
    // The feature is lowered and passed next to the pointer, and the native boolean is lifted with
    // FfiConverterBoolean.
    override fun supportsFeature(feature: DeviceFeature): kotlin.Boolean =
        FfiConverterBoolean.lift(
            callWithPointer {
                uniffiRustCall() { _status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_supports_feature( it,
                FfiConverterTypeDeviceFeature.lower(feature),
                 _status)
                }
            }
        )
    
    @Throws(CastingDeviceException::class) override fun unsubscribeEvent(group: EventSubscription) =
        callWithPointer {
            uniffiRustCallWithError(CastingDeviceException.ErrorHandler)
            { _status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castingdevice_unsubscribe_event(
                    it,
                    FfiConverterTypeEventSubscription.lower(group),
                    _status)
            }
        }
    
    // Does not change callCounter itself. callWithPointer calls it only after raising the count,
    // so the pointer cannot be freed while it is being cloned. Throws NullPointerException when
    // pointer is null.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_clone_castingdevice(pointer!!, _status)
        }
    }

    /**
     * @suppress
     */
    internal inline fun <R> callWithPointer(block: (Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The snapshot c is compared and replaced atomically. If another thread changed the
            // counter in between, the loop retries with a fresh value.
            val c = this.callCounter.get()
            // Zero means destroy has run and no calls remain, so the cleaner has been or is being
            // run and the pointer must not be used.
            if (c == 0L) {
                throw IllegalStateException("${this} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives the pointer returned by the clone function, not the stored field
            // directly.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs when destroy has already happened and this was the last running call.
                cleanable.clean()
            }
        }
    }

    // Holds the pointer by value so that run can free it without reaching the CastingDevice
    // instance.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer, as from the NoPointer constructor, makes run a no-op.
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_free_castingdevice(ptr, status)
                }
            }
        }
    }

    // Empty companion object with no members.
    companion object
}
