/*
 * Saves a suspended SettingsRepository.emit call: invokeSuspend records the resumed result, flags
 * label with its sign bit and calls emit again with this frame as its continuation.
 */
package app.cast;

import app.settings.SettingsRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationI extends ContinuationImpl {
  public int label;
  public Object result;
  public final SettingsRepository settings;

  public FlowEmitContinuationI(SettingsRepository settingsRepository, Continuation continuation) {
    super(continuation);
    this.settings = settingsRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.settings.emit(null, this);
  }
}
