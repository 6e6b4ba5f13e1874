package com.talvito.ellavan.utils

import android.content.Context
import app.artist.SetDeviceIdSuspend
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * This installation's id in the sync store: a random UUID made on first use and kept until
 * [regenerateDeviceId]. It names the device's document in the synced account. The store is written by the
 * code's edit block (app.artist.SetDeviceIdSuspend); app.artist.RemoveDeviceIdSuspend deletes the key.
 */
class DeviceIdGenerator(
    private val context: Context,
    private val syncDataStore: DataStore<Preferences>,
) {
    @JvmField
    val deviceIdKey: Preferences.Key<String> = stringPreferencesKey("device_id")

    /** The stored id, null until one is made. */
    val deviceIdFlow: Flow<String?> = syncDataStore.data.map { it[deviceIdKey] }

    /** The stored id, made and stored on first call. */
    suspend fun getDeviceId(): String = syncDataStore.data.first()[deviceIdKey] ?: generateAndStoreDeviceId()

    /** A new id replaces the stored one. */
    suspend fun regenerateDeviceId(): String = generateAndStoreDeviceId()

    suspend fun generateAndStoreDeviceId(): String {
        val id = UUID.randomUUID().toString()
        syncDataStore.edit(SetDeviceIdSuspend(this, id, null) as suspend (MutablePreferences) -> Unit)
        return id
    }
}
