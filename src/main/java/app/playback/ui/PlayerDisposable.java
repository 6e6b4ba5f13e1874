package app.playback.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import app.cast.PlayerViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Effect cleanup that releases the hold on the cast playback, optionally resumes it, and optionally
 * resumes the local player.
 */
public final class PlayerDisposable implements DisposableEffectResult {
    public final boolean $resumeOnDispose;
    public final boolean $releasePlayer;
    public final PlayerViewModel $this_PlayerDisposableEffect;

    public PlayerDisposable(PlayerViewModel playerviewmodel, boolean z, boolean z2) {
        this.$this_PlayerDisposableEffect = playerviewmodel;
        this.$resumeOnDispose = z;
        this.$releasePlayer = z2;
    }

    @Override
    public final void dispose() {
        PlayerViewModel playerviewmodel = this.$this_PlayerDisposableEffect;
        if (playerviewmodel != null) {
            // The hold is released first, before the resume check.
            playerviewmodel.getService().getCastController().setPlaybackHeld(false);
        }
        if (playerviewmodel != null) {
            boolean z = this.$resumeOnDispose;
            boolean zBooleanValue = ((Boolean) ((StateFlow) playerviewmodel.isCasting()).getValue()).booleanValue();
            // The cast playback resumes only if the caller paused it and the app still casts.
            if (z && zBooleanValue) {
                playerviewmodel.getService().getCastController().resume();
            }
        }
        // The local player resumes only when requested; a null player is skipped.
        if (!this.$releasePlayer || playerviewmodel == null) {
            return;
        }
        ExoPlayer exoPlayer = playerviewmodel.player;
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }
}
