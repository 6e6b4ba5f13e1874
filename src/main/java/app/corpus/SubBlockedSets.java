/*
 * Value type holding two sets of blocked names, a global one and a female one, compared by set
 * contents. The fields are typed Object, so readers cast them back to Set, as
 * SearchRepository.containsBlocked does.
 */
package app.corpus;

import java.util.Set;
import org.jetbrains.annotations.NotNull;

public final class SubBlockedSets {
    public final Object globalBlocked;
    public final Object femaleBlocked;

    public SubBlockedSets(Set<String> globalBlocked, Set<String> femaleBlocked) {
        this.globalBlocked = globalBlocked;
        this.femaleBlocked = femaleBlocked;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SubBlockedSets)) {
            return false;
        }
        // The two are equal only when both the global sets and the female sets are equal.
        return this.globalBlocked.equals(((SubBlockedSets)other).globalBlocked) ? this.femaleBlocked.equals(((SubBlockedSets)other).femaleBlocked) : false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the global hash plus the female hash; for example, hashes 2 and 5
        // give 67.
        return this.femaleBlocked.hashCode() + this.globalBlocked.hashCode() * 0x1F;
    }

    @Override
    @NotNull
    public String toString() {
        return "SubBlocked(global=" + this.globalBlocked + ", female=" + this.femaleBlocked + ")";
    }
}
