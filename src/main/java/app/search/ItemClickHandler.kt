package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cast.PlayerViewModel
import com.talvito.ellavan.playback.queues.StationQueue
import com.talvito.ellavan.search.EllavanStation

/**
 * One page of the radio tab's stations (missing from the code, written from app.ui2.HomeContent's call
 * `ItemClickHandler(page, playerViewModel)`): up to three stations side by side, each its name; a tap plays the
 * station through the player connection ([StationQueue]).
 */
@Composable
fun ItemClickHandler(page: List<Any?>, player: PlayerViewModel) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        for (item in page) {
            val station = item as EllavanStation
            Text(station.title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f).clickable { player.playQueue(StationQueue(station.id, player.scope)) })
        }
    }
}
