/*
 * Builds each object that AppComponent hands out, chosen by an integer index. get switches on
 * providerIndex, takes the application Context from the component's ApplicationContextModule, and
 * gets collaborators by calling get on the component's other Provider fields and casting the
 * untyped result. Construction therefore chains across indices: case 9 (LibraryRepository) pulls
 * the providers at indices 10, 11, 12 and 13, and cases 11 and 12 pull index 10. Several consumers
 * receive AppDatabase through a DoubleCheck.lazy wrapper, which defers case 2 and the opening of
 * song.db until they first use it.
 */
package app.core4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.room.Room
import androidx.room.RoomDatabase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.db.InternalDatabase
import com.talvito.ellavan.offline.SubsetClient
import com.talvito.ellavan.search.SearchService
import com.talvito.ellavan.sync.ContentFilterSyncService
import com.talvito.ellavan.sync.ContentReportRepository
import com.talvito.ellavan.sync.UserPreferencesRepository
import com.talvito.ellavan.utils.DeviceIdGenerator

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import app.artist.NetworkConnectivity
import app.artist.SyncUtils
import app.artist.dataStore
import app.artist.getPreference
import app.corpus.SubsetCacheManager
import app.corpus.SubsetRepository
import app.database.migration.AppDatabase
import app.database.migration.VersionRanges
import app.library.LibraryRepository
import app.library.LyricsRepository
import app.genre.MusicRepository
import app.prefs.PreferenceKeys
import app.status.DownloadStatusStore
import app.status.FeedRepository
import app.status.StatusFetchService
import app.status.StatusSaver
import app.status.StatusSeenStore
import app.storage.StorageManager
import app.di.entry.syncDataStore

/**
 * The component supplies the Context and all collaborators; providerIndex fixes which branch get
 * runs for the life of this instance.
 */
class ProviderFactory(
    val component: AppComponent,
    val providerIndex: Int
) : Provider<Any> {
    /**
     * Every call runs the chosen branch again, so a branch that calls a constructor returns a new
     * object each time; any reuse comes from how the component wraps this provider.
     * Preconditions.checkNotNullFromProvides throws NullPointerException on null and otherwise
     * returns its argument unchanged.
     */
    override fun get(): Any {
        return when (providerIndex) {
            0 -> {
                // The result of these calls is returned after the null check; AppComponent
                // declares it as the CoroutineScope at index 0.
                Preconditions.checkNotNullFromProvides(mi.h0_2.c(je.u8_2.G(mi.h0_2.f(), mi.t0_2.a)))
            }

            1 -> {
                // Wrapping the database in DoubleCheck.lazy means constructing SyncUtils does not
                // build song.db. The first get on the wrapper builds it, and later gets return
                // that same value.
                SyncUtils(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    DoubleCheck.lazy<AppDatabase>(component.databaseProvider)
                )
            }

            2 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                val database = try {
                    // The first attempt registers the eight VersionRanges migrations and forces
                    // the database open with openHelper.writableDatabase. Room otherwise opens
                    // lazily on the first query, so without that call a migration failure would
                    // throw later, outside this try, and the fallback would never run.
                    Room.databaseBuilder(context, InternalDatabase::class.java, "song.db")
                        .addMigrations(
                            VersionRanges.migration1,
                            VersionRanges.migration2,
                            VersionRanges.migration3,
                            VersionRanges.migration4,
                            VersionRanges.migration5,
                            VersionRanges.migration6,
                            VersionRanges.migration7,
                            VersionRanges.migration8
                        )
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        .enableMultiInstanceInvalidation()
                        .build()
                        .also { it.openHelper.writableDatabase }
                } catch (e: Exception) {
                    // Opening with migrations failed: retry, letting Room recreate the schema
                    Room.databaseBuilder(context, InternalDatabase::class.java, "song.db")
                        .fallbackToDestructiveMigration(true)
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        .build()
                }
                // Any Exception from the first attempt, not only a migration error, selects the
                // fallback. That build has no migrations, no multi-instance invalidation and no
                // forced open, so its own failures surface on first use rather than here.
                Preconditions.checkNotNullFromProvides(AppDatabase(database))
            }

            3 -> {
                SubsetCacheManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    component.offlineStoreProvider.get() as SubsetClient
                )
            }

            4 -> {
                SubsetClient()
            }

            5 -> {
                Preconditions.checkNotNullFromProvides(
                    NetworkConnectivity(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            component.appModule
                        )
                    )
                )
            }

            6 -> {
                // SearchService (case 7) and SubsetRepository (case 8) are built from nothing but
                // a Context, so this chain ends after them.
                MusicRepository(
                    component.searchHistoryProvider.get() as SearchService,
                    component.searchSourceProvider.get() as SubsetRepository,
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.appModule
                    )
                )
            }

            7 -> {
                SearchService()
            }

            8 -> {
                SubsetRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.appModule
                    )
                )
            }

            9 -> {
                // The database is passed lazily, but indices 10, 11, 12 and 13 are fetched at
                // once. The two SimpleCache arguments come download cache first and player cache
                // second, the reverse of StorageManager in case 21.
                LibraryRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    DoubleCheck.lazy<AppDatabase>(component.databaseProvider),
                    component.exoDatabaseProvider.get() as DatabaseProvider,
                    component.downloadCacheProvider.get() as SimpleCache,
                    component.playerCacheProvider.get() as SimpleCache,
                    component.lyricsStoreProvider.get() as LyricsRepository
                )
            }

            10 -> {
                // StandaloneDatabaseProvider keeps media3's cache index in SQLite; both
                // SimpleCache branches take their DatabaseProvider from this index.
                Preconditions.checkNotNullFromProvides(
                    StandaloneDatabaseProvider(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            component.appModule
                        )
                    ) as DatabaseProvider
                )
            }

            11 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                val databaseProvider = DoubleCheck.lazy<DatabaseProvider>(component.exoDatabaseProvider)
                // NoOpCacheEvictor means media3 never evicts downloads; content stays until it is
                // removed explicitly. media3 allows one SimpleCache per directory at a time and
                // throws IllegalStateException for a second, so this branch must not run again
                // while the first instance is open.
                Preconditions.checkNotNullFromProvides(
                    SimpleCache(
                        context.filesDir.resolve("download"),
                        NoOpCacheEvictor(),
                        databaseProvider.get() as DatabaseProvider
                    )
                )
            }

            12 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                val databaseProvider = DoubleCheck.lazy<DatabaseProvider>(component.exoDatabaseProvider)
                // Cache size in MB; -1 keeps everything
                val maxCacheSize = getPreference(context.dataStore, PreferenceKeys.MaxSongCacheSize) as Int? ?: 1024
                // A stored 2048 gives 2048 * 1024 = 2,097,152 as an Int, then times 1024L gives
                // 2,147,483,648 bytes as a Long, one more than Int.MAX_VALUE, so the Long last
                // factor keeps it from overflowing. An absent preference gives 1024 MB, or
                // 1,073,741,824 bytes. The preference is read once, when this branch runs.
                val cacheEvictor: CacheEvictor =
                    if (maxCacheSize == -1) NoOpCacheEvictor() else LeastRecentlyUsedCacheEvictor(maxCacheSize * 1024 * 1024L)
                // filesDir/exoplayer is a separate directory from the download cache, so the two
                // SimpleCache instances never share a folder.
                Preconditions.checkNotNullFromProvides(
                    SimpleCache(
                        context.filesDir.resolve("exoplayer"),
                        cacheEvictor,
                        databaseProvider.get() as DatabaseProvider
                    )
                )
            }

            13 -> {
                LyricsRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.appModule
                    ),
                    DoubleCheck.lazy<AppDatabase>(component.databaseProvider)
                )
            }

            14 -> {
                // UserPreferencesRepository's own construction pulls Firestore, both DataStores,
                // UserAuthManager and DeviceIdGenerator, so this one get can run cases 15 to 20.
                Preconditions.checkNotNullFromProvides(
                    ContentFilterSyncService(
                        component.userPreferencesRepositoryProvider.get() as UserPreferencesRepository,
                        component.authManagerProvider.get() as UserAuthManager
                    )
                )
            }

            15 -> {
                // Index 17 reads Context.syncDataStore and index 18 reads Context.dataStore. Both
                // have the same type, so swapping them would still compile.
                Preconditions.checkNotNullFromProvides(
                    UserPreferencesRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                        component.firestoreProvider.get() as FirebaseFirestore,
                        component.syncDataStoreProvider.get() as DataStore<Preferences>,
                        component.mainDataStoreProvider.get() as DataStore<Preferences>,
                        component.authManagerProvider.get() as UserAuthManager,
                        component.deviceIdGeneratorProvider.get() as DeviceIdGenerator
                    )
                )
            }

            16 -> {
                // getInstance returns the default FirebaseApp's Firestore and throws
                // IllegalStateException if that app has not been initialised.
                Preconditions.checkNotNullFromProvides(FirebaseFirestore.getInstance())
            }

            17 -> {
                Preconditions.checkNotNullFromProvides(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.appModule
                    ).syncDataStore
                )
            }

            18 -> {
                Preconditions.checkNotNullFromProvides(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule).dataStore
                )
            }

            19 -> {
                Preconditions.checkNotNullFromProvides(
                    UserAuthManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            component.appModule
                        )
                    )
                )
            }

            20 -> {
                // Shares the sync DataStore from index 17 with UserPreferencesRepository.
                Preconditions.checkNotNullFromProvides(
                    DeviceIdGenerator(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                        component.syncDataStoreProvider.get() as DataStore<Preferences>
                    )
                )
            }

            21 -> {
                // StorageManager gets AppDatabase directly rather than lazily, so building it
                // requires case 2 to have built and opened song.db.
                StorageManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    component.databaseProvider.get() as AppDatabase,
                    component.playerCacheProvider.get() as SimpleCache,
                    component.downloadCacheProvider.get() as SimpleCache
                )
            }

            22 -> {
                WebViewGoogleAuthManager(
                    component.firebaseAuthProvider.get() as FirebaseAuth
                )
            }

            23 -> {
                // The default FirebaseAuth is shared by WebViewGoogleAuthManager (case 22) and
                // ContentReportRepository (case 27) through index 23.
                Preconditions.checkNotNullFromProvides(FirebaseAuth.getInstance())
            }

            24 -> {
                StatusSaver(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    component.prefsStoreProvider.get() as DownloadStatusStore
                )
            }

            25 -> {
                DownloadStatusStore(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.appModule
                    )
                )
            }

            26 -> {
                // Like StorageManager, ArtistRepository takes the database directly, so song.db is
                // opened when it is built.
                app.artist.ArtistRepository(
                    component.databaseProvider.get() as AppDatabase
                )
            }

            27 -> {
                ContentReportRepository(
                    component.firestoreProvider.get() as FirebaseFirestore,
                    component.firebaseAuthProvider.get() as FirebaseAuth
                )
            }

            28 -> {
                FeedRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
                    component.localStoreProvider.get() as StatusFetchService
                )
            }

            29 -> {
                StatusFetchService(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                )
            }

            else -> {
                // An index without a case ends here, with the index itself as the error message.
                throw AssertionError(providerIndex)
            }
        }
    }
}
