/*
 * Singleton sequence with no elements: its iterator is NoElementIterator.Instance. Drop and take
 * ignore the count and return the same singleton, so slicing never allocates.
 */
package app.sequence;

import java.util.Iterator;

import iteration.NoElementIterator;

public final class EmptySequence implements Sequence, SliceProvider {
    public static final EmptySequence Instance = new EmptySequence();

    @Override // app.sequence.SliceProvider
    public final Sequence drop(int count) {
        return Instance;
    }

    @Override // app.sequence.SliceProvider
    public final Sequence take(int count) {
        return Instance;
    }

    @Override // app.sequence.Sequence
    public final Iterator iterator() {
        return NoElementIterator.Instance;
    }
}
