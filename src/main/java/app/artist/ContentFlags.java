/*
 * Immutable value holding two flags, one for female artist or song content and one for
 * kids-friendly content, with equality and hashing over both fields.
 */
package app.artist;

public final class ContentFlags {
    public final boolean isFemale;
    public final boolean isKids;

    public ContentFlags(boolean isArtistOrSongFemale, boolean isKidsFriendly) {
        this.isFemale = isArtistOrSongFemale;
        this.isKids = isKidsFriendly;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentFlags)) {
            return false;
        }
        ContentFlags contentFlags = (ContentFlags) other;
        return this.isFemale == contentFlags.isFemale && this.isKids == contentFlags.isKids;
    }

    @Override
    public final int hashCode() {
        // Gives 31 × hash(isFemale) + hash(isKids); with Boolean hashes 1231 for true and 1237 for
        // false, (true, false) gives 39398 and (false, true) gives 39578, so swapped flags hash
        // apart.
        return Boolean.hashCode(this.isKids) + (Boolean.hashCode(this.isFemale) * 31);
    }

    @Override
    public final String toString() {
        return "Flags(isFemale=" + this.isFemale + ", isKids=" + this.isKids + ")";
    }
}
