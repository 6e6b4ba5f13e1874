// fj.s_2 -> kotlinx.serialization.json's JsonNull serializer (b = its descriptor, which JsonElementSerializer's descriptor defers to)
package fj

object s_2 {
    @JvmField val b = kotlinx.serialization.json.JsonNull.serializer().descriptor
}
