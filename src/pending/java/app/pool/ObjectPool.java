/*
 * Pool whose kind field picks what create() builds for BasePool and how reset() prepares an
 * element it is given. Byte and char arrays come back from reset unchanged, builders are emptied,
 * chunk lists hand their int arrays to IntArrayPool, and int arrays are refilled with -1.
 */
package app.pool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import buffers.ChunkList;
import buffers.IntArrayPool;

public final class ObjectPool extends BasePool {
    // Selects the element type: 0 byte[], 1 StringBuilder, 2 ChunkList, 3 int[], other char[]
    public final int kind;

    /**
     * Capacity goes to BasePool. Kind is not checked, and any value outside 0 to 3 yields a
     * char[2048].
     */
    public ObjectPool(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override // app.pool.BasePool
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new byte[4096];
            case 1:
                return new StringBuilder(128);
            case 2:
                ChunkList chunkList = new ChunkList();
                // A new ChunkList gets an empty chunks list here, which reset later walks and
                // clears.
                chunkList.chunks = new ArrayList();
                return chunkList;
            case 3:
                int[] array = new int[768];
                // Every slot starts at -1, the same value reset restores.
                for (int i = 0; i < 768; i++) {
                    array[i] = -1;
                }
                return array;
            default:
                return new char[2048];
        }
    }

    @Override // app.pool.BasePool
    public Object reset(Object obj) {
        switch (this.kind) {
            case 1:
                StringBuilder sb = (StringBuilder) obj;
                sb.setLength(0);
                return sb;
            case 2:
                ChunkList chunkList = (ChunkList) obj;
                ArrayList arrayList = chunkList.chunks;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each chunk goes back to the shared IntArrayPool before the list is cleared,
                    // so the arrays are returned rather than dropped with the list.
                    IntArrayPool.Instance.recycle((int[]) it.next());
                }
                arrayList.clear();
                return chunkList;
            case 3:
                int[] array = (int[]) obj;
                Arrays.fill(array, 0, array.length, -1);
                return array;
            default:
                return obj;
        }
    }
}
