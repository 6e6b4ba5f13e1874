// fj.v_2 -> kotlinx.serialization.json's JsonObject serializer (b = its descriptor, which JsonElementSerializer's descriptor defers to)
package fj

object v_2 {
    @JvmField val b = kotlinx.serialization.json.JsonObject.serializer().descriptor
}
