package app.artist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.edit as editPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The other ways the code reaches the "settings" DataStore ([dataStore], one instance per process) and
// reads or writes its values. Enum values are stored by name.

fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

@JvmName("getDataStore2Of")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore

fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

@JvmName("getDataStoreOf")
fun Context.getDataStore(): DataStore<Preferences> = dataStore

/** Blocking read; null when the key is absent. */
fun <T> getPreference(store: DataStore<Preferences>, key: Preferences.Key<T>): T? = store.readPreference(key)

/** Blocking read; [defaultValue] when the key is absent. */
fun <T> getPreferenceOrDefault(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T =
    store.readPreference(key, defaultValue)

/** Blocking read; [defaultValue] when the key is absent. */
@JvmName("readPreferenceFrom")
fun <T> readPreference(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T =
    store.readPreference(key, defaultValue)

/** Blocking read; [defaultValue] when the key is absent. */
operator fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, defaultValue: T): T = readPreference(key, defaultValue)

/** Stores [value] under [key]; an enum value is stored by its name, null removes the key. */
@Suppress("UNCHECKED_CAST")
suspend fun writePreferenceSuspend(context: Context, key: Preferences.Key<*>, value: Any?) {
    withContext(Dispatchers.IO) {
        context.dataStore.edit {
            when (value) {
                null -> it.remove(key)
                is Enum<*> -> it[key as Preferences.Key<String>] = value.name
                else -> it[key as Preferences.Key<Any>] = value
            }
        }
    }
}

/** The stored value of [key] as state, [defaultValue] until the first read and while the key is absent. */
@Composable
fun <T> readPreference(key: Preferences.Key<T>, defaultValue: T): State<T> {
    val context = LocalContext.current
    val flow = remember(key) { context.dataStore.data.map { it[key] ?: defaultValue }.distinctUntilChanged() }
    return flow.collectAsState(defaultValue)
}

/**
 * An enum setting as state: reads follow the store (the default while the key is absent or holds a name no
 * constant has); writes store the constant's name.
 */
@Composable
fun <E : Enum<E>> rememberEnumPreference(key: Preferences.Key<String>, defaultValue: E): MutableState<E> {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val flow = remember(key) {
        context.dataStore.data.map { enumPreferenceValue(it[key], defaultValue) }.distinctUntilChanged()
    }
    val state = flow.collectAsState(defaultValue)
    return remember(key) { EnumPreferenceHolder(state, scope, context, key) }
}

private class EnumPreferenceHolder<E : Enum<E>>(
    private val state: State<E>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<E> {
    override var value: E
        get() = state.value
        set(newValue) {
            scope.launchWrite { context.dataStore.edit { it[key] = newValue.name } }
        }

    override fun component1(): E = value
    override fun component2(): (E) -> Unit = { value = it }
}

private fun CoroutineScope.launchWrite(block: suspend () -> Unit) {
    launch { block() }
}

/**
 * The settings helpers under the class names some files call them by (SettingsDataStoreKt,
 * SettingsDataStore, PreferenceStore, DataStoreHelper, PreferenceUtils ...), including the lowered
 * rememberPreference(key, default, composer, changed).
 */
object SettingsDataStoreKt {
    @JvmStatic fun dataStore(context: Context): DataStore<Preferences> = context.dataStore
    @JvmStatic fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
    @JvmStatic fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

    /** Blocking read; [defaultValue] when the key is absent. */
    @JvmStatic fun <T> readPreference(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T =
        store.readPreference(key, defaultValue)

    /** Blocking read; [defaultValue] when the key is absent. */
    @JvmStatic fun <T> readValue(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T =
        store.readPreference(key, defaultValue)

    /** [app.artist.rememberPreference] called from lowered code with its composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T, composer: Composer, changed: Int): PreferenceState<T> {
        var result: PreferenceState<T>? = null
        val content: @Composable () -> Unit = { result = app.artist.rememberPreference(key, defaultValue) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return result!!
    }
}

/** [rememberPreference] called from lowered code with its composer. */
fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T, composer: Composer, changed: Int): PreferenceState<T> =
    SettingsDataStoreKt.rememberPreference(key, defaultValue, composer, changed)

/**
 * [androidx.datastore.preferences.core.edit] with an edit block that is a Java suspend lambda class
 * (a Function2 of the preferences and the continuation).
 */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.edit(transform: Function2<MutablePreferences, *, *>): Preferences =
    editPreferences(transform as suspend (MutablePreferences) -> Unit)
