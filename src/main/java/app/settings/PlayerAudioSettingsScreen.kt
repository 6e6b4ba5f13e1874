package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.input.LambdaDispatcher
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.ui.SettingsGroup
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService

/**
 * Player and audio settings (route settings/player; the host is missing from the code, written from its rows): the
 * code's player rows, SettingsToggleLambda kinds 2 and 6-12, each over its stored setting. Audio normalization is the
 * key the player service follows (SettingsObserver).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerAudioSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.player_and_audio),
            items = listOf(
                { PlayerRow(2, MusicService.AudioNormalizationKey, true) },
                { PlayerRow(6, AudioOffloadKey, false) },
                { PlayerRow(7, SeekExtraSecondsKey, false) },
                { PlayerRow(8, PersistentQueueKey, true) },
                { PlayerRow(9, AutoLoadMoreKey, true) },
                { PlayerRow(10, DisableLoadMoreWhenRepeatAllKey, false) },
                { PlayerRow(11, AutoDownloadOnLikeKey, false) },
                { PlayerRow(12, AutoSkipNextOnErrorKey, false) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.player_and_audio), navController, scrollBehavior)
}

@Composable
private fun PlayerRow(kind: Int, key: Preferences.Key<Boolean>, defaultValue: Boolean) {
    val preference = rememberPreference(key, defaultValue)
    // The code's own row: its setter is the preference's (LambdaDispatcher kind 1, as MutableState.component2 hands out).
    val onChange = remember(preference) { LambdaDispatcher(preference, 1) }
    (SettingsToggleLambda(preference.state.value, onChange, kind) as (Composer, Int) -> Any?)(currentComposer, 0)
}
