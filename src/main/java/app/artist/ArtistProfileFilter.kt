package app.artist

import app.prefs.ArtistProfile

/**
 * Whether a catalog item credited to the artists [ids] is filtered out of the home sections: an artist of the
 * ArtistCache set; with female singers not allowed, an artist whose profile ([profileOf]) is female; an artist whose
 * profile is not approved or not active. Artists with no profile are filtered only by the set.
 */
fun isFilteredOut(ids: List<String>, allowFemaleSingers: Boolean, profileOf: (String) -> ArtistProfile?): Boolean {
    if (ids.any { it in ArtistCache.artists }) return true
    val profiles = ids.mapNotNull(profileOf)
    if (!allowFemaleSingers && profiles.any { it.isFemale == true }) return true
    return profiles.any { it.isApproved == false || it.isActive == false }
}
