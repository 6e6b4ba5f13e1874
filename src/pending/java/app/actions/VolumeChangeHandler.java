package app.actions;

import androidx.compose.runtime.State;

import base.Result;
import kotlin.Unit;
import cast.VolumeState;
import flow.MutableValueFlow;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import media.PlayerImpl;
import service.CastHandler;
import app.cast.PlayerViewModel;
import util.ResultHelpers;

import org.dalratia.sender_sdk.CastingDevice;

/**
 * Callbacks that depend on whether casting is active ([state] is `true`).
 *
 * Variant 0 takes a `Float` volume: while casting, the volume is clamped to
 * `[0, 1]`, stored and forwarded to [CastingDevice.changeVolume], logging any
 * failure; otherwise it is stored as the local player volume.
 * The other variant takes a `Throwable` and, when not casting, toggles
 * whether the local player plays when ready.
 *
 * @param player player whose service and local player are used
 * @param state whether casting is active
 */
public final class VolumeChangeHandler implements Function1 {
    /**
     * 0 expects a Float volume; any other value ignores its argument and toggles play-when-ready.
     */
    public final int $$arity;
    public final PlayerViewModel player;
    public final State state;

    public VolumeChangeHandler(final PlayerViewModel player, final State state, final int arity) {
        this.$$arity = arity;
        this.player = player;
        this.state = state;
    }

    @Override
    public Object invoke(final Object p1) {
        switch (this.$$arity) {
            case 0: {
                PlayerViewModel player = this.player;
                State state = this.state;
                Float volume = (Float) p1;
                float floatValue = volume;
                Unit unit = Unit.INSTANCE;
                // state must hold a Boolean; true sends the volume to the cast device, false
                // applies it to the local player.
                if ((Boolean) state.getValue()) {
                    CastHandler castHandler = player.service.castHandler;
                    VolumeState volumeState = castHandler.volumeState;
                    // Clamps to [0, 1] before storing; for example 1.4 becomes 1.0 and -0.2
                    // becomes 0.0.
                    double clamped = androidx.glance.appwidget.protobuf.c1_2.w(floatValue, 0.0, 1.0);
                    MutableValueFlow volumeFlow = (MutableValueFlow) volumeState.volume;
                    Double boxed = clamped;
                    // The clamped value is stored before the device call, so the stored volume
                    // changes even if changeVolume fails.
                    volumeFlow.updateState(null, boxed);
                    volumeState.changed = true;
                    Object result;
                    try {
                        CastingDevice device = castHandler.castingDevice;
                        // With no casting device, only the stored state changes, and this counts
                        // as success.
                        if (device != null) {
                            device.changeVolume(clamped);
                        }
                        result = unit;
                    } catch (Throwable t) {
                        result = ResultHelpers.createFailure(t);
                    }
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        Logger.logError("DalraTia SDK call", error);
                    }
                } else {
                    MutableValueFlow playerVolume = player.service.playerVolume;
                    // The local path stores the volume without clamping.
                    playerVolume.updateState(null, volume);
                }
                return unit;
            }
            default: {
                if (!(Boolean) this.state.getValue()) {
                    PlayerImpl localPlayer = (PlayerImpl) this.player.player;
                    // Must run on the player's application thread; verifyApplicationThread checks
                    // this before the toggle.
                    localPlayer.verifyApplicationThread();
                    localPlayer.setPlayWhenReady(!localPlayer.playWhenReady);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
