package app.cast

import androidx.datastore.preferences.core.Preferences
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.FlowCollector

/** Applies the stored player settings (skip silence, loudness normalisation, volume) to the running service as they change. */
object SettingsObserver : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val service = MusicService.running ?: return
        service.setSkipSilence(value[MusicService.SkipSilenceKey] ?: false)
        service.setNormalizeLoudness(value[MusicService.AudioNormalizationKey] ?: true)
        service.setPlayerVolume(value[MusicService.PlayerVolumeKey] ?: service.volume.value)
    }
}
