// kotlin.comparisons.ComparisonsKt (app.prefs.Helpers: R8's merged class of library copies; compareNullable = compareValues)
package app.prefs

object Helpers {
    /** compareNullable(a, b) = compareValues(a, b): null sorts first, else a.compareTo(b). */
    @JvmStatic
    fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int = compareValues(first, second)

    /** The ViewModels' filter-following load (app.prefs.ContentColors.launchInLifecycle), for a block that reads no filter. */
    @JvmStatic
    fun launchInLifecycle(viewModel: androidx.lifecycle.ViewModel, block: suspend () -> Unit): kotlinx.coroutines.Job =
        ContentColors.launchInLifecycle(viewModel) { block() }
}
