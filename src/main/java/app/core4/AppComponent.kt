/*
 * Assembles the app-wide dependency graph: each Provider field comes from
 * ComposeErrorHelper.switchingProvider with this component and an index. The index matches the
 * ProviderFactory.get case that builds the field's declared type, so the index, not the field
 * name, decides what a field yields. Dependencies reach their collaborators through these same
 * fields, so building one dependency can pull several others in turn. StartupService is the only
 * provider built directly here, with ComposeErrorHelper.scoped around a lambda. The builder
 * overrides hand this same component to the retained-activity and service builders.
 */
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
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import app.corpus.SubsetRepository
import app.status.DownloadStatusStore
import app.status.StatusSaver
import app.status.StatusFetchService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talvito.ellavan.offline.SubsetClient
import com.talvito.ellavan.search.SearchService
import com.talvito.ellavan.utils.DeviceIdGenerator
import kotlinx.coroutines.CoroutineScope
import app.database.migration.AppDatabase
import app.artist.SyncUtils
import app.genre.MusicRepository
import app.library.LibraryRepository
import app.library.LyricsRepository
import app.status.FeedRepository
import app.storage.StorageManager
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.sync.ContentFilterSyncService
import com.talvito.ellavan.sync.ContentReportRepository
import com.talvito.ellavan.sync.UserPreferencesRepository
import artist.StartupService

import app.artist.NetworkConnectivity
import app.core2.ObjectHolder
import app.core3.ComposeErrorHelper
import app.dispatch.RetainedComponentBuilder

/**
 * Indices are not in declaration order; for example, databaseProvider uses 2 and
 * connectivityHelperProvider uses 1. The two SimpleCache fields differ only by index:
 * downloadCacheProvider is 11 (filesDir/download) and playerCacheProvider is 12
 * (filesDir/exoplayer). Swapping such indices compiles, because ProviderFactory returns Any and
 * consumers cast, yet each consumer would get the other cache. The StartupService lambda runs only
 * when get is called, and it then takes its SubsetCacheManager from index 3, which in turn pulls
 * the SubsetClient from index 4.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier")
class AppComponent(
    @JvmField
    val appModule: ApplicationContextModule
) : SingletonComponentBase() {
    /**
     * Alias for this, passed to RetainedComponentBuilder and ObjectHolder so both builders receive
     * this exact component instance.
     */
    val self = this

    // returns the application CoroutineScope
    @JvmField
    val mediaCacheProvider: Provider<CoroutineScope> = ComposeErrorHelper.switchingProvider(this, 0)
    // returns database instance
    @JvmField
    val databaseProvider: Provider<AppDatabase> = ComposeErrorHelper.switchingProvider(this, 2)
    // returns instance of SyncUtils
    @JvmField
    val connectivityHelperProvider: Provider<SyncUtils> = ComposeErrorHelper.switchingProvider(this, 1)
    // returns instance of SubsetCacheManager
    @JvmField
    val offlineRepositoryProvider: Provider<SubsetCacheManager> = ComposeErrorHelper.switchingProvider(this, 3)
    // returns instance of SubsetClient
    @JvmField
    val offlineStoreProvider: Provider<SubsetClient> = ComposeErrorHelper.switchingProvider(this, 4)
    // returns instance of NetworkConnectivity
    @JvmField
    val networkConnectivityProvider: Provider<NetworkConnectivity> = ComposeErrorHelper.switchingProvider(this, 5)
    // returns instance of SearchService
    @JvmField
    val searchHistoryProvider: Provider<SearchService> = ComposeErrorHelper.switchingProvider(this, 7)
    // returns instance of SubsetRepository
    @JvmField
    val searchSourceProvider: Provider<SubsetRepository> = ComposeErrorHelper.switchingProvider(this, 8)
    // returns instance of MusicRepository
    @JvmField
    val searchEngineProvider: Provider<MusicRepository> = ComposeErrorHelper.switchingProvider(this, 6)
    // returns the ExoPlayer DatabaseProvider
    @JvmField
    val exoDatabaseProvider: Provider<DatabaseProvider> = ComposeErrorHelper.switchingProvider(this, 10)
    // returns the download SimpleCache
    @JvmField
    val downloadCacheProvider: Provider<SimpleCache> = ComposeErrorHelper.switchingProvider(this, 11)
    // returns the player SimpleCache
    @JvmField
    val playerCacheProvider: Provider<SimpleCache> = ComposeErrorHelper.switchingProvider(this, 12)
    // returns instance of LyricsRepository
    @JvmField
    val lyricsStoreProvider: Provider<LyricsRepository> = ComposeErrorHelper.switchingProvider(this, 13)
    // returns instance of LibraryRepository
    @JvmField
    val libraryRepositoryProvider: Provider<LibraryRepository> = ComposeErrorHelper.switchingProvider(this, 9)
    // FirebaseFirestore
    @JvmField
    val firestoreProvider: Provider<FirebaseFirestore> = ComposeErrorHelper.switchingProvider(this, 16)
    // sync DataStore<Preferences>
    @JvmField
    val syncDataStoreProvider: Provider<DataStore<Preferences>> = ComposeErrorHelper.switchingProvider(this, 17)
    // main DataStore<Preferences>
    @JvmField
    val mainDataStoreProvider: Provider<DataStore<Preferences>> = ComposeErrorHelper.switchingProvider(this, 18)
    // UserAuthManager
    @JvmField
    val authManagerProvider: Provider<UserAuthManager> = ComposeErrorHelper.switchingProvider(this, 19)
    // DeviceIdGenerator
    @JvmField
    val deviceIdGeneratorProvider: Provider<DeviceIdGenerator> = ComposeErrorHelper.switchingProvider(this, 20)
    // UserPreferencesRepository
    @JvmField
    val userPreferencesRepositoryProvider: Provider<UserPreferencesRepository> = ComposeErrorHelper.switchingProvider(this, 15)
    // ContentFilterSyncService
    @JvmField
    val contentFilterSyncServiceProvider: Provider<ContentFilterSyncService> = ComposeErrorHelper.switchingProvider(this, 14)
    // StorageManager
    @JvmField
    val contentRepositoryProvider: Provider<StorageManager> = ComposeErrorHelper.switchingProvider(this, 21)
    // FirebaseAuth
    @JvmField
    val firebaseAuthProvider: Provider<FirebaseAuth> = ComposeErrorHelper.switchingProvider(this, 23)
    // WebViewGoogleAuthManager
    @JvmField
    val webViewGoogleAuthProvider: Provider<WebViewGoogleAuthManager> = ComposeErrorHelper.switchingProvider(this, 22)
    // DownloadStatusStore
    @JvmField
    val prefsStoreProvider: Provider<DownloadStatusStore> = ComposeErrorHelper.switchingProvider(this, 25)
    // StatusSaver (saved statuses)
    @JvmField
    val prefsRepositoryProvider: Provider<StatusSaver> = ComposeErrorHelper.switchingProvider(this, 24)

    // ArtistRepository
    @JvmField
    val networkStatusRepositoryProvider: Provider<app.artist.ArtistRepository> = ComposeErrorHelper.switchingProvider(this, 26)

    // StatusFetchService
    @JvmField
    val localStoreProvider: Provider<StatusFetchService> = ComposeErrorHelper.switchingProvider(this, 29)
    // FeedRepository
    @JvmField
    val remoteStoreProvider: Provider<FeedRepository> = ComposeErrorHelper.switchingProvider(this, 28)
    // ContentReportRepository
    @JvmField
    val contentReportRepositoryProvider: Provider<ContentReportRepository> = ComposeErrorHelper.switchingProvider(this, 27)
    // StartupService (the offline-subset sync App runs after start), built once from SubsetCacheManager
    @JvmField
    val startupServiceProvider: Provider<*> = ComposeErrorHelper.scoped(Provider { StartupService(offlineRepositoryProvider.get() as SubsetCacheManager) })

    /**
     * The lyrics helper as the view-model cases take it (SwitchingProvider case 28): the component's one
     * LyricsRepository (index 13), so its cache of the lyrics menu's answers is shared.
     */
    fun createImageLoader(): LyricsRepository = lyricsStoreProvider.get()

    /**
     * Each call returns a new RetainedComponentBuilder carrying this component, so no builder
     * state is shared between calls.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return RetainedComponentBuilder(self)
    }

    /**
     * Each call returns a new ObjectHolder holding this component and the fixed argument 21,
     * passed as it stands.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ObjectHolder(self, 21)
    }

    /**
     * The empty immutable set supplies no value for this Hilt option, so whatever the Hilt runtime
     * does for an empty set stays in effect.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }
}
