/*
 * Object pool contract; close() only calls dispose(), so try-with-resources releases the pool.
 */
package app.pool;

public interface Pool extends AutoCloseable {
    @Override // java.lang.AutoCloseable
    default void close() {
        dispose();
    }

    void dispose();

    Object obtain();

    void recycle(Object obj);
}
