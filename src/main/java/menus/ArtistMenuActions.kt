package menus

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.talvito.ellavan.R
import ui.ArtistsViewModel

/**
 * The top bar's actions of a page (a composable lambda, `(RowScope, Composer, Int) -> Unit`). Kind 1: the artist
 * page's share button, handing the artist's link to the system share sheet.
 */
class ArtistMenuActions(private val kind: Int, private val viewModel: ArtistsViewModel, private val context: Context) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (kind != 1) error("ArtistMenuActions: no kind $kind")
        val content: @Composable () -> Unit = {
            IconButton(onClick = { share() }) { Icon(painterResource(R.drawable.share), contentDescription = null) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private fun share() {
        val link = viewModel.artistPage.value?.artist?.shareLink ?: "https://music.youtube.com/channel/${viewModel.artistId}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
