package app.cast

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.test.core.app.ApplicationProvider
import java.net.InetAddress
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cast.FCastReceiverStandIn

/**
 * Discovery through Android NSD: Robolectric's NsdManager shadow records the listeners but finds
 * nothing itself, so the test plays the network: it reports an FCast service and resolves it to
 * the stand-in receiver on loopback, which then answers the reachability probe.
 */
@RunWith(RobolectricTestRunner::class)
class CastDiscoveryTest {
    private val receiver = FCastReceiverStandIn().start()

    @After
    fun tearDown() = receiver.close()

    @Test
    fun discoversReceiverOnLoopback() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val nsd = shadowOf(context.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val session = CastSessionManager()
        CastDiscovery(context, session).start()

        assertTrue(receiver.awaitCondition(5000) { nsd.getDiscoveryListeners("_dalratia._tcp.").orEmpty().isNotEmpty() })
        val found = NsdServiceInfo().apply {
            serviceName = "Living room"
            serviceType = "_dalratia._tcp."
        }
        nsd.getDiscoveryListeners("_dalratia._tcp.").orEmpty().forEach { it.onServiceFound(found) }

        // After its 3 s scan the discovery resolves the service; the test answers with loopback.
        val key = NsdServiceInfo().apply {
            serviceName = "Living room"
            serviceType = "_dalratia._tcp."
        }
        assertTrue(receiver.awaitCondition(10000) { nsd.getResolveListeners(key).orEmpty().isNotEmpty() })
        val resolved = NsdServiceInfo().apply {
            serviceName = "Living room"
            serviceType = "_dalratia._tcp."
            port = receiver.port
            hostAddresses = listOf(InetAddress.getLoopbackAddress())
        }
        nsd.getResolveListeners(key).orEmpty().forEach { it.onServiceResolved(resolved) }

        assertTrue(receiver.awaitCondition(10000) { session.devicesFlow.value.isNotEmpty() })
        val device = session.devicesFlow.value.single()
        assertEquals("Living room", device.name)
        assertEquals(ProtocolType.F_CAST, device.protocol)
        assertEquals(listOf<IpAddr>(IpAddr.V4(127u, 0u, 0u, 1u)), device.addresses)
        assertEquals(receiver.port.toUShort(), device.port)
    }
}
