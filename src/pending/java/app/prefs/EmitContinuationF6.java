/*
 * Holds the owning LibraryScope, the resumed result and the label of a suspended
 * LibraryScope.reload call, and resumes it through the static method.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF6 extends ContinuationImpl {
    public int label;
    public final LibraryScope owner;
    public Object result;

    public EmitContinuationF6(LibraryScope libraryScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit is set on label, reload is called with owner, false and this frame.
        return LibraryScope.reload(this.owner, false, this);
    }
}
