/*
 * One function class stands for many factories of a MusicService, with caseId choosing the branch
 * run by invoke. Some branches construct service components from the service's fields, and two
 * build data-source chains over their own OkHttp clients. Case 3 reports whether the cast session
 * is connected. Cases 10 to 13 refresh the service state synchronously, while any unlisted id
 * launches the refresh in the service scope. Every branch returns a value, which is Unit for the
 * branches that only refresh.
 */
package app.cast

import app.identity.InstallIdStore
import app.network.NetworkHook
import app.request.PlayerRequestBuilder
import app.request.RetryDataSourceRequestFactory
import app.socket.RequestInterceptor
import app.stream.StreamDataSource
import com.talvito.ellavan.playback.MusicService
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

class MusicServiceFactory(
    val service: MusicService,
    val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return ContextHolder(service)
            }
            1 -> {
                // One factory gets the download cache and another gets the player cache, and the
                // second is stored inside the first.
                val cacheFactory = g6.e_2()
                cacheFactory.a = service.downloadCache
                val upstreamFactory = g6.e_2()
                upstreamFactory.a = service.playerCache
                val builder = OkHttpClient.Builder()
                builder.b(RequestInterceptor())
                builder.c(StreamDataSource.clientOption)
                builder.d(NetworkHook(23))
                val client = OkHttpClient(builder)
                val httpFactory = h6.a_2(client)
                upstreamFactory.d = f6.o_2(service, httpFactory)
                cacheFactory.d = upstreamFactory
                cacheFactory.c = true
                cacheFactory.e = 2
                val resolver = DataSpecResolver(service)
                return f6.f0_2(cacheFactory, resolver)
            }
            2 -> {
                // runBlocking holds the calling thread until the install id has been read.
                val deviceId = runBlocking { InstallIdStore.getDeviceId(service) }
                val requestBuilder = PlayerRequestBuilder(service, 12)
                val builder = OkHttpClient.Builder()
                builder.b(RequestInterceptor())
                val unit = TimeUnit.SECONDS
                // The client gets two timeouts of 30 and 60 seconds.
                builder.a(30L, unit)
                builder.e(60L, unit)
                val client = OkHttpClient(builder)

                val httpFactory = h6.a_2(client)
                // The map holds x-ellavan-device only when the id is known; with a null id it
                // stays empty and the factory's request properties are left as they were.
                val headers = buildMap<String, String> {
                    if (deviceId != null) {
                        put("x-ellavan-device", deviceId)
                    }
                }
                if (headers.isNotEmpty()) {
                    // Replaces the factory's default request properties with the headers.
                    val requestProperties = httpFactory.a
                    // Clearing and refilling happen under one lock on the properties object, so a
                    // reader that locks on it sees either the old set or the new one.
                    synchronized(requestProperties) {
                        requestProperties.c = null
                        @Suppress("UNCHECKED_CAST")
                        (requestProperties.b as HashMap<String, String>).clear()
                        @Suppress("UNCHECKED_CAST")
                        (requestProperties.b as HashMap<String, String>).putAll(headers)
                    }
                }
                val dataSourceFactory = f6.o_2(service, httpFactory)
                val resolver = RetryDataSourceRequestFactory(requestBuilder, 4)
                return f6.f0_2(dataSourceFactory, resolver)
            }
            3 -> return service.castSessionManager.isConnected
            4 -> {
                return ServiceSessionHelper(service)
            }
            5 -> {
                val scope = service.scope
                return PlaybackTracker(service, scope)
            }
            6 -> {
                return Server(service)
            }
            7 -> {
                val castSessionManager = service.castSessionManager
                return CreateStationTask(service, castSessionManager)
            }
            8 -> {
                val scope = service.scope
                return PlaybackController(service, scope)
            }
            9 -> {
                val player = service.player
                val scope = service.scope
                val database = service.database
                // PlayerController receives a case-3 factory rather than a value, so each
                // invocation reads the current connection state.
                val connectionCheck = MusicServiceFactory(service, 3)
                return PlayerController(player, scope, database, connectionCheck)
            }
            10 -> {
                service.refreshState()
                return Unit
            }
            11 -> {
                service.refreshState()
                return Unit
            }
            12 -> {
                service.refreshState()
                return Unit
            }
            13 -> {
                service.refreshState()
                return Unit
            }
            else -> {
                // The refresh is only launched here, so Unit is returned before it runs.
                service.scope.launch {
                    service.refreshState()
                }
                return Unit
            }
        }
    }
}
