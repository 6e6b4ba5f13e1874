/*
 * Immutable pair of flags, allowed and isChasidish, with value equality: two decisions are equal
 * exactly when both flags match, and hashCode mixes the same two flags so equal decisions hash
 * alike.
 */
package app.artist;

public final class ArtistFilterDecision {
    public final boolean allowed;
    public final boolean isChasidish;

    public ArtistFilterDecision(boolean allowed, boolean isChasidish) {
        this.allowed = allowed;
        this.isChasidish = isChasidish;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!( obj instanceof ArtistFilterDecision)) {
            return false;
        }
        ArtistFilterDecision artistFilterDecision = (ArtistFilterDecision) obj;
        if (this.allowed != artistFilterDecision.allowed) {
            return false;
        }
        return this.isChasidish == artistFilterDecision.isChasidish;
    }

    public int hashCode() {
        // 31 times the first flag's hash plus the second's; for allowed=true, isChasidish=false
        // that is 1231*31 + 1237 = 39398.
        int result = Boolean.hashCode(this.allowed) * 31;
        return Boolean.hashCode(this.isChasidish) + result;
    }

    public String toString() {
        return "ArtistFilterDecision(allowed=" + this.allowed + ", isChasidish=" + this.isChasidish + ")";
    }
}
