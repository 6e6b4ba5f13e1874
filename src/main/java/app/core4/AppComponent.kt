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
import app.core2.ObjectHolder
import app.core3.ComposeErrorHelper
import app.dispatch.RetainedComponentBuilder

/**
 * Every provider field is built through ComposeErrorHelper.switchingProvider with an index that
 * picks the branch in ProviderFactory.get. The indices passed here must match that table exactly.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
class AppComponent(
    @JvmField
    val appModule: ApplicationContextModule
) : SingletonComponentBase() {
    val self = this

    // returns the application CoroutineScope
    @JvmField
    val mediaCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 0)
    // returns database instance
    @JvmField
    val databaseProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 2)
    // returns instance of SyncUtils
    @JvmField
    val connectivityHelperProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 1)
    // returns instance of SubsetCacheManager
    @JvmField
    val offlineRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 3)
    // returns instance of SubsetClient
    @JvmField
    val offlineStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 4)
    // returns instance of NetworkConnectivity
    @JvmField
    val networkConnectivityProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 5)
    // returns instance of SearchService
    @JvmField
    val searchHistoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 7)
    // returns instance of SubsetRepository
    @JvmField
    val searchSourceProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 8)
    // returns instance of MusicRepository
    @JvmField
    val searchEngineProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 6)
    // returns the ExoPlayer DatabaseProvider
    @JvmField
    val exoDatabaseProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 10)
    // returns the download SimpleCache
    @JvmField
    val downloadCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 11)
    // returns the player SimpleCache
    @JvmField
    val playerCacheProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 12)
    // returns instance of LyricsRepository
    @JvmField
    val lyricsStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 13)
    // returns instance of LibraryRepository
    @JvmField
    val libraryRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 9)
    // FirebaseFirestore
    @JvmField
    val firestoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 16)
    // sync DataStore<Preferences>
    @JvmField
    val syncDataStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 17)
    // main DataStore<Preferences>
    @JvmField
    val mainDataStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 18)
    // UserAuthManager
    @JvmField
    val authManagerProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 19)
    // DeviceIdGenerator
    @JvmField
    val deviceIdGeneratorProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 20)
    // UserPreferencesRepository
    @JvmField
    val userPreferencesRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 15)
    // ContentFilterSyncService
    @JvmField
    val contentFilterSyncServiceProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 14)
    // StorageManager
    @JvmField
    val contentRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 21)
    // FirebaseAuth
    @JvmField
    val firebaseAuthProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 23)
    // WebViewGoogleAuthManager
    @JvmField
    val webViewGoogleAuthProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 22)
    // DownloadStatusStore
    @JvmField
    val prefsStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 25)
    // StatusSaver (saved statuses)
    @JvmField
    val prefsRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 24)

    // ArtistRepository
    @JvmField
    val networkStatusRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 26)

    // StatusFetchService
    @JvmField
    val localStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 29)
    // FeedRepository
    @JvmField
    val remoteStoreProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 28)
    // ContentReportRepository
    @JvmField
    val contentReportRepositoryProvider: Provider<*> = ComposeErrorHelper.switchingProvider(this, 27)
    // StartupService (the offline-subset sync App runs after start), built once from SubsetCacheManager
    @JvmField
    val startupServiceProvider: Provider<*> = ComposeErrorHelper.scoped(Provider { StartupService(offlineRepositoryProvider.get() as SubsetCacheManager) })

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
}
