// fj.f_2 -> kotlinx.serialization.json's JsonArray serializer (b = its descriptor, which JsonElementSerializer's descriptor defers to)
package fj

object f_2 {
    @JvmField val b = kotlinx.serialization.json.JsonArray.serializer().descriptor
}
