package player

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/**
 * The cast screen's line while no receiver is found yet (app.player2.CastScreen), in the lowered form that
 * app.actions.PlayerActionLambdas kind 11 (its restart lambda, beside the cast icon of kind 12) calls.
 */
fun SearchingIndicator(composer: Composer, changed: Int) = lowered.Fm.run(composer) {
    Text(stringResource(R.string.cast_searching_devices), Modifier.padding(16.dp))
}
