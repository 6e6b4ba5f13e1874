/*
 * Groups a source, an item list, an owner and a label in final fields; the constructor stores each
 * reference as given, so the list stays shared with the caller.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Bundle2 {
    public static final int NONE;
    public final Source source;
    public final List items;
    public final Owner owner;
    public final String label;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Bundle2(Source source, List items, Owner owner, String label) {
        this.source = source;
        this.items = items;
        this.owner = owner;
        this.label = label;
    }
}
