package app.corpus;

import java.util.List;

/**
 * Immutable pair of lists; GroupAliases puts aliases in first and sync names in last.
 */
public final class SyncDiff {
    public final List first;
    public final List last;

    public SyncDiff(List first, List last) {
        this.first = first;
        this.last = last;
    }
}
