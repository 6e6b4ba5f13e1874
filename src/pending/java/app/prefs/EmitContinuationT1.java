/*
 * Keeps the progress of a suspended SettingsRepository.emit call. When resumed, it stores the
 * outcome and re-enters emit with itself as the continuation.
 */
package app.prefs;

import app.settings.SettingsRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationT1 extends ContinuationImpl {
    public int label;
    public final SettingsRepository this$0;
    public Object result;

    public EmitContinuationT1(SettingsRepository settingsRepository, Continuation completion) {
        super(completion);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds the resume flag in the sign bit and keeps the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
