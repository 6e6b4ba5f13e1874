/*
 * Presents the half-open range [start, end) of an int array as a fixed-size List<Integer>. Reads
 * and searches add start to view positions and go straight to the shared array, so writes through
 * set show in every view over that array. subList builds a new view on the same array instead of
 * copying. Size is end - start, and add and remove fall to AbstractList, which throws
 * UnsupportedOperationException.
 */
package app.util.ints;

import androidx.glance.appwidget.protobuf.c1_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * A list backed by a range of an int[].
 */
public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int[] values;
    public final int start;
    public final int end;

    public IntArrayView(int[] values, int start, int end) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final int size() {
        return end - start;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Integer get(int index) {
        c1_2.m(index, size());
        // View position index maps to values[start + index]; with start 2, get(0) reads values[2].
        return values[start + index];
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int value = (Integer)o;
        for (int i = start; i < end; i++) {
            if (values[i] == value) {
                // Positions are relative to the view: over {5, 7, 9, 7} with start 1 and end 4,
                // indexOf(7) is 0 and lastIndexOf(7) is 2.
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int value = (Integer)o;
        for (int i = end - 1; i >= start; i--) {
            if (values[i] == value) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final Integer set(int index, Integer newValue) {
        c1_2.m(index, size());
        index += start;
        int oldValue = values[index];
        // newValue is unboxed here, so setting a null element throws NullPointerException.
        values[index] = newValue;
        return oldValue;
    }

    @Override
    public final List<Integer> subList(int fromIndex, int toIndex) {
        c1_2.p(fromIndex, toIndex, size());
        // An empty range returns the shared empty list rather than a zero-length view.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        // The sub-view bounds are offset by this view's start, so nested views still address the
        // same backing array.
        return new IntArrayView(values, start + fromIndex, start + toIndex);
    }

    @Override
    public final Spliterator<Integer> spliterator() {
        return Spliterators.spliterator(values, start, end, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            // Any other object goes to AbstractList.equals, which compares against other lists
            // element by element.
            return super.equals(obj);
        }
        IntArrayView other = (IntArrayView)obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Two views compare by value over their own ranges, so views at different offsets or
            // on different arrays can still be equal.
            if (values[start + i] != other.values[other.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = start; i < end; i++) {
            // This is the formula List.hashCode specifies for Integer elements, so a view hashes
            // the same as an equal ArrayList.
            result = 31 * result + Integer.hashCode(values[i]);
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[');
        builder.append(values[start]);
        int i = start + 1;
        while (true) {
            if (i >= end) {
                break;
            }
            builder.append(", ");
            builder.append(values[i]);
            i++;
        }
        builder.append(']');
        return builder.toString();
    }
}
