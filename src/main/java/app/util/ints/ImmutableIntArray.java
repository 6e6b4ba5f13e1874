/*
 * Wraps an int array as a value with element-wise equality, an array-style hash and a bracketed
 * text form. The constructor keeps the passed array rather than copying it, so the size is fixed
 * at construction but later writes to that array show through.
 */
package app.util.ints;

import androidx.glance.appwidget.protobuf.c1_2;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * Shared instance for the empty case, with size 0.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] values) {
        this.values = values;
        this.size = values.length;
    }

    public static ImmutableIntArray of(int first) {
        return new ImmutableIntArray(new int[]{ first });
    }

    public final int get(int index) {
        c1_2.m(index, size);
        return values[index];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray other = (ImmutableIntArray)obj;
        if (size != other.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (get(i) != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // This is the same formula as Arrays.hashCode(int[]): {1, 2} gives 31*(31*1 + 1) + 2 =
            // 994, and an empty array hashes to 1.
            result = 31 * result + Integer.hashCode(values[i]);
        }
        return result;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "[]";
        }
        // Five characters per element is only the starting capacity; longer numbers just make the
        // builder grow.
        StringBuilder builder = new StringBuilder(size * 5);
        builder.append('[');
        builder.append(values[0]);
        for (int i = 1; i < size; i++) {
            builder.append(", ");
            builder.append(values[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
