/*
 * Declares the native entry points as a JNA Library interface and picks, on first use of INSTANCE,
 * which object serves them: the library named by a system property or, failing that,
 * UniffiLibStandIn. Every call takes a UniffiRustCallStatus as its last argument, which JNA passes
 * by reference so the callee can write status into it. Objects cross the boundary as raw Pointer
 * handles and compound values as RustBuffer.ByValue. The two callback vtables are registered on
 * the chosen object before INSTANCE hands it out, and CLEANER supplies the cleaner that other code
 * registers cleanup tasks with.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import java.io.File

/**
 * The native library's functions as the binding calls them (only those it calls).
 *
 * [INSTANCE] loads `libfcast_sender_sdk.so` from the path the library installer sets in the
 * `uniffi.component.dalratia_sender_sdk.libraryOverride` property (after its SHA-256 check). Where
 * no installed library is found or it does not load, the pure-Kotlin stand-in
 * [UniffiLibStandIn] takes its place.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first accesses run a() once
         * and all see the same object.
         */
        internal val INSTANCE: UniffiLib by lazy { a() }

        /**
         * Built on first use, independently of INSTANCE, so getting the cleaner needs no library
         * load.
         */
        internal val CLEANER: UniffiCleaner by lazy { b() }

        /** Loads the library (or its stand-in) and registers the callback vtables with it. */
        fun a(): UniffiLib {
            val lib = loadNative() ?: UniffiLibStandIn
            // register receives lib directly, because reading INSTANCE here would re-enter the
            // lazy initializer still running on this thread.
            uniffiCallbackInterfaceDeviceEventHandler.register(lib)
            uniffiCallbackInterfaceDeviceDiscovererEventHandler.register(lib)
            return lib
        }

        /**
         * Makes a new UniffiJnaCleaner on every call; the lazy CLEANER calls it once.
         */
        fun b(): UniffiCleaner = UniffiJnaCleaner()

        /** True when [INSTANCE] is the native library rather than the stand-in. */
        val isNative: Boolean
            get() = INSTANCE !== UniffiLibStandIn

        private fun loadNative(): UniffiLib? {
            // An unset property means no load is attempted at all.
            val path = System.getProperty("uniffi.component.dalratia_sender_sdk.libraryOverride") ?: return null
            // Checked before Native.load, so a missing path or a directory returns null without a
            // load error.
            if (!File(path).isFile) return null
            return try {
                // JNA builds a proxy whose methods call the native symbols with the same names as
                // the interface's functions.
                Native.load(path, UniffiLib::class.java)
            } catch (e: Throwable) {
                // A library that does not load on this platform leaves the stand-in in place.
                null
            }
        }
    }

    /**
     * Asks the native side for a buffer of size bytes; the size is passed as a 64-bit Long.
     */
    fun ffi_dalratia_sender_sdk_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * Counterpart to rustbuffer_alloc; the buffer descriptor is passed by value, not through a
     * pointer.
     */
    fun ffi_dalratia_sender_sdk_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit

    /**
     * The vtable's memory is owned by the Kotlin Structure object, so the object passed here has
     * to stay reachable for as long as native code may call through it.
     */
    fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(vtable: UniffiVTableCallbackInterfaceDeviceEventHandler): Unit

    /**
     * Same registration for the discoverer's event handler vtable; a() makes both calls before
     * INSTANCE returns.
     */
    fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(vtable: UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler): Unit

    /**
     * Takes no arguments besides the status; the new context comes back as a raw Pointer handle.
     */
    fun uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(uniffi_out_err: UniffiRustCallStatus): Pointer

    /**
     * Each object kind has a clone and free pair that works only on its raw Pointer handle.
     */
    fun uniffi_dalratia_sender_sdk_fn_clone_castcontext(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer

    fun uniffi_dalratia_sender_sdk_fn_free_castcontext(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit

    /**
     * The info argument travels serialized in a RustBuffer passed by value, and the device comes
     * back as a Pointer handle.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(ptr: Pointer, info: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer

    fun uniffi_dalratia_sender_sdk_fn_clone_castingdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_dalratia_sender_sdk_fn_free_castingdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * String and compound results, such as the protocol, come back in a RustBuffer that the Kotlin
     * side has to decode.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Doubles such as speed and volume pass straight through as native doubles.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Takes the app info serialized, the event handler as a raw Pointer and the timeout as a
     * 64-bit millisecond count.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * The port is an unsigned 16-bit value carried in a signed Short: port 50000 reads as -15536
     * and needs toUShort to recover.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short
    /**
     * The result is a raw Byte, not a Kotlin Boolean; the caller converts it.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The playlist index passes as a 32-bit Int.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Takes the same signed Short form, so a UShort port must be converted with toShort first;
     * 50000 goes in as -15536.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Event groups are serialized into a RustBuffer; subscribe and unsubscribe take the same form.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The feature travels as a RustBuffer and the answer comes back as a Byte, as with is_ready.
     */
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The fcastdevice functions repeat the castingdevice set one for one, with identical parameter
     * and return types.
     */
    fun uniffi_dalratia_sender_sdk_fn_clone_fcastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_dalratia_sender_sdk_fn_free_fcastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The chromecastdevice functions repeat the same set again for the third object kind.
     */
    fun uniffi_dalratia_sender_sdk_fn_clone_chromecastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_dalratia_sender_sdk_fn_free_chromecastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte
    fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
}

/** Frees binding objects through JNA's cleaner thread when their wrappers become unreachable. */
internal class UniffiJnaCleaner : UniffiCleaner {
    /**
     * Holds the Cleaner that JNA's getCleaner returns; each UniffiJnaCleaner asks for it at
     * construction.
     */
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    /**
     * cleanUpTask runs once value becomes unreachable, so the task must not capture value itself,
     * or value would stay reachable and the task would never run.
     */
    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}

/**
 * Adapts JNA's Cleanable to the binding's own Cleanable interface, so callers do not touch JNA's
 * internal package.
 */
internal class UniffiJnaCleanable(private val cleanable: com.sun.jna.internal.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    /**
     * Calling clean runs the cleanup task now instead of waiting for garbage collection.
     */
    override fun clean() = cleanable.clean()
}
