package app.settings

import android.text.format.Formatter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.input.LambdaDispatcher
import app.prefs.DEFAULT_MAX_IMAGE_CACHE_SIZE_MB
import app.prefs.DEFAULT_MAX_SONG_CACHE_SIZE_MB
import app.ui.KitPreferenceEntry
import app.ui.SettingsGroup
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Storage and cache (route settings/storage; the host is missing from the code, written from its rows): the code's
 * cache-size pickers (ThemeOptionsContent: id 0 the image cache's limit `MaxImageCacheSizeKey`, id 1 the song cache's
 * `MaxSongCacheSize` in MB, -1 unlimited, which the player's cache takes at start: ProviderFactory case 12), "clear
 * song cache", which empties the player's cache, and the code's "video download path" row (ContentLoader's last kind).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val maxImageCacheSize = rememberPreference(PreferenceKeys.MaxImageCacheSizeKey, DEFAULT_MAX_IMAGE_CACHE_SIZE_MB)
    val maxSongCacheSize = rememberPreference(PreferenceKeys.MaxSongCacheSize, DEFAULT_MAX_SONG_CACHE_SIZE_MB)
    val used = remember { mutableLongStateOf(songCacheSize()) }
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.storage),
            items = listOf(
                { lowered(ThemeOptionsContent(maxImageCacheSize.state.value, LambdaDispatcher(maxImageCacheSize, 1), 0)) },
                { lowered(ThemeOptionsContent(maxSongCacheSize.state.value, LambdaDispatcher(maxSongCacheSize, 1), 1)) },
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
                { lowered(ContentLoader(29)) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.storage), navController, scrollBehavior)
}

/** Runs one of the code's lowered row bodies (a Function2 of the composer and its flags) here. */
@Composable
private fun lowered(body: Any) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Any?)(currentComposer, 0)
}

private fun songCacheSize(): Long = MusicService.running?.playerCache?.cacheSpace ?: 0L

private fun clearSongCache() {
    val cache = MusicService.running?.playerCache ?: return
    cache.keys.toList().forEach { cache.removeResource(it) }
}
