package app.genre;

import hashing.HashUtils;

/**
 * Three search flags with value equality; toString reports the class as EllavanSearchOptions.
 */
public final class SearchOptions {
    public final boolean allowFemale;
    public final boolean blockVideos;
    public final boolean hideExplicit;

    public SearchOptions(boolean allowFemale, boolean blockVideos, boolean hideExplicit) {
        this.allowFemale = allowFemale;
        this.blockVideos = blockVideos;
        this.hideExplicit = hideExplicit;
    }

    /** The first filter the catalog requests carry (`allowFemale`); callers read the pair as primary and secondary. */
    public final boolean getPrimaryFilter() {
        return allowFemale;
    }

    /** The second filter the catalog requests carry (`blockVideos`). */
    public final boolean getSecondaryFilter() {
        return blockVideos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SearchOptions))
            return false;

        SearchOptions other = (SearchOptions)obj;
        if (allowFemale != other.allowFemale)
            return false;

        if (blockVideos != other.blockVideos)
            return false;

        // All three flags must match for equality.
        return hideExplicit == other.hideExplicit;
    }

    @Override
    public final int hashCode() {
        // Order of the flags matters to the hash, so swapping them changes it.
        int result = HashUtils.combine(Boolean.hashCode(allowFemale) * 31, 31, blockVideos);
        return Boolean.hashCode(hideExplicit) + result;
    }

    @Override
    public final String toString() {
        return
            "EllavanSearchOptions(allowFemale=" + allowFemale +
            ", blockVideos=" + blockVideos +
            ", hideExplicit=" + hideExplicit +
            ")";
    }
}
