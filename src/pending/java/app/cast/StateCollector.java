/*
 * FlowCollector that applies one kind of flow value to a PlaybackController, chosen by variant.
 * Variant 0 ignores its Unit value and sets sourceFlag to whether resolvePlaybackSource returns
 * non-null. Variant 1 calls applyVideoSwitch when a Connected state arrives while connectedFlag is
 * true. Variant 2 stores the boolean in autoPlayOverride and switches likewise when it is true and
 * connectedFlag is true. Any other variant stores the string as defaultMode. Each branch returns
 * Unit without suspending.
 */
package app.cast;

import org.dalratia.sender_sdk.DeviceConnectionState;

import app.state.MutableFlagState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
  public final int variant;
  public final PlaybackController controller;

  public StateCollector(PlaybackController playbackController, int i) {
    this.variant = i;
    this.controller = playbackController;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    int i = this.variant;
    PlaybackController playbackController = this.controller;
    switch (i) {
      case 0:
        Unit unit = (Unit) value;
        MutableFlagState mutableFlagState = playbackController.sourceFlag;
        Boolean hasSource = playbackController.resolvePlaybackSource() != null;
        // getClass throws NullPointerException if sourceFlag is null, before updateState runs.
        mutableFlagState.getClass();
        mutableFlagState.updateState(null, hasSource);
        return Unit.INSTANCE;
      case 1:
        DeviceConnectionState deviceConnectionState = (DeviceConnectionState) value;
        MutableFlagState mutableFlagState2 = playbackController.connectedFlag;
        // A state other than Connected, or a false connectedFlag, leaves playback untouched.
        if (deviceConnectionState instanceof DeviceConnectionState.Connected
            && ((Boolean) mutableFlagState2.getValue()).booleanValue()) {
          // connectedFlag is read again, so both reads must see true before the switch runs.
          if (((Boolean) mutableFlagState2.getValue()).booleanValue()) {
            playbackController.applyVideoSwitch();
          }
        }
        return Unit.INSTANCE;
      case 2:
        boolean booleanValue = ((Boolean) value).booleanValue();
        // The override is stored even when it is false, before any switch is considered.
        playbackController.autoPlayOverride = booleanValue;
        if (booleanValue && ((Boolean) playbackController.connectedFlag.getValue()).booleanValue()) {
          if (((Boolean) playbackController.connectedFlag.getValue()).booleanValue()) {
            playbackController.applyVideoSwitch();
          }
        }
        return Unit.INSTANCE;
      default:
        String str = (String) value;
        playbackController.defaultMode = str;
        return Unit.INSTANCE;
    }
  }
}
