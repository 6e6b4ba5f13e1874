package app.prefs

/**
 * What the home screen knows of an artist for the content filter (HomeViewModel2 caches them under
 * PreferenceKeys.ARTIST_PROFILES as "id|name|approved|listed|female|verified|active"): a null flag is unknown.
 */
data class ArtistProfile(
    val id: String,
    val name: String,
    val isApproved: Boolean?,
    val isListed: Boolean?,
    val isFemale: Boolean?,
    val isVerified: Boolean?,
    val isActive: Boolean?,
)
