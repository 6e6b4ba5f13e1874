/*
 * LoadResult holding one LinkedHashMap of groups; equals, hashCode and toString all defer to that
 * map.
 */
package app.prefs;

import java.util.LinkedHashMap;

public final class LoadedGroups implements LoadResult {
    public final LinkedHashMap groups;

    public LoadedGroups(LinkedHashMap groups) {
        super();
        this.groups = groups;
    }

    @Override
    public boolean equals(Object object) {
        // Map equality ignores entry order, so two LoadedGroups with the same entries in another
        // order are equal.
        if(this != object) {
            return object instanceof LoadedGroups && groups.equals(((LoadedGroups)object).groups);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return groups.hashCode();
    }

    @Override
    public String toString() {
        return "Loaded(groups=" + groups + ")";
    }
}
