/*
 * Collects the preferences DataStore through WrappedFlow2 built with 24 and passes each value to a
 * handler made from the activity. collectLatest cancels a still-running handler when a newer value
 * arrives.
 */
package app.core4

import com.talvito.ellavan.MainActivity
import app.artist.getDataStore2
import app.prefs.WrappedFlow2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class ObserveActivityPreferences(private val activity: MainActivity) {
    public suspend fun observe(scope: CoroutineScope) {
        val data = getDataStore2(activity).data

        val h = WrappedFlow2(data, 24)
        h.collectLatest(androidx.lifecycle.q_2(activity, null, 29) as suspend (Any?) -> Unit)
    }

}
