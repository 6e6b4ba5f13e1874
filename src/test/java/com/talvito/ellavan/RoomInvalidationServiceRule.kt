package com.talvito.ellavan

import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.room.MultiInstanceInvalidationService
import app.artist.dataStore
import app.settings.PreferenceKeys
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's database enables Room's multi-instance invalidation, which binds Room's own service; Robolectric binds
 * no service by itself (it answers with a null component, which Room rejects), so this registers the real service's
 * binder before the window that opens the database starts (order it before the activity's rule; MusicServiceBindingRule,
 * whose service opens the database as it is created, registers it too). It also stores the
 * onboarding as done (setup complete), so that the window opens on the main screen; OnboardingTest passes false. With
 * [whitelistSynced] it stores the content whitelist's version as the stand-in's (a user whose list is stored): the
 * window's start sync then downloads the list only while the table is empty, and leaves a test's own rows.
 */
class RoomInvalidationServiceRule(private val onboardingDone: Boolean = true, private val whitelistSynced: Boolean = true) : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        registerRoomInvalidationService(app)
        runBlocking { app.dataStore.edit { if (onboardingDone) it[PreferenceKeys.setupComplete] = true else it.remove(PreferenceKeys.setupComplete) } }
        if (whitelistSynced) runBlocking { app.dataStore.edit { it[PreferenceKeys.WHITELIST_VERSION] = standin.server.StandInCatalog.WHITELIST_VERSION } }
    }
}

@OptIn(androidx.room.ExperimentalRoomApi::class)
fun registerRoomInvalidationService(app: android.app.Application) {
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    val binder = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get().onBind(intent)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
}
