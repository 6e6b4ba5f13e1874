/*
 * Holds a key string, the owning LibraryScope, the resumed result and the label for a suspended
 * LibraryScope.loadKey call.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadKeyContinuation extends ContinuationImpl {
    public String key;
    public final LibraryScope owner;
    public Object result;
    public int label;

    public LoadKeyContinuation(LibraryScope libraryScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set on label, then the static loadKey is called with owner, null, false
        // and this frame.
        return LibraryScope.loadKey(this.owner, null, false, this);
    }
}
