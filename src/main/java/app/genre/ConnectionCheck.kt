package app.genre

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore
import app.settings.PreferenceKeys
import kotlinx.coroutines.flow.first

/**
 * The catalog's search options as the settings hold them now: female singers allowed (default
 * yes), videos blocked and explicit songs hidden (default no). Every catalog request of a ViewModel
 * is made with them; the ViewModel then keeps the answer only while they still match
 * [com.talvito.ellavan.utils.ContentFilterState.current].
 */
object ConnectionCheck {
    suspend fun check(context: Context): SearchOptions = resolve(context)

    suspend fun searchOptions(context: Context): SearchOptions = resolve(context)

    suspend fun load(context: Context): SearchOptions = resolve(context)

    suspend fun get(context: Context): SearchOptions = resolve(context)

    suspend fun resolve(context: Context): SearchOptions = of(context.dataStore.data.first())

    fun of(preferences: Preferences): SearchOptions = SearchOptions(
        preferences[PreferenceKeys.ALLOW_FEMALE_SINGERS] ?: true,
        preferences[PreferenceKeys.BLOCK_VIDEOS] ?: false,
        preferences[PreferenceKeys.HIDE_EXPLICIT] ?: false,
    )
}
