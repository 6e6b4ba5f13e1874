/*
 * Shares one LruCacheMap instance, built once at class load, as the default.
 */
package app.cast;

public abstract class CacheConfig {
  public static final LruCacheMap defaultConfig = new LruCacheMap(512, 0.75F, true, 1);
}
