package com.talvito.ellavan.utils

/**
 * One document of the content whitelist (the store's `whitelist` collection), as its kept serializer
 * ([app.artist.ContentWhitelistDocSerializer]) reads it: the artist's id (or [artistId]) and name (or [artistName]),
 * its flags and its picture. Every field may be absent; the serializer hands in which ones it read as a mask.
 */
class ContentWhitelistDoc(
    val id: String = "",
    val artistId: String? = null,
    val name: String? = null,
    val artistName: String? = null,
    val isFemale: Boolean? = null,
    val isChasid: Boolean? = null,
    val isGenZ: Boolean? = null,
    val isKids: Boolean? = null,
    val isKidZone: Boolean? = null,
    val isAmerican: Boolean? = null,
    val isFamous: Boolean? = null,
    val isDJ: Boolean? = null,
    val isGroup: Boolean? = null,
    val thumbnail: String? = null,
) {
    /** The serializer's form: bit i of [seen] is set when element i was read; an unread id stays "". */
    constructor(
        seen: Int, id: String?, artistId: String?, name: String?, artistName: String?, isFemale: Boolean?, isChasid: Boolean?,
        isGenZ: Boolean?, isKids: Boolean?, isKidZone: Boolean?, isAmerican: Boolean?, isFamous: Boolean?, isDJ: Boolean?,
        isGroup: Boolean?, thumbnail: String?,
    ) : this(
        if (seen and 1 != 0 && id != null) id else "", artistId, name, artistName, isFemale, isChasid, isGenZ, isKids,
        isKidZone, isAmerican, isFamous, isDJ, isGroup, thumbnail,
    )
}
