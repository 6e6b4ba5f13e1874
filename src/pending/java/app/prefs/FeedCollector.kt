/*
 * Collects feedFlow with CacheCleanup given 0 for variant 0; any other variant collects secondFlow
 * with 1.
 */
package app.prefs

class FeedCollector(
    private val variant: Int,
    private val viewModel: CalendarViewModel,
    ) {

    suspend fun run() {
        when (variant) {
            0 -> viewModel.feedFlow.collect(CacheCleanup(viewModel, 0))
            else -> viewModel.secondFlow.collect(CacheCleanup(viewModel, 1))
        }
    }
}
