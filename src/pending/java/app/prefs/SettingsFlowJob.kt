package app.prefs

import app.settings.SortMode
import app.constants.ViewMode2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Cases, re-run for every new upstream value:
//   0 — emits the rows sorted by creation date, descending; the value is the Boolean flag
//   1 — emits the items since ViewMode2.ALL_TIME, limited by the value read as a number (50 if it isn't one)
internal class SettingsFlowJob(private val caseIndex: Int, private val owner: PlayerController) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            // value must be a Boolean here; any other type throws ClassCastException.
            0 -> collector.emitAll(
                owner.database.getSorted(
                    sortedMode = SortMode.CREATE_DATE,
                    descending = true,
                    includeLocal = (value as Boolean),
                )
            )

            else -> {
                // value must be a String; a non-numeric string such as "abc" falls back to 50,
                // while "120" gives 120.
                val limit = (value as String)
                    .toIntOrNull()
                    ?: 50
                // The limit is applied again on each emitted list, so no list longer than limit
                // reaches the collector.
                collector.emitAll(
                    owner.database.getFlowSince(ViewMode2.ALL_TIME.toTimestamp(), limit)
                        .map { it.take(limit) }
                )
            }
        }
    }
}
