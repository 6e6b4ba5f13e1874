// Stand-in for the sender SDK's native library: serves the binding's native calls in Kotlin, over the FCast sender in stubs/org/dalratia/sender_sdk/standin.
package org.dalratia.sender_sdk

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.dalratia.sender_sdk.standin.SenderDevice
import org.dalratia.sender_sdk.standin.SenderEventSink
import org.dalratia.sender_sdk.standin.SenderFailure
import org.dalratia.sender_sdk.standin.SenderStandIn

/**
 * Used by [UniffiLib.INSTANCE] where the native library is absent. Buffers are JNA memory it
 * allocates and frees; objects (the context and the devices) are handles into a table, counted as
 * the native side counts them: a clone adds a reference, a method call or a free consumes one.
 * Device events reach the app through the registered DeviceEventHandler vtable, as native events do.
 */
internal object UniffiLibStandIn : UniffiLib {
    private val buffers = ConcurrentHashMap<Long, Memory>()

    private class Entry(val obj: Any) {
        val refs = AtomicInteger(1)
        @Volatile var eventHandle: Long = 0
    }

    private val objects = ConcurrentHashMap<Long, Entry>()
    private val nextHandle = AtomicLong(0x10000)

    @Volatile private var deviceEventVTable: UniffiVTableCallbackInterfaceDeviceEventHandler? = null

    // Never written through: the callbacks return nothing.
    private val noReturn = Pointer(0)

    override fun ffi_dalratia_sender_sdk_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue {
        val mem = Memory(size.coerceAtLeast(1L))
        mem.clear()
        buffers[Pointer.nativeValue(mem)] = mem
        return RustBuffer.create(size.toULong(), size.toULong(), mem)
    }

    override fun ffi_dalratia_sender_sdk_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) {
        val data = buf.data ?: return
        buffers.remove(Pointer.nativeValue(data))?.close()
    }

    override fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_deviceeventhandler(vtable: UniffiVTableCallbackInterfaceDeviceEventHandler) {
        deviceEventVTable = vtable
    }

    /**
     * Unlike the native library, which keeps the vtable it is given so it can call discovery
     * events back later, this stub drops it, so no discoverer callback is ever made through it.
     */
    override fun uniffi_dalratia_sender_sdk_fn_init_callback_vtable_devicediscoverereventhandler(vtable: UniffiVTableCallbackInterfaceDeviceDiscovererEventHandler) {
        // Discovery runs in the app (Android NSD), so nothing here reports through this vtable.
    }

    private object Context

    override fun uniffi_dalratia_sender_sdk_fn_constructor_castcontext_new(uniffi_out_err: UniffiRustCallStatus): Pointer = newObject(Context)

    override fun uniffi_dalratia_sender_sdk_fn_clone_castcontext(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer = cloneObject(ptr, uniffi_out_err)

    override fun uniffi_dalratia_sender_sdk_fn_free_castcontext(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = freeObject(ptr, uniffi_out_err)

    override fun uniffi_dalratia_sender_sdk_fn_method_castcontext_create_device_from_info(ptr: Pointer, info: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer {
        val deviceInfo = FfiConverterTypeDeviceInfo.lift(info)
        return call(ptr, uniffi_out_err, Pointer(0)) { _ -> newObject(SenderStandIn.createDevice(deviceInfo)) }
    }

    override fun uniffi_dalratia_sender_sdk_fn_clone_castingdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer = cloneObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_free_castingdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = freeObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = castingProtocol(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeSpeed(ptr, speed, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeVolume(ptr, volume, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit = connect(ptr, appInfo, eventHandler, timeoutMillis, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = disconnect(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getAddresses(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getDeviceInfo(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short = getPort(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte = isReady(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = load(ptr, request, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = name(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = pausePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemNext(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemPrevious(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = resumePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit = seek(ptr, timeSeconds, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setAddresses(ptr, addrs, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setName(ptr, name, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit = setPlaylistItemIndex(ptr, index, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit = setPort(ptr, port, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = stopPlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = subscribeEvent(ptr, group, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte = supportsFeature(ptr, feature, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_castingdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = unsubscribeEvent(ptr, group, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_clone_fcastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer = cloneObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_free_fcastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = freeObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = castingProtocol(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeSpeed(ptr, speed, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeVolume(ptr, volume, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit = connect(ptr, appInfo, eventHandler, timeoutMillis, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = disconnect(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getAddresses(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getDeviceInfo(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short = getPort(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte = isReady(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = load(ptr, request, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = name(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = pausePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemNext(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemPrevious(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = resumePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit = seek(ptr, timeSeconds, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setAddresses(ptr, addrs, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setName(ptr, name, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit = setPlaylistItemIndex(ptr, index, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit = setPort(ptr, port, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = stopPlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = subscribeEvent(ptr, group, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte = supportsFeature(ptr, feature, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_fcastdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = unsubscribeEvent(ptr, group, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_clone_chromecastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer = cloneObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_free_chromecastdevice(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = freeObject(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_casting_protocol(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = castingProtocol(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_speed(ptr: Pointer, speed: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeSpeed(ptr, speed, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_change_volume(ptr: Pointer, volume: Double, uniffi_out_err: UniffiRustCallStatus): Unit = changeVolume(ptr, volume, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, uniffi_out_err: UniffiRustCallStatus): Unit = connect(ptr, appInfo, eventHandler, timeoutMillis, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_disconnect(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = disconnect(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_addresses(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getAddresses(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_device_info(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = getDeviceInfo(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_get_port(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Short = getPort(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_is_ready(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Byte = isReady(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_load(ptr: Pointer, request: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = load(ptr, request, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_name(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue = name(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_pause_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = pausePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_next(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemNext(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_playlist_item_previous(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = playlistItemPrevious(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_resume_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = resumePlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_seek(ptr: Pointer, timeSeconds: Double, uniffi_out_err: UniffiRustCallStatus): Unit = seek(ptr, timeSeconds, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_addresses(ptr: Pointer, addrs: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setAddresses(ptr, addrs, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_name(ptr: Pointer, name: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = setName(ptr, name, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_playlist_item_index(ptr: Pointer, index: Int, uniffi_out_err: UniffiRustCallStatus): Unit = setPlaylistItemIndex(ptr, index, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_set_port(ptr: Pointer, port: Short, uniffi_out_err: UniffiRustCallStatus): Unit = setPort(ptr, port, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_stop_playback(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit = stopPlayback(ptr, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_subscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = subscribeEvent(ptr, group, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_supports_feature(ptr: Pointer, feature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte = supportsFeature(ptr, feature, uniffi_out_err)
    override fun uniffi_dalratia_sender_sdk_fn_method_chromecastdevice_unsubscribe_event(ptr: Pointer, group: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit = unsubscribeEvent(ptr, group, uniffi_out_err)

    // The operations, shared by the three device objects.

    private fun castingProtocol(ptr: Pointer, st: UniffiRustCallStatus): RustBuffer.ByValue =
        device(ptr, st, RustBuffer.ByValue()) { FfiConverterTypeProtocolType.lower(it.protocol) }

    private fun changeSpeed(ptr: Pointer, speed: Double, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.changeSpeed(speed) }

    private fun changeVolume(ptr: Pointer, volume: Double, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.changeVolume(volume) }

    private fun connect(ptr: Pointer, appInfo: RustBuffer.ByValue, eventHandler: Pointer, timeoutMillis: Long, st: UniffiRustCallStatus) {
        FfiConverterOptionalTypeApplicationInfo.lift(appInfo)
        val handle = Pointer.nativeValue(eventHandler)
        val entry = objects[Pointer.nativeValue(ptr)]
        device(ptr, st, Unit) {
            it.connect(VTableSink(handle), timeoutMillis)
            // The previous handler of this device is dropped, as the native side drops it.
            val previous = entry?.eventHandle ?: 0L
            entry?.eventHandle = handle
            if (previous != 0L) freeHandler(previous)
        }
    }

    private fun disconnect(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.disconnect() }

    private fun getAddresses(ptr: Pointer, st: UniffiRustCallStatus): RustBuffer.ByValue =
        device(ptr, st, RustBuffer.ByValue()) { FfiConverterSequenceTypeIpAddr.lower(it.addresses) }

    private fun getDeviceInfo(ptr: Pointer, st: UniffiRustCallStatus): RustBuffer.ByValue =
        device(ptr, st, RustBuffer.ByValue()) { FfiConverterTypeDeviceInfo.lower(it.deviceInfo()) }

    private fun getPort(ptr: Pointer, st: UniffiRustCallStatus): Short = device(ptr, st, 0.toShort()) { it.port.toShort() }

    private fun isReady(ptr: Pointer, st: UniffiRustCallStatus): Byte = device(ptr, st, 0.toByte()) { FfiConverterBoolean.lower(it.isReady()) }

    private fun load(ptr: Pointer, request: RustBuffer.ByValue, st: UniffiRustCallStatus) {
        val req = FfiConverterTypeLoadRequest.lift(request)
        device(ptr, st, Unit) { it.load(req) }
    }

    private fun name(ptr: Pointer, st: UniffiRustCallStatus): RustBuffer.ByValue =
        device(ptr, st, RustBuffer.ByValue()) { FfiConverterString.lower(it.name) }

    private fun pausePlayback(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.pausePlayback() }

    private fun playlistItemNext(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.playlistItemNext() }

    private fun playlistItemPrevious(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.playlistItemPrevious() }

    private fun resumePlayback(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.resumePlayback() }

    private fun seek(ptr: Pointer, timeSeconds: Double, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.seek(timeSeconds) }

    private fun setAddresses(ptr: Pointer, addrs: RustBuffer.ByValue, st: UniffiRustCallStatus) {
        val list = FfiConverterSequenceTypeIpAddr.lift(addrs)
        device(ptr, st, Unit) { it.addresses = list }
    }

    private fun setName(ptr: Pointer, name: RustBuffer.ByValue, st: UniffiRustCallStatus) {
        val value = FfiConverterString.lift(name)
        device(ptr, st, Unit) { it.name = value }
    }

    private fun setPlaylistItemIndex(ptr: Pointer, index: Int, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.setPlaylistItemIndex(index) }

    private fun setPort(ptr: Pointer, port: Short, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.port = port.toUShort() }

    private fun stopPlayback(ptr: Pointer, st: UniffiRustCallStatus) = device(ptr, st, Unit) { it.stopPlayback() }

    private fun subscribeEvent(ptr: Pointer, group: RustBuffer.ByValue, st: UniffiRustCallStatus) {
        val g = FfiConverterTypeEventSubscription.lift(group)
        device(ptr, st, Unit) { it.subscribeEvent(g.javaClass.simpleName) }
    }

    private fun unsubscribeEvent(ptr: Pointer, group: RustBuffer.ByValue, st: UniffiRustCallStatus) {
        val g = FfiConverterTypeEventSubscription.lift(group)
        device(ptr, st, Unit) { it.unsubscribeEvent(g.javaClass.simpleName) }
    }

    private fun supportsFeature(ptr: Pointer, feature: RustBuffer.ByValue, st: UniffiRustCallStatus): Byte {
        val f = FfiConverterTypeDeviceFeature.lift(feature)
        return device(ptr, st, 0.toByte()) { FfiConverterBoolean.lower(it.supportsFeature(f.name)) }
    }

    // Handles and errors.

    private fun newObject(obj: Any): Pointer {
        // Unlike the native library, whose object pointers are heap addresses of its
        // reference-counted objects, these are only keys into the objects table: they count up by
        // 16 from 0x10000, and no memory behind them may be read.
        val handle = nextHandle.getAndAdd(16)
        objects[handle] = Entry(obj)
        return Pointer(handle)
    }

    private fun cloneObject(ptr: Pointer, st: UniffiRustCallStatus): Pointer {
        val entry = objects[Pointer.nativeValue(ptr)]
        if (entry == null) {
            panic(st, "clone of an unknown object")
        } else {
            entry.refs.incrementAndGet()
        }
        return ptr
    }

    private fun freeObject(ptr: Pointer, st: UniffiRustCallStatus) = release(Pointer.nativeValue(ptr))

    private fun release(handle: Long) {
        val entry = objects[handle] ?: return
        if (entry.refs.decrementAndGet() <= 0) {
            objects.remove(handle)
            (entry.obj as? SenderDevice)?.disconnect()
            if (entry.eventHandle != 0L) freeHandler(entry.eventHandle)
        }
    }

    /** Runs [block] on the object behind [ptr], consuming the reference the call was given. */
    private inline fun <R> call(ptr: Pointer, st: UniffiRustCallStatus, fallback: R, block: (Any) -> R): R {
        val handle = Pointer.nativeValue(ptr)
        val entry = objects[handle]
        if (entry == null) {
            panic(st, "call on an unknown or freed object")
            return fallback
        }
        try {
            return block(entry.obj)
        } catch (e: SenderFailure) {
            st.code = UNIFFI_CALL_ERROR
            st.error_buf = CastingDeviceErrorWriter.lower(e)
            return fallback
        } catch (e: Exception) {
            panic(st, e.toString())
            return fallback
        } finally {
            release(handle)
        }
    }

    private inline fun <R> device(ptr: Pointer, st: UniffiRustCallStatus, fallback: R, block: (SenderDevice) -> R): R =
        call(ptr, st, fallback) { obj ->
            block(obj as? SenderDevice ?: throw IllegalStateException("not a device object"))
        }

    private fun panic(st: UniffiRustCallStatus, message: String) {
        st.code = UNIFFI_CALL_UNEXPECTED_ERROR
        st.error_buf = FfiConverterString.lower(message)
    }

    private fun freeHandler(handle: Long) {
        runCatching { deviceEventVTable?.uniffiFree?.callback(handle) }
    }

    /** A CastingDeviceError as the native side writes it: its tag, then its message. */
    private object CastingDeviceErrorWriter : FfiConverterRustBuffer<SenderFailure> {
        override fun read(buf: ByteBuffer): SenderFailure = throw UnsupportedOperationException()

        override fun allocationSize(value: SenderFailure): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

        override fun write(value: SenderFailure, buf: ByteBuffer) {
            buf.putInt(
                when (value.kind) {
                    SenderFailure.Kind.FAILED_TO_SEND_COMMAND -> 1
                    SenderFailure.Kind.MISSING_ADDRESSES -> 2
                    SenderFailure.Kind.DEVICE_ALREADY_STARTED -> 3
                    SenderFailure.Kind.UNSUPPORTED_SUBSCRIPTION -> 4
                    SenderFailure.Kind.UNSUPPORTED_FEATURE -> 5
                },
            )
            FfiConverterString.write(value.message ?: "", buf)
        }
    }

    /** Hands device events to the app's handler through the registered vtable. */
    private class VTableSink(private val handle: Long) : SenderEventSink {
        private inline fun send(block: (UniffiVTableCallbackInterfaceDeviceEventHandler, UniffiRustCallStatus) -> Unit) {
            val vtable = deviceEventVTable ?: return
            // A failing app handler is reported in the status; like the native side, the device goes on.
            block(vtable, UniffiRustCallStatus())
        }

        override fun connectionStateChanged(state: DeviceConnectionState) =
            send { v, st -> v.connectionStateChanged?.callback(handle, FfiConverterTypeDeviceConnectionState.lower(state), noReturn, st) }

        override fun volumeChanged(volume: Double) = send { v, st -> v.volumeChanged?.callback(handle, volume, noReturn, st) }

        override fun timeChanged(time: Double) = send { v, st -> v.timeChanged?.callback(handle, time, noReturn, st) }

        override fun playbackStateChanged(state: PlaybackState) =
            send { v, st -> v.playbackStateChanged?.callback(handle, FfiConverterTypePlaybackState.lower(state), noReturn, st) }

        override fun durationChanged(duration: Double) = send { v, st -> v.durationChanged?.callback(handle, duration, noReturn, st) }

        override fun speedChanged(speed: Double) = send { v, st -> v.speedChanged?.callback(handle, speed, noReturn, st) }

        override fun playbackError(message: String) =
            send { v, st -> v.playbackError?.callback(handle, FfiConverterString.lower(message), noReturn, st) }
    }
}
