package com.talvito.ellavan.utils

/**
 * The content filter settings (`PreferenceKeys.ALLOW_FEMALE_SINGERS`, `BLOCK_VIDEOS`, `BLOCK_EXPLICIT`,
 * `BLOCK_LIVE`; the defaults are the settings' defaults).
 */
data class ContentFilterConfig(
    val allowFemaleSingers: Boolean = true,
    val blockVideos: Boolean = false,
    val blockExplicit: Boolean = false,
    val blockLive: Boolean = false,
) {
    /** The artist block list applies under every setting; only the female entries depend on [allowFemaleSingers]. */
    val filtersEnabled: Boolean get() = true
}

/** The content filter settings in force, read by the code that filters lists without a settings flow at hand. */
object ContentFilterState {
    @Volatile
    @JvmStatic
    var current: ContentFilterConfig = ContentFilterConfig()
}
