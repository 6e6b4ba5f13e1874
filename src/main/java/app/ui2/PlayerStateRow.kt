package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.artist.PlayerState
import com.talvito.ellavan.R
import lowered.Fm

/**
 * A row telling the player's state, in the lowered form ComposeSwitchLambda kind 14 calls it (state, onClick, modifier,
 * composer, changed); missing from the code, written from that call: while the player is ready with a song it shows
 * "Now playing", and a tap runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerStateRow(state: PlayerState, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    Fm.run(composer) {
        if (state.isReady) {
            Row((modifier ?: Modifier).clickable(onClick = onClick).padding(16.dp)) {
                Text(stringResource(R.string.now_playing))
            }
        }
    }
