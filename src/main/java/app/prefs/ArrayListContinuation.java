/*
 * Saves an ArrayList, the owning EvveVelViewModel, the resumed result and the label for a
 * suspended EvveVelViewModel.filterReleases call.
 */
package app.prefs;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayListContinuation extends ContinuationImpl {
    public ArrayList list;
    public final EvveVelViewModel owner;
    public Object result;
    public int label;

    public ArrayListContinuation(EvveVelViewModel evveVelViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = evveVelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming ORs the sign bit into label, keeps its lower bits, and calls the static
        // filterReleases with owner, null and this frame.
        return EvveVelViewModel.filterReleases(this.owner, null, this);
    }
}
