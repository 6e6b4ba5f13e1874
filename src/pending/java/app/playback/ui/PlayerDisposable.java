package app.playback.ui;

import androidx.compose.foundation.lazy.layout.u0_2;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import app.cast.PlayerViewModel;

import flows.MutableFlagState;

/**
 * Effect cleanup that disables the controller, optionally resumes playback, and optionally
 * releases the player.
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
            // The controller is disabled first, before the resume check.
            playerviewmodel.connection.controller.enabled = false;
        }
        if (playerviewmodel != null) {
            boolean z = this.$resumeOnDispose;
            boolean zBooleanValue = ((Boolean) ((MutableFlagState) playerviewmodel.state.active).getValue()).booleanValue();
            // Playback resumes only if the caller asked for it and the state still reports active.
            if (z && zBooleanValue) {
                playerviewmodel.connection.controller.resume();
            }
        }
        // Release happens only when requested; a null player is skipped.
        if (!this.$releasePlayer || playerviewmodel == null) {
            return;
        }
        ExoPlayer exoPlayer = playerviewmodel.player;
        if (exoPlayer != null) {
            ((u0_2) exoPlayer).i0();
        }
    }
}
