// kotlinx.serialization.json.JsonKt (CodecFactory.create(block) = Json(from = Json.Default, builderAction = block))
package factory

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object CodecFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(builderAction: Function1<*, *>): Json = Json { (builderAction as (JsonBuilder) -> Any?)(this) }
}
