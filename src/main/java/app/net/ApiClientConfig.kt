@file:JvmName("ApiClientConfigKt")
package app.net

import app.genre.SearchUrls
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * The Ellavan catalog API client (`HttpClient(CIO, apiClientConfig)`): short timeouts (3 s to connect,
 * 4 s between packets), because a catalog that does not answer falls back to the offline subset; the
 * catalog codec for JSON; the answers' status is checked by the caller (404 = not in the catalog);
 * pointed by [NetConfig].
 */
val apiClientConfig: HttpClientConfig<CIOEngineConfig>.() -> Unit = {
    install(HttpTimeout) {
        connectTimeoutMillis = 3_000
        socketTimeoutMillis = 4_000
    }
    install(ContentNegotiation) { json(SearchUrls.codec) }
    expectSuccess = false
    install(NetConfig.KtorPlugin)
}
