package com.talvito.ellavan

import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.core4.BaseApplication
import app.core4.BottomNavMigration
import app.core4.Logout
import app.core4.AppStartupCoroutine
import app.core4.ObservePreferences
import app.core4.PendingUpdate
import app.artist.UpdateAvailable
import app.artist.UpdateChecker
import app.settings.UpdateOptInKey
import app.core4.ResetToggles
import app.core4.RestoreSyncTimestamp
import app.corpus.SubsetCacheManager
import app.status.StatusSourcesSync
import app.settings.PreferenceKeys
import app.tracking.ActivityTracker
import app.tracking.TrackerInitializer
import artist.StartupService
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The application. BaseApplication (the Hilt base) builds the singleton component and fills
 * [appScope], [subsetCacheManager], [lazyDatabase] and [offlineSubsetSyncer] before this onCreate
 * runs the start-up work.
 */
class App : BaseApplication(), androidx.work.Configuration.Provider {
    /** WorkManager starts on first use with this configuration (Glance redraws the home-screen widget through it). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    lateinit var appScope: CoroutineScope
    lateinit var subsetCacheManager: SubsetCacheManager
    lateinit var lazyDatabase: dagger.Lazy<*>
    lateinit var offlineSubsetSyncer: StartupService

    /** The database, opened on first get(); the same Lazy as [lazyDatabase]. */
    val databaseLazy: dagger.Lazy<*> get() = lazyDatabase

    fun scope(): CoroutineScope = appScope

    /** The settings store's data; reading it first opens the store. */
    fun prefsFlow(): Flow<Preferences> = dataStore.data

    /** Applies the stored app language. */
    suspend fun init() {
        loadLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        val legacyPrefs: SharedPreferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        appScope.launch {
            // The transient toggles are put back before anything reads the preferences.
            ResetToggles(this@App).reset()
            launch(block = BottomNavMigration(this@App, legacyPrefs))
            // Signs a relay-mode account over to the direct connection while it stays signed in.
            launch { ObservePreferences(this@App).observe(this) }
            // Kind 0 starts the preference watchers and init(); kind 1 the delayed subset sync.
            launch(block = AppStartupCoroutine(this@App, 0))
            launch(block = AppStartupCoroutine(this@App, 1))
        }
        @Suppress("UNCHECKED_CAST")
        val restore = appScope.launch(Dispatchers.IO, block = RestoreSyncTimestamp(this, null) as suspend CoroutineScope.() -> Unit)
        // The status sources are synced once the stored ones are back in the cache.
        appScope.launch(Dispatchers.IO) { restore.join(); StatusSourcesSync.sync(this@App) }
        // The events upload: its file and install id, then the session events of the activities.
        appScope.launch(Dispatchers.IO) { TrackerInitializer(this@App).invoke(this) }
        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    companion object {
        /** The update found by the update check and not yet shown; MainActivity takes it. */
        @JvmField
        val updateState = AtomicReference<PendingUpdate?>(null)

        /** Signs the YouTube account out (cookies, stored session). */
        @JvmField
        val accountManager = Logout()

        @JvmStatic
        suspend fun initialize(app: App) = app.init()

        /**
         * The update check as the main window starts, while the About screen's update opt-in is on: a newer release
         * (UpdateChecker's UpdateAvailable) is kept in [updateState] for the window's UpdateNotifier.
         */
        @JvmStatic
        suspend fun checkForUpdate(context: android.content.Context) {
            if (context.dataStore.data.first()[UpdateOptInKey] != true) return
            val result = UpdateChecker.INSTANCE.fetchLatestVersion(false)
            if (result is UpdateAvailable) updateState.set(PendingUpdate(result.latestVersion, result.notes, result.isNightly))
        }

        /**
         * Sets the default locale to the stored app language; nothing changes when none is stored
         * ("SYSTEM_DEFAULT") or the store cannot be read.
         */
        @JvmStatic
        suspend fun loadLocale(app: App) {
            try {
                val preferences = app.dataStore.data.first()
                val languageTag = preferences[PreferenceKeys.appLanguage]
                if (languageTag.isNullOrBlank() || languageTag == "SYSTEM_DEFAULT") return
                locale.LocaleHelper.applyLocale(app, Locale.forLanguageTag(languageTag))
            } catch (e: Exception) {
                android.util.Log.w("App", "Could not apply the app language: ${e.message}")
            }
        }

        /** The stored YouTube cookie could not be read: it is dropped, which signs the account out. */
        @JvmStatic
        fun handleParseFailure(app: App) {
            app.appScope.launch(Dispatchers.IO) {
                app.dataStore.edit { it.remove(PreferenceKeys.COOKIES) }
            }
        }
    }
}
