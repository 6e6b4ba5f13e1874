/*
 * Sequence that stores a source sequence, a flag and a function, and on each iterator() call
 * creates a fresh FlowWrapperIterator given this wrapper.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FlowWrapper implements Sequence {
    public final Sequence source;
    public final boolean enabled;
    public final Function1 transform;

    public FlowWrapper(Sequence sequence, boolean enabled, Function1 function1) {
        this.source = sequence;
        this.enabled = enabled;
        this.transform = function1;
    }

    @Override // app.sequence.Sequence
    public final Iterator iterator() {
        return new FlowWrapperIterator(this);
    }
}
