/*
 * Consumer that forwards each received Intent to the activity's handleIntent, together with the
 * navigator captured at construction.
 */
package app.core4

import android.content.Intent
import androidx.core.util.Consumer
import com.talvito.ellavan.MainActivity

class IntentHandler(
    private val activity: MainActivity,
    private val navigator: k8.y_2
) : Consumer<Intent> {
    override fun accept(value: Intent) {
        activity.handleIntent(value, navigator)
    }
}
