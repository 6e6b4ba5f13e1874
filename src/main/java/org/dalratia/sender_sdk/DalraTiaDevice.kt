/*
 * Wraps a native casting-device handle in a Kotlin object and forwards each device operation, such
 * as playback, volume, speed, seek, playlist moves, addresses, name, port and event subscriptions,
 * to a matching function on UniffiLib.INSTANCE. Every operation goes through callWithPointer,
 * which raises callCounter to keep the handle alive, hands the native call a pointer from
 * uniffiClonePointer, and lowers the count afterward. The count starts at 1 for the object's own
 * reference, which destroy or close drops exactly once. Whichever decrement reaches zero calls
 * cleanable.clean. Arguments pass through FfiConverter lower before the call, and results come
 * back through lift.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public open class DalraTiaDevice: Disposable, AutoCloseable, DalraTiaDeviceInterface, CastingDeviceInterface
    {

    // Registers a UniffiCleanAction holding this pointer, and keeps the returned cleanable for
    // destroy and callWithPointer to invoke once the count reaches zero.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here pointer reads the property just set to null, so the clean action holds null and its
        // run does nothing. Any method call on such an object fails in uniffiClonePointer at
        // pointer!!.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    // Guards destroy so that the object's own reference in callCounter is released only once, even
    // with repeated or concurrent calls.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Holds 1 for the object's own reference plus one per call in flight. A value of 0 means the
    // handle has been released and no further calls are accepted.
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // With no call in flight the count goes from 1 to 0 and cleaning happens here.
                // With one call in flight it goes from 2 to 1, and that call's finally block
                // reaches 0 and cleans instead.
                cleanable.clean()
            }
        }
    }

    // The compareAndSet in destroy already makes release happen once, so a close racing a direct
    // destroy call still releases only once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Being inline, the block may use non-local returns, and each forwarding method below passes
    // its native call here as the block.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // The count reaches 0 only after destroy and every pending call have finished, so the
            // handle is gone and the call must be refused.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative count, which would break the zero check used
            // for release.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a fresh clone from uniffiClonePointer rather than this.pointer
            // itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was in flight, this decrement is the one that
                // reaches zero, so the handle is cleaned only after the call returns or throws.
                cleanable.clean()
            }
        }
    }

    // Holds only the pointer and not the device object, and frees it through free_fcastdevice. A
    // null pointer is skipped.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_free_fcastdevice(ptr, status)
                }
            }
        }
    }
    
    // Methods annotated with CastingDeviceException use uniffiRustCallWithError with that
    // exception type. The others, such as the getters and setAddresses, setName and setPort, use
    // plain uniffiRustCall and declare no exception.
    @Throws(CastingDeviceException::class)override fun changeSpeed(`speed`: Double) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_speed(it, FfiConverterDouble.lower(`speed`),_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun changeVolume(`volume`: Double) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_volume(it, FfiConverterDouble.lower(`volume`),_status)
}
    }
    
    // appInfo may be null and is lowered through the optional converter. timeout is an unsigned
    // 64-bit value lowered with FfiConverterULong.
    @Throws(CastingDeviceException::class)override fun connect(`appInfo`: ApplicationInfo?, `eventHandler`: DeviceEventHandler, `timeout`: ULong) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_connect(it, FfiConverterOptionalTypeApplicationInfo.lower(`appInfo`),FfiConverterTypeDeviceEventHandler.lower(`eventHandler`),FfiConverterULong.lower(`timeout`),_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun disconnect() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_disconnect(it,_status)
}
    }
    
    // lift wraps the whole callWithPointer, so the list is converted after the call counter has
    // already been lowered again.
    override fun getAddresses(): List<IpAddr> =
        FfiConverterSequenceTypeIpAddr.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_addresses(it,_status)
}
    })
    
    override fun getDeviceInfo(): DeviceInfo =
        FfiConverterTypeDeviceInfo.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_device_info(it,_status)
}
    })
    
    override fun getPort(): UShort =
        FfiConverterUShort.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_port(it,_status)
}
    })
    
    override fun isReady(): Boolean =
        FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_is_ready(it,_status)
}
    })
    
    @Throws(CastingDeviceException::class)override fun load(`request`: LoadRequest) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_load(it, FfiConverterTypeLoadRequest.lower(`request`),_status)
}
    }
    
    override fun name(): String =
        FfiConverterString.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_name(it,_status)
}
    })
    
    @Throws(CastingDeviceException::class)override fun pausePlayback() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_pause_playback(it,_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun playlistItemNext() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_next(it,_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun playlistItemPrevious() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_previous(it,_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun resumePlayback() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_resume_playback(it,_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun seek(`time`: Double) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_seek(it, FfiConverterDouble.lower(`time`),_status)
}
    }
    
    override fun setAddresses(`addrs`: List<IpAddr>) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_addresses(it, FfiConverterSequenceTypeIpAddr.lower(`addrs`),_status)
}
    }
    
    override fun setName(`name`: String) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_name(it, FfiConverterString.lower(`name`),_status)
}
    }
    
    // index is an unsigned 32-bit value, so negative positions cannot be expressed from Kotlin.
    @Throws(CastingDeviceException::class)override fun setPlaylistItemIndex(`index`: UInt) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_playlist_item_index(it, FfiConverterUInt.lower(`index`),_status)
}
    }
    
    override fun setPort(`port`: UShort) =
        callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_port(it, FfiConverterUShort.lower(`port`),_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun stopPlayback() =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_stop_playback(it,_status)
}
    }
    
    @Throws(CastingDeviceException::class)override fun subscribeEvent(`subscription`: EventSubscription) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_subscribe_event(it, FfiConverterTypeEventSubscription.lower(`subscription`),_status)
}
    }
    
    // The feature enum is lowered to its native form, and the native boolean result is lifted
    // back.
    override fun supportsFeature(`feature`: DeviceFeature): Boolean =
        FfiConverterBoolean.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_supports_feature(it, FfiConverterTypeDeviceFeature.lower(`feature`),_status)
}
    })
    
    @Throws(CastingDeviceException::class)override fun unsubscribeEvent(`subscription`: EventSubscription) =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_unsubscribe_event(it, FfiConverterTypeEventSubscription.lower(`subscription`),_status)
}
    }
    
    // Uses the same lift-around-callWithPointer pattern as the expression-bodied getters, written
    // with a block body.
    override fun castingProtocol(): ProtocolType {
            return FfiConverterTypeProtocolType.lift(callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_fcastdevice_casting_protocol(it,_status)
}
    })
    }
    
    /**
     * This is used to clone the pointer to the Rust object when creating new references,
     * so that a new reference can wrap the same Rust object.
     */
    fun uniffiClonePointer(): Pointer {
        // Gives each native call its own clone of the handle. pointer!! throws
        // NullPointerException when the object was built with NoPointer.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_clone_fcastdevice(pointer!!, status)
        }
    }

    companion object
    
}
