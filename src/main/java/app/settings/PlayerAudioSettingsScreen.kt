package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.ui.KitSwitchRow
import app.ui.SettingsGroup
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService

/**
 * Player and audio settings (route settings/player; the host is missing from the code, written from its rows): the
 * code's player rows are SettingsToggleLambda kinds 2 and 6-12, which wait in src/pending on `app.input.LambdaDispatcher`
 * (their setter's type); meanwhile each row is the kit's switch row over the same singletons (ButtonMapperScreensKt
 * lambda137..189) and descriptions. Audio normalization is the key the player service follows (SettingsObserver).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerAudioSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.player_and_audio),
            items = listOf(
                { PlayerRow(lambda137, null, lambda138, MusicService.AudioNormalizationKey, true) },
                { PlayerRow(lambda176, R.string.audio_offload_description, lambda177, AudioOffloadKey, false) },
                { PlayerRow(lambda178, R.string.seek_seconds_addup_description, lambda179, SeekExtraSecondsKey, false) },
                { PlayerRow(lambda180, R.string.persistent_queue_desc, lambda181, PersistentQueueKey, true) },
                { PlayerRow(lambda182, R.string.auto_load_more_desc, lambda183, AutoLoadMoreKey, true) },
                { PlayerRow(lambda184, R.string.disable_load_more_when_repeat_all_desc, lambda185, DisableLoadMoreWhenRepeatAllKey, false) },
                { PlayerRow(lambda186, R.string.auto_download_on_like_desc, lambda187, AutoDownloadOnLikeKey, false) },
                { PlayerRow(lambda188, R.string.auto_skip_next_on_error_desc, lambda189, AutoSkipNextOnErrorKey, false) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.player_and_audio), navController, scrollBehavior)
}

@Composable
private fun PlayerRow(title: Any?, description: Int?, icon: Any?, key: Preferences.Key<Boolean>, defaultValue: Boolean) {
    val (checked, onCheckedChange) = rememberPreference(key, defaultValue)
    KitSwitchRow(Modifier, title, description?.let { stringResource(it) }, icon, checked, onCheckedChange, true)
}
