package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending SettingsRepository.b call.
public final class InvokeSuspendContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SettingsRepository outer;

    public MutableState recomposeScope;

    public InvokeSuspendContinuation(SettingsRepository settingsRepository, Continuation continuation) {
        super(continuation);
        this.outer = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so the same continuation is reused.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because, when resuming, b reads its state from this
        // continuation.
        return this.outer.b(null, this);
    }
}
