/*
 * Wraps a native Chromecast device handle so Kotlin callers can connect, control playback, volume,
 * speed and playlists, manage event subscriptions, and read or change the device's name, addresses
 * and port. Every interface method takes the same path: callWithPointer holds a counted reference
 * and hands a pointer from uniffiClonePointer to a UniffiLib native function, with arguments
 * lowered and results lifted by the matching FfiConverter. The state they share is callCounter and
 * wasDestroyed. Each call raises and then lowers the counter, and destroy or close drops the
 * initial count once. Whichever decrement reaches zero runs cleanable, which frees the native
 * object through UniffiCleanAction, and after that any method routed through callWithPointer
 * throws IllegalStateException.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class ChromecastDevice: Disposable, AutoCloseable, ChromecastDeviceInterface, CastingDeviceInterface {

    /**
     * Null only for instances built from the NoPointer constructor.
     */
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * Makes destroy release the initial reference at most once, even if close and destroy are both
     * called.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each in-flight call adds one, so zero means
     * freed and no new call may start.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Disconnect the device
     * @throws CastingDeviceException
     */
    
    override fun `disconnect`()
        
    {
        // Passing CastingDeviceException to uniffiRustCallWithError sets the error type, which the
        // KDoc above lists as thrown, and every method using this variant follows the same
        // pattern.
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_disconnect(it,  status)
}
        }
    }
    
    override fun `setName`(`name`: String): Unit =
        callWithPointer {
    // setName uses plain uniffiRustCall, so no CastingDeviceException handler is attached, and the
    // name is lowered by FfiConverterString first.
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_name(it, FfiConverterString.lower(`name`),status)
}
    }
    
    /**
     * The index is lowered unchanged, and no range check happens on this side.
     */
    override fun `setPlaylistItemIndex`(`index`: UInt): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_playlist_item_index(it, FfiConverterUInt.lower(`index`),status)
}
        }
    
    override fun `castingProtocol`(): ProtocolType =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_casting_protocol(it,  status)
}
    }.let {
        // The lift runs on callWithPointer's return value, so the counted reference is already
        // released when the ProtocolType is built.
        FfiConverterTypeProtocolType.lift(it)
    }
    
    override fun `changeSpeed`(`speed`: kotlin.Double): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_speed(it, FfiConverterDouble.lower(`speed`),status)
}
        }
    
    override fun `changeVolume`(`volume`: kotlin.Double): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_volume(it, FfiConverterDouble.lower(`volume`),status)
}
        }
    
    /**
     * appInfo may be null and goes through the optional converter, and retries is passed as a
     * ULong without checks here.
     */
    override fun `connect`(`appInfo`: ApplicationInfo?, `eventHandler`: DeviceEventHandler, `retries`: kotlin.ULong): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_connect(it, FfiConverterOptionalTypeApplicationInfo.lower(`appInfo`), FfiConverterTypeDeviceEventHandler.lower(`eventHandler`), FfiConverterULong.lower(`retries`),status)
}
        }
    
    
    override fun `getAddresses`(): List<IpAddr> =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_addresses(it,  status)
}
    }.let {
        // setAddresses lowers its list with this same sequence converter, so both directions share
        // one encoding.
        FfiConverterSequenceTypeIpAddr.lift(it)
    }
    
    override fun `setAddresses`(`addrs`: List<IpAddr>): Unit =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_addresses(it, FfiConverterSequenceTypeIpAddr.lower(`addrs`),status)
}
        }
    
    override fun `getDeviceInfo`(): DeviceInfo =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_device_info(it,  status)
}
    }.let {
        FfiConverterTypeDeviceInfo.lift(it)
    }
    
    
    override fun `getPort`(): UShort =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_port(it,  status)
}
    }.let {
        FfiConverterUShort.lift(it)
    }
    
    
    /**
     * Unlike its neighbours, setPort declares no return type, so its type is inferred from the
     * callWithPointer block.
     */
    override fun `setPort`(`port`: UShort) =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_port(it, FfiConverterUShort.lower(`port`),status)
}
        }
    
    override fun `isReady`(): kotlin.Boolean =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_is_ready(it,  status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    
    override fun `load`(`request`: LoadRequest): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load(it, FfiConverterTypeLoadRequest.lower(`request`),status)
}
        }
    
    override fun `pausePlayback`(): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_pause_playback(it,  status)
}
        }
    
    override fun `playlistItemNext`(): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_next(it,  status)
}
        }
    
    override fun `playlistItemPrevious`(): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_previous(it,  status)
}
        }
    
    override fun `resumePlayback`(): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_resume_playback(it,  status)
}
        }
    
    /**
     * timeSeconds is passed through as a Double without validation on this side.
     */
    override fun `seek`(`timeSeconds`: kotlin.Double): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_seek(it, FfiConverterDouble.lower(`timeSeconds`),status)
}
        }
    
    override fun `stopPlayback`(): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_stop_playback(it,  status)
}
        }
    
    override fun `name`(): String =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_name(it,  status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    
    /**
     * subscribeEvent and unsubscribeEvent lower the group with the same converter, so one value
     * can be used for both.
     */
    override fun `subscribeEvent`(`group`: EventSubscription): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_subscribe_event(it, FfiConverterTypeEventSubscription.lower(`group`),status)
}
        }
    
    override fun `supportsFeature`(`feature`: DeviceFeature): kotlin.Boolean =
        callWithPointer {
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_supports_feature(it, FfiConverterTypeDeviceFeature.lower(`feature`),status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    
    override fun `unsubscribeEvent`(`group`: EventSubscription): Unit =
        callWithPointer {
    uniffiRustCallWithError(CastingDeviceException) { status ->
    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_unsubscribe_event(it, FfiConverterTypeEventSubscription.lower(`group`),status)
}
        }
    /**
     * The lock covers only close, while destroy relies on wasDestroyed, so calling destroy
     * directly is guarded too.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }
    
    /**
     * Asks the native side for a clone of pointer, and callWithPointer hands this clone rather
     * than the stored field to each method function.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_clone_chromecastdevice(pointer!!, status)
        }
    }
    /**
     * Example: with no call in flight the counter goes from 1 to 0 here and the object is freed at
     * once; with one call running (counter 2) it drops to 1, and that call's finally block frees
     * the object.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    
    companion object {
        
    }

    internal constructor(noPointer: NoPointer) {
        this.pointer = null
        // Inside this constructor, pointer already refers to the field just set to null, so the
        // registered action has nothing to free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }
    
    internal constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Holds one count for the duration of block, so destroy cannot free the native object
     * mid-call, and it refuses to start if the count is 0 or at Long.MAX_VALUE.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Even if cloning or block throws, the finally below undoes the increment, keeping the
            // count balanced.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching zero here means destroy ran while this call was active, so the last
                // caller out frees the object.
                cleanable.clean()
            }
        }
    }

    // Frees the native object; holds only the pointer, not the device itself.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer, from the NoPointer constructor, makes this a no-op.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_free_chromecastdevice(ptr, status)
                }
            }
        }
    }
}
