package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvito.ellavan.utils.ContentFilterConfig
import com.talvito.ellavan.utils.ContentFilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Helpers of the ViewModels and list sorts that R8 gathered under this name: a load that follows
 * the content filter, and a null-safe comparison.
 */
object ContentColors {
    /**
     * Runs [block] in the ViewModel's scope on the IO dispatcher with the content filter in force,
     * and again with each new filter (a change cancels a run still going).
     */
    @JvmStatic
    fun launchInLifecycle(viewModel: ViewModel, block: suspend (ContentFilterConfig) -> Unit): Job =
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ContentFilterState.state.collectLatest { block(it) }
        }

    /** Compares two values of which either may be null; null sorts first. */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}
