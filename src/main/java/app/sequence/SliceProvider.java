/*
 * Sequence that also offers drop(count) and take(count), each returning another Sequence.
 */
package app.sequence;

public interface SliceProvider extends Sequence {
    Sequence drop(int count);

    Sequence take(int count);
}
