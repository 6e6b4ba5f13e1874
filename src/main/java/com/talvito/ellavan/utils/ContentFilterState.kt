package com.talvito.ellavan.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The content filter in force, app-wide. The start-up collector (`ContentFilterCollector`) sets
 * [current] from the preferences; ViewModels read [current] to drop answers fetched under an older
 * filter, and collect [state] to reload when it changes.
 */
object ContentFilterState {
    private val mutableState = MutableStateFlow(ContentFilterConfig())

    val state: StateFlow<ContentFilterConfig> = mutableState.asStateFlow()

    var current: ContentFilterConfig
        get() = mutableState.value
        @JvmName("setCurrent\$app_release")
        set(value) {
            mutableState.value = value
        }

    /** Replaces the four preference flags (female singers, videos, explicit, live), keeping the rest. */
    fun updateContentFilters(allowFemaleSingers: Boolean, blockVideos: Boolean, blockExplicit: Boolean, blockLive: Boolean) {
        mutableState.value = mutableState.value.copy(
            allowFemaleSingers = allowFemaleSingers,
            blockVideos = blockVideos,
            blockExplicit = blockExplicit,
            blockLive = blockLive,
        )
    }
}
