package app.prefs

import app.search.PlayerEventHandler
import app.settings.SettingsRepository
import com.talvito.ellavan.utils.ContentFilterState

class FilterStateCollector(
    private val kind: Int,
    private val block: suspend () -> Unit,
) {
    // Kind 0 hands every content filter state change to the block; any other kind runs the block once.
    suspend fun run() {
        when (kind) {
            0 -> {
                val filterStates = ContentFilterState.state
                // Collection suspends for as long as the filter state keeps emitting, so run only
                // returns once that flow completes.
                val completion = pi.m_2.k(WrappedFlow2(filterStates, 15))
                val ref = kotlin.jvm.internal.w_2()
                completion.collect(SettingsRepository(10, ref, PlayerEventHandler(block)))
            }

            else -> block()
        }
    }
}
