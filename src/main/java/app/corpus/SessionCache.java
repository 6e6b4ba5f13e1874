package app.corpus;

import java.util.WeakHashMap;

/**
 * Holds one process-wide WeakHashMap whose entries drop once their key is no longer strongly
 * reachable.
 */
public abstract class SessionCache {
    public static final WeakHashMap sessionCache = new WeakHashMap();
}
