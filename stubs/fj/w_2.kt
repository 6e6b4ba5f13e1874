// fj.w_2 -> kotlinx.serialization.json's JsonPrimitive serializer (b = its descriptor, which JsonElementSerializer's descriptor defers to)
package fj

object w_2 {
    @JvmField val b = kotlinx.serialization.json.JsonPrimitive.serializer().descriptor
}
