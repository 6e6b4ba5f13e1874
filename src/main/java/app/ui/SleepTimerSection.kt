/*
 * Draws the saved-status player's header: a full-width column padded below the status bar, with
 * the progress bars over a row of avatar, name, optional time and close button. Content builds the
 * layout as a composable lambda, then runs it with the composer handed in by its lowered caller,
 * so it must be called while that composer is composing. Closing pops the NavController's back
 * stack.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.player.StoryProgressBars
import app.prefs.toImageData
import coil3.compose.AsyncImage
import com.talvito.ellavan.R

/**
 * The saved-status player's header (R8 named it `SleepTimerSection`): a bar per status of the creator (those before
 * [selected] full, the shown one at [progress]), the creator's picture ([avatar]) and name ([label]), the status's
 * time and a close button.
 */
object SleepTimerSection {
    /**
     * A null modifier falls back to the plain Modifier. count sets the number of bars, so zero or
     * a negative count draws none; selected and progress pass to StoryProgressBars unchanged.
     */
    fun Content(
        navController: NavController, label: String, avatar: String, time: String?, count: Int, selected: Int,
        progress: Float, modifier: Modifier?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column((modifier ?: Modifier).fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 6.dp)) {
                StoryProgressBars(0 until count, selected, progress)
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                    // An empty avatar string is turned into null before toImageData, so an empty
                    // path is never handed on as an image source.
                    AsyncImage(
                        model = toImageData(avatar.ifEmpty { null }),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(36.dp).clip(CircleShape),
                    )
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the text column the width left after the avatar, spacer and
                    // button, so the close button stays at the end and a long name ellipsizes on
                    // one line.
                    Column(Modifier.weight(1f)) {
                        Text(label, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // Only a null time hides this line; an empty string still draws an empty
                        // label.
                        if (time != null) {
                            Text(time, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                    // Each tap pops one back stack entry; the Boolean result of popBackStack is
                    // ignored.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(painterResource(R.drawable.close), contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
        // At runtime a @Composable () -> Unit is a function of (Composer, Int), which is what
        // makes this cast work; 0 is passed as its changed bits.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
