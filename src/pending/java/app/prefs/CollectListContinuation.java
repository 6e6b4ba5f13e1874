/*
 * Holds the suspended state of SettingsRepository.emit. Besides the owner, result and label, it
 * keeps a pi.i_2 channel, a list, an index, a count and a done flag as fields that outlive the
 * suspension.
 */
package app.prefs;

import app.settings.SettingsRepository;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectListContinuation extends ContinuationImpl {
    public pi.i_2 channel;
    public int count;
    public boolean done;
    public int index;
    public List items;
    public int label;
    public final SettingsRepository owner;
    public Object result;

    public CollectListContinuation(SettingsRepository settingsRepository, Continuation continuation) {
        super(continuation);
        this.owner = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming sets the sign bit of label and re-enters emit with null and this frame.
        return this.owner.emit(null, this);
    }
}
