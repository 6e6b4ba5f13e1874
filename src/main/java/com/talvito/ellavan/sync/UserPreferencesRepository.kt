/*
 * Moves the content filters between the local main settings store and the account document in
 * Firestore, and keeps the sync bookkeeping in the separate sync store. uploadFilters reads the
 * local flags through FILTER_KEYS and writes them to the user and device documents.
 * applyRemoteFilters writes the account flags back into the local store. Both end with markSynced,
 * which stamps last_sync_time. fetchRemoteFilters and uploadFilters need a signed-in user and
 * throw without one.
 */
package com.talvito.ellavan.sync

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings.PreferenceKeys
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.utils.DeviceIdGenerator
import com.talvito.ellavan.utils.await
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The content filters of the main settings store, kept in the signed-in account's document
 * (`users/<uid>`, field `contentFilters`) with one document per device under it
 * (`users/<uid>/devices/<device id>`). The sync's own state (enabled, last sync) lives in the
 * sync store.
 */
class UserPreferencesRepository(
    private val context: Context,
    private val firestore: FirebaseFirestore,
    private val syncDataStore: DataStore<Preferences>,
    private val mainDataStore: DataStore<Preferences>,
    val authManager: UserAuthManager,
    private val deviceIdGenerator: DeviceIdGenerator,
) {
    val lastSyncTimeKey: Preferences.Key<Long> = longPreferencesKey("last_sync_time")
    val syncEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("sync_enabled")

    val syncStatusFlow: Flow<SyncStatus> = SyncStatusFlow(syncDataStore.data, this)
    val lastSyncTimeFlow: Flow<Long> = LastSyncTimeFlow(syncDataStore.data, this)

    suspend fun setSyncEnabled(enabled: Boolean) {
        syncDataStore.edit { it[syncEnabledKey] = enabled }
    }

    /**
     * Reads the first value of lastSyncTimeFlow; ContentFilterSyncService treats 0 as never
     * synced.
     */
    suspend fun lastSyncTimeValue(): Long = lastSyncTimeFlow.first()

    /**
     * With no stored value, sync counts as on; only setSyncEnabled(false) turns it off.
     */
    suspend fun isSyncEnabled(): Boolean = syncDataStore.data.first()[syncEnabledKey] ?: true

    /** The filters the account holds, null when it holds none. */
    suspend fun fetchRemoteFilters(): Map<String, Boolean>? {
        val uid = requireUser()
        val snapshot = firestore.collection(USERS).document(uid).get().await()
        @Suppress("UNCHECKED_CAST")
        val filters = snapshot.get(CONTENT_FILTERS) as? Map<String, Any?> ?: return null
        // Only Boolean entries are kept; for example, {blockVideos: true, note: "x"} yields
        // {blockVideos=true}. A field holding no Booleans gives an empty map, not null.
        return filters.mapNotNull { (name, value) -> (value as? Boolean)?.let { name to it } }.toMap()
    }

    /** Writes this device's filters to the account and records the device. */
    suspend fun uploadFilters() {
        val uid = requireUser()
        val filters = localFilters()
        val now = Date()
        val user = firestore.collection(USERS).document(uid)
        // Merge leaves the document's other fields in place; updatedAt and the device's lastSeen
        // share the same now.time.
        user.set(mapOf(CONTENT_FILTERS to filters, "updatedAt" to now.time), SetOptions.merge()).await()
        // The device document is keyed by DeviceIdGenerator's id, which is made and stored on its
        // first call.
        user.collection(DEVICES).document(deviceIdGenerator.getDeviceId()).set(
            mapOf(
                "manufacturer" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "osVersion" to Build.VERSION.RELEASE,
                "sdkVersion" to Build.VERSION.SDK_INT,
                "appVersion" to appVersion(),
                "lastSeen" to now.time,
                CONTENT_FILTERS to filters,
            ),
            SetOptions.merge(),
        ).await()
        // The sync time is written only after both writes complete. A failed await throws before
        // this line, so a failed upload stays unmarked.
        markSynced(now.time)
    }

    /** Puts the account's filters into the main settings store and marks them restored. */
    suspend fun applyRemoteFilters(filters: Map<String, Boolean>) {
        // Only names present in filters are written; a local flag the account lacks keeps its
        // value.
        mainDataStore.edit { prefs ->
            FILTER_KEYS.forEach { (name, key) -> filters[name]?.let { prefs[key] = it } }
            prefs[PreferenceKeys.autoRestored] = true
            // restoredEmail is set only when the auth manager has an email.
            authManager.currentUserEmail?.let { prefs[PreferenceKeys.restoredEmail] = it }
        }
        markSynced(System.currentTimeMillis())
    }

    private suspend fun markSynced(time: Long) {
        syncDataStore.edit { it[lastSyncTimeKey] = time }
    }

    private suspend fun localFilters(): Map<String, Boolean> {
        val prefs = mainDataStore.data.first()
        // Unset preferences are left out, so an install that never set a flag uploads a partial
        // map.
        return FILTER_KEYS.mapNotNull { (name, key) -> prefs[key]?.let { name to it } }.toMap()
    }

    /**
     * The IllegalStateException reaches performManualSync, which catches it as an ERROR state.
     */
    private fun requireUser(): String = authManager.currentUserId ?: throw IllegalStateException("Not signed in")

    /**
     * A thrown lookup or a null version name both yield the empty string.
     */
    private fun appVersion(): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""

    private companion object {
        const val USERS = "users"
        const val DEVICES = "devices"
        const val CONTENT_FILTERS = "contentFilters"

        /** The synced settings, by their name in the account document. */
        val FILTER_KEYS = listOf(
            "filtersEnabled" to PreferenceKeys.ENABLED,
            "allowFemaleSingers" to PreferenceKeys.ALLOW_FEMALE_SINGERS,
            "blockVideos" to PreferenceKeys.BLOCK_VIDEOS,
            "blockPodcasts" to PreferenceKeys.PODCASTS_DISABLED,
            "blockExplicit" to PreferenceKeys.BLOCK_EXPLICIT,
            "blockLive" to PreferenceKeys.BLOCK_LIVE,
        )
    }
}
