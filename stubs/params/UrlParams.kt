// io.ktor.client.request.UtilsKt (UrlParams.append(builder, key, value) = builder.parameter(key, value))
package params

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

object UrlParams {
    @JvmStatic
    fun append(builder: HttpRequestBuilder, key: String, value: String?) = builder.parameter(key, value)
}
