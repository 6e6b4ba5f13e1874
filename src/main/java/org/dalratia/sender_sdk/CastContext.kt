/*
 * Wraps the SDK's native context handle. The constructors take or create the pointer and register
 * a cleaner action that frees it; createDeviceFromInfo borrows the handle through callWithPointer;
 * destroy or close releases it once no call is still using it. callCounter starts at one, standing
 * for the object's own reference. Each call adds one for as long as it runs, and destroy removes
 * that first one, so the free runs only when the count reaches zero.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

interface CastContextInterface {
    /** Makes a device object for a discovered receiver, of the kind its protocol asks for. */
    fun createDeviceFromInfo(info: DeviceInfo): CastingDevice

    companion object
}

/**
 * The SDK's entry object: it owns the runtime the devices run on and makes device objects.
 */
open class CastContext : Disposable, AutoCloseable, CastContextInterface {
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    @Throws(AsyncRuntimeException::class)
    constructor() :
        this(
            uniffiRustCallWithError(AsyncRuntimeException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(status)
            },
        )

    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * Lets destroy take away the object's own count only once, however often destroy or close is
     * called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Increments the count by compare-and-set and refuses once it has reached zero. For
        // example, a new object has count 1 and a call makes it 2; a destroy during the call
        // brings it to 1, and the call's end brings it to 0 and frees the handle.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            return block(this.uniffiClonePointer())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Holds only the pointer and not the CastContext, because a cleaner action that reached the
     * object would keep it reachable, and the action would never run.
     */
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_free_castcontext(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_clone_castcontext(pointer!!, status)
        }

    override fun createDeviceFromInfo(info: DeviceInfo): CastingDevice =
        FfiConverterTypeCastingDevice.lift(
            callWithPointer {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(
                        it,
                        FfiConverterTypeDeviceInfo.lower(info),
                        status,
                    )
                }
            },
        )

    companion object
}
