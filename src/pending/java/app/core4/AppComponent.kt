package app.core4

import android.content.Context
import android.util.LruCache

import com.google.common.collect.ImmutableSet

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import dagger.internal.DoubleCheck

import app.corpus.SubsetCacheManager
import artist.StartupService

import app.artist.NetworkConnectivity
import app.codec.StreamClientPool
import app.codec.client.AlternateStreamClient
import app.codec.client.DefaultStreamClient
import app.codec.client.StreamClients
import app.core2.ObjectHolder
import app.core3.ComposeErrorHelper
import app.dispatch.RetainedComponentBuilder

/**
 * Every provider field is built through ComposeErrorHelper.switchingProvider with an index that
 * picks the branch in ProviderFactory.get. The indices passed here must match that table exactly.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
class AppComponent(
    val appModule: ApplicationContextModule
) : SingletonComponentBase() {
    val self = this

    // returns the application CoroutineScope
    val mediaCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 0)
    // returns database instance
    val databaseProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 2)
    // returns instance of SyncUtils
    val connectivityHelperProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 1)
    // returns instance of SubsetCacheManager
    val offlineRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 3)
    // returns instance of SubsetClient
    val offlineStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 4)
    // returns instance of NetworkConnectivity
    val networkConnectivityProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 5)
    // returns instance of SearchService
    val searchHistoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 7)
    // returns instance of SubsetRepository
    val searchSourceProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 8)
    // returns instance of MusicRepository
    val searchEngineProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 6)
    // returns the ExoPlayer DatabaseProvider
    val exoDatabaseProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 10)
    // returns the download SimpleCache
    val downloadCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 11)
    // returns the player SimpleCache
    val playerCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 12)
    // returns instance of LyricsRepository
    val lyricsStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 13)
    // returns instance of LibraryRepository
    val libraryRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 9)
    // FirebaseFirestore
    val firestoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 16)
    // sync DataStore<Preferences>
    val syncDataStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 17)
    // main DataStore<Preferences>
    val mainDataStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 18)
    // UserAuthManager
    val authManagerProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 19)
    // DeviceIdGenerator
    val deviceIdGeneratorProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 20)
    // UserPreferencesRepository
    val userPreferencesRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 15)
    // ContentFilterSyncService
    val contentFilterSyncServiceProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 14)
    // StorageManager
    val contentRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 21)
    // FirebaseAuth
    val firebaseAuthProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 23)
    // WebViewGoogleAuthManager
    val webViewGoogleAuthProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 22)
    // DownloadStatusStore
    val prefsStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 25)
    // StatusSaver (saved statuses)
    val prefsRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 24)

    // ArtistRepository
    val networkStatusRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 26)

    // StatusFetchService
    val localStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 29)
    // FeedRepository
    val remoteStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 28)
    // ContentReportRepository
    val contentReportRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 27)
    // StartupService (the offline-subset sync App runs after start), built once from SubsetCacheManager
    val startupServiceProvider: Provider<*> = DoubleCheck.provider(Provider { StartupService(offlineRepositoryProvider.get() as SubsetCacheManager) })

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return RetainedComponentBuilder(self)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        // The ObjectHolder is created with the value 21, whose meaning is defined in ObjectHolder.
        return ObjectHolder(self, 21)
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Builds a new pool on every call; nothing here keeps or reuses it. Client order follows the
     * array: primary, default, secondary, alternate.
     */
    fun createImageLoader(): StreamClientPool {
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
}
