package app.core4

import android.content.Context
import android.util.LruCache

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import app.artist.NetworkConnectivity
import app.codec.StreamClientPool
import app.codec.client.AlternateStreamClient
import app.codec.client.DefaultStreamClient
import app.codec.client.StreamClients

// AppComponent's createImageLoader, kept here (pending) until StreamClientPool and its clients are
// built; SwitchingProvider (case 28, also pending) is its only caller. It goes back into
// AppComponent as a member when they compile.
    /**
     * Builds a new pool on every call; nothing here keeps or reuses it. Client order follows the
     * array: primary, default, secondary, alternate.
     */
    fun AppComponent.createImageLoader(): StreamClientPool {
        val context: Context =
            ApplicationContextModule_ProvideContextFactory.provideContext(appModule)
        val networkConnectivity = networkConnectivityProvider.get() as NetworkConnectivity
        val pool = StreamClientPool(0)
        pool.context = context
        pool.networkConnectivity = networkConnectivity
        pool.clients = je.q8_2.E(
            arrayOf(
                StreamClients.PRIMARY,
                DefaultStreamClient.INSTANCE,
                StreamClients.SECONDARY,
                AlternateStreamClient.INSTANCE
            )
        )
        // The LruCache holds at most three entries. The oldest one is dropped on the fourth
        // insert.
        pool.cache = LruCache(3)
        return pool
    }
