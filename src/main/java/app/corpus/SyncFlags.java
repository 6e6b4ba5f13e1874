package app.corpus;

/**
 * Mutable pair of flags, enabled and active, both false by default.
 */
public final class SyncFlags {
    public boolean enabled;
    public boolean active;
}
