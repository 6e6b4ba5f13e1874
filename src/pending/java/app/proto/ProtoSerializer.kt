/*
 * DataStore serializer for ProtoData. Reads parse the stream, and defaultValue is the shared
 * default instance. Writes hand the message to the schema the registry returns for its class.
 */
package app.proto
import androidx.compose.runtime.d

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.appwidget.protobuf.e0_2
import androidx.glance.appwidget.protobuf.l_2
import androidx.glance.appwidget.protobuf.p0_2
import androidx.glance.appwidget.protobuf.u_2
import androidx.glance.appwidget.protobuf.z_2
import java.io.InputStream
import java.io.OutputStream

object ProtoSerializer : Serializer<ProtoData> {
    override val defaultValue: ProtoData = ProtoData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoData {
        try {
            return ProtoData.parseFrom(input)
        } catch (e: z_2) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: ProtoData, output: OutputStream) {
        val u: u_2 = t
        val a = u.a(null)
        // The size passed to l_2 is capped at 4096: 10000 becomes 4096, while 100 stays 100.
        val size = if(a > 4096) 4096 else a
        val l = l_2(output, size)
        val registry = p0_2.c
        val s0 = registry.a(u.javaClass)
        val cachedWriter: e0_2? = l.n
        val e0 = cachedWriter ?: e0_2(l)
        val n = s0
        val e1 = e0
        n.d(u, e1)
        if(l.q > 0) l.W()
    }
}
