/*
 * Shared ObjectPool of 4096-byte arrays, built with capacity 128.
 */
package app.pool;

public abstract class Pools {
    public static final ObjectPool ByteArrayPool = new ObjectPool(128, 0);
}
