/*
 * Checks the content-filter sync end to end. UserAuthManager starts signed out and refuses both
 * sign-in routes, and a manual sync fails until signInForTest makes user-1 current. After that,
 * the filter keys written to one device's main DataStore are uploaded into the contentFilters map
 * of users/user-1, and a second device with fresh stores pulls them back. Both devices share the
 * FirebaseAuth and FirebaseFirestore singletons, which outlive each test, so tearDown has to reset
 * them.
 */
package com.talvito.ellavan.sync

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.PreferenceKeys
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.utils.DeviceIdGenerator
import com.talvito.ellavan.utils.await
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content-filter sync over the Firebase stand-ins: signed out by default, the app's own
 * sign-in refused, a test's sign-in accepted; a manual sync puts the filters into the in-memory
 * document store, and a second device takes them from there.
 */
@RunWith(RobolectricTestRunner::class)
class ContentFilterSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * SupervisorJob keeps one failing DataStore child from cancelling the scope that the other
     * stores share, and Dispatchers.IO runs their file reads and writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Each name gives its own preferences_pb file under filesDir; DataStore refuses two active
     * instances on one file, so each device and role needs a distinct name.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) {
        File(context.filesDir, "test-$name.preferences_pb")
    }

    /**
     * Returns the service together with its main store, so the test can write filters into that
     * device's settings and read the restored ones back. The sync store is handed to both the
     * repository and DeviceIdGenerator.
     */
    private fun device(name: String): Pair<ContentFilterSyncService, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
        val syncStore = store("$name-sync")
        val mainStore = store("$name-main")
        val authManager = UserAuthManager(context)
        val repository = UserPreferencesRepository(context, firestore, syncStore, mainStore, authManager, DeviceIdGenerator(context, syncStore))
        return ContentFilterSyncService(repository, authManager) to mainStore
    }

    @After
    fun tearDown() {
        // Signing out and clearing the documents keeps the next test from starting signed in or
        // seeing this test's account document.
        auth.signOut()
        firestore.clearForTest()
    }

    @Test
    fun signedOutByDefaultAndAppSignInRefused() = runBlocking {
        val authManager = UserAuthManager(context)
        assertFalse(authManager.isUserSignedIn())
        assertEquals(AuthState.SignedOut, authManager.authStateFlow.first())
        // Both sign-in routes report failure through their Result instead of throwing, and the
        // check after them shows the state is still signed out.
        assertTrue(authManager.signInWithGoogle("token").isFailure)
        assertTrue(WebViewGoogleAuthManager(auth).signInAnonymously().isFailure)
        assertFalse(authManager.isUserSignedIn())
    }

    @Test
    fun manualSyncUploadsAndASecondDeviceRestores() = runBlocking {
        val (first, firstMain) = device("a")
        first.performManualSync()
        // With no user signed in, the sync ends in an error state rather than throwing.
        assertTrue(first.syncState.value.isError())

        auth.signInForTest(FirebaseUser("user-1", "user@example.org"))
        firstMain.edit {
            it[PreferenceKeys.ALLOW_FEMALE_SINGERS] = false
            it[PreferenceKeys.BLOCK_VIDEOS] = true
        }
        first.performManualSync()
        assertEquals(SyncState.SUCCESS, first.syncState.value)
        assertTrue(first.syncStatusFlow.first() is SyncStatus.SYNCED)
        // The document key is the uid given to signInForTest, and await suspends until the Task
        // completes.
        val account = firestore.collection("users").document("user-1").get().await()
        @Suppress("UNCHECKED_CAST")
        val filters = account.get("contentFilters") as Map<String, Any?>
        assertEquals(false, filters["allowFemaleSingers"])
        assertEquals(true, filters["blockVideos"])
        println("sync: account document holds $filters")

        val (second, secondMain) = device("b")
        // Device b's main store is empty before this sync. Afterwards it holds both filter values
        // and the signed-in user's email under restoredEmail.
        second.performManualSync()
        assertEquals(SyncState.SUCCESS, second.syncState.value)
        val restored = secondMain.data.first()
        assertEquals(true, restored[PreferenceKeys.BLOCK_VIDEOS])
        assertEquals(false, restored[PreferenceKeys.ALLOW_FEMALE_SINGERS])
        assertEquals("user@example.org", restored[PreferenceKeys.restoredEmail])
    }
}
