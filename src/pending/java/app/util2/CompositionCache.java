/*
 * Single shared LruCache sized 20 keyed by URL; a null URL returns null without reading the cache.
 */
package app.util2;

import lru.LruCache;

public final class CompositionCache {
  public final com.airbnb.lottie.b_2 getComposition(String url) {
    if (url == null) {
      return null;
    }
    return (com.airbnb.lottie.b_2) this.cache.get(url);
  }

  public static final CompositionCache instance = new CompositionCache();
  public final LruCache cache = new LruCache(20);
}
