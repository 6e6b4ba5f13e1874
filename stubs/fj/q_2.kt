// fj.q_2 -> kotlinx.serialization.json's JsonLiteral serializer (internal there; b = its descriptor, a string primitive)
package fj

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object q_2 {
    @JvmField val b = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}
