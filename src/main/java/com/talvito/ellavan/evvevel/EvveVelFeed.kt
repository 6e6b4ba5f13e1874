package com.talvito.ellavan.evvevel

import kotlinx.serialization.Serializable as g_2

/** A parsed releases feed: the [generatedAt]/whitelist stamp plus the entries. */
@g_2
data class EvveVelFeed(
    val generatedAt: String? = null,
    val whitelistVersion: String? = null,
    val windowDays: Int = 0,
    val count: Int = 0,
    val releases: List<LatestRelease> = emptyList(),
)
