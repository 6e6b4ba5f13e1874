package com.talvito.ellavan

import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import androidx.datastore.preferences.core.edit
import app.core4.AppComponent
import app.core4.BottomNavMigration
import app.settings.PreferenceKeys
import com.google.firebase.firestore.FirebaseFirestore
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.sync.ContentFilterSyncService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's start under Robolectric, through the real BaseApplication (the manifest names App):
 * the singleton component is built, BaseApplication fills App's fields from it, and App.onCreate's
 * start-up work runs: the bottom-navigation migration marks itself done in the settings store.
 * Prints what it saw, so `-Dtest=AppStartTest` doubles as the start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {
    @Test
    fun appStartsAndRunsItsStartUpWork() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.generatedComponent() as AppComponent
        println("start: Application ${app.javaClass.name}, component ${component.javaClass.name}")
        println("start: appScope ${app.appScope}, subsets ${app.subsetCacheManager.javaClass.simpleName}, offline syncer ${app.offlineSubsetSyncer.javaClass.simpleName}")

        // The singleton bindings are built once and shared.
        assertSame(component.firestoreProvider.get(), component.firestoreProvider.get())
        assertSame(FirebaseFirestore.getInstance(), component.firestoreProvider.get())
        assertTrue(component.authManagerProvider.get() is UserAuthManager)
        assertTrue(component.contentFilterSyncServiceProvider.get() is ContentFilterSyncService)
        assertSame(app.subsetCacheManager, component.offlineRepositoryProvider.get())

        // BottomNavMigration sets its flag whether or not it rewrote anything.
        val migrated = withTimeout(10_000) {
            app.dataStore.data.first { it[PreferenceKeys.bottomNavMigratedKey] == true }
        }
        println("start: bottom navigation migrated, items = ${migrated[PreferenceKeys.bottomNavItemsKey] ?: "(default)"}")
    }

    /** A stored tab list holding the retired "artists" tab loses it (blank entries too); one holding only it gets the default tabs. */
    @Test
    fun bottomNavMigrationDropsTheArtistsTab() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        withTimeout(10_000) { app.dataStore.data.first { it[PreferenceKeys.bottomNavMigratedKey] == true } }
        val legacy = app.getSharedPreferences("legacy", 0)
        for ((stored, expected) in listOf("home, artists,,library" to "home,library", "artists" to "home,search,library")) {
            app.dataStore.edit { it[PreferenceKeys.bottomNavItemsKey] = stored; it[PreferenceKeys.bottomNavMigratedKey] = false }
            BottomNavMigration(app, legacy).invoke(this)
            val prefs = app.dataStore.data.first()
            assertEquals(expected, prefs[PreferenceKeys.bottomNavItemsKey])
            assertEquals(true, prefs[PreferenceKeys.bottomNavMigratedKey])
        }
    }
}
