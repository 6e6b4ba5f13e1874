package app.cast

import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import org.dalratia.sender_sdk.CastContext
import org.dalratia.sender_sdk.CastingDevice
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr

// Small pieces the cast classes call under these names.

/** The NSD resolve listener that resumes a continuation with the resolved service. */
typealias NsdResolveListener = PlayerContent

/** Re-resolves a device's addresses and port through NSD before connecting. */
typealias DeviceAddressResolver = CastDeviceResolver

@JvmName("toIpAddrOf")
fun toIpAddr(address: InetAddress): IpAddr? = IpAddrConverter.toIpAddr(address)

fun InetAddress.toIpAddr(): IpAddr? = IpAddrConverter.toIpAddr(this)

/** The sender SDK's context, made once (it owns the SDK's runtime). */
private val sharedCastContext: CastContext by lazy { CastContext() }

/** Makes the SDK device object for [info] (FCast or Chromecast, by its protocol). */
@Suppress("UnusedReceiverParameter")
fun CoroutineScope.createDeviceFromInfo(info: DeviceInfo): CastingDevice = sharedCastContext.createDeviceFromInfo(info)
