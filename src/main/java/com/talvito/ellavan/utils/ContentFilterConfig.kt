package com.talvito.ellavan.utils

/**
 * The content filter the user chose (settings, synced per device): whether female singers are
 * allowed, and whether videos, explicit, live content and podcasts are blocked. The first four flags
 * are the preferences' order (`PreferenceMapper` mode 26 builds it from them); [filtersEnabled]
 * switches the personal artist filter as a whole, [femalePasscodeHash] guards turning female
 * singers back on.
 */
data class ContentFilterConfig(
    val allowFemaleSingers: Boolean = true,
    val blockVideos: Boolean = false,
    val blockExplicit: Boolean = false,
    val blockLive: Boolean = false,
    val filtersEnabled: Boolean = true,
    val blockPodcasts: Boolean = false,
    val femalePasscodeHash: String? = null,
)
