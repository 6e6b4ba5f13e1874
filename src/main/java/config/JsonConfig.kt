package config

import kotlinx.serialization.json.JsonBuilder

/**
 * The app's `Json { ... }` builder blocks, which R8 merged into one class told apart by [kind]
 * (also named `app.network.JsonConfig` and `shards.JsonConfigLambda` by the code). Kind 25 sets up the
 * codec of the Ellavan catalog API (`app.genre.SearchUrls.codec`).
 */
class JsonConfig(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            25 -> with(builder) {
                // The catalog adds fields over time and may send null for an absent value.
                ignoreUnknownKeys = true
                coerceInputValues = true
                isLenient = true
                explicitNulls = false
            }
            else -> throw IllegalArgumentException("JsonConfig kind $kind")
        }
    }
}
