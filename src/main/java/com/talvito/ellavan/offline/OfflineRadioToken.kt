/*
 * Serializable holder for five radio-token settings nested in a single object.
 */
package com.talvito.ellavan.offline

import kotlinx.serialization.Serializable

object OfflineRadioToken {
    /**
     * Only seed has a default, so only it may be absent when decoding.
     */
    @Serializable data class Parts(
        val kind: String,
        val seed: String? = null,
        val allowFemale: Boolean,
        val blockVideos: Boolean,
        val offset: Int,
    )
}
