/*
 * One process-wide untyped ConcurrentHashMap, initially empty, shared through a static field.
 */
package app.artist;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
