package app.settings

import android.content.Context
import android.text.format.Formatter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.ui.KitListPreference
import app.ui.KitPreferenceEntry
import app.ui.SettingsGroup
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Storage and cache (route settings/storage; the host is missing from the code, written from its rows): the song
 * cache's limit (`MaxSongCacheSize` in MB, -1 unlimited, which the player's cache
 * takes at start: ProviderFactory case 12) and "clear song cache", which empties the player's cache.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val (maxCacheSize, onMaxCacheSizeChange) = rememberPreference(PreferenceKeys.MaxSongCacheSize, 1024)
    val used = remember { mutableLongStateOf(songCacheSize()) }
    val maxCacheSizeTitle: @Composable () -> Unit = { Text(stringResource(R.string.max_cache_size)) }
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.storage),
            items = listOf(
                {
                    KitListPreference(
                        Modifier, maxCacheSizeTitle, null, maxCacheSize, cacheSizes,
                        { size: Any? -> cacheSizeText(context, size as Int) },
                        { onMaxCacheSizeChange(it as Int) }, true,
                    )
                },
                {
                    KitPreferenceEntry(
                        Modifier, lambda087, stringResource(R.string.size_used, Formatter.formatShortFileSize(context, used.longValue)),
                        null, null,
                        {
                            scope.launch {
                                withContext(Dispatchers.IO) { clearSongCache() }
                                used.longValue = songCacheSize()
                            }
                        },
                        true,
                    )
                },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.storage), navController, scrollBehavior)
}

/** The song cache limits offered, in MB; -1 keeps everything. */
private val cacheSizes = listOf(128, 256, 512, 1024, 2048, 4096, 8192, -1)

private fun cacheSizeText(context: Context, size: Int): String =
    if (size == -1) context.getString(R.string.unlimited) else Formatter.formatShortFileSize(context, size * 1024 * 1024L)

private fun songCacheSize(): Long = MusicService.running?.playerCache?.cacheSpace ?: 0L

private fun clearSongCache() {
    val cache = MusicService.running?.playerCache ?: return
    cache.keys.toList().forEach { cache.removeResource(it) }
}
