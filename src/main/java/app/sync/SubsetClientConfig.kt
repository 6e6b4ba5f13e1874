@file:JvmName("SubsetClientConfigKt")
package app.sync

import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The offline-subset download client (`HttpClient(CIO, subsetClientConfig)`): JSON that ignores unknown
 * keys, 30 s per request (a shard can be large), the status checked by the caller, pointed by [NetConfig].
 */
val subsetClientConfig: HttpClientConfig<CIOEngineConfig>.() -> Unit = {
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    install(HttpTimeout) { requestTimeoutMillis = 30_000 }
    expectSuccess = false
    install(NetConfig.KtorPlugin)
}
