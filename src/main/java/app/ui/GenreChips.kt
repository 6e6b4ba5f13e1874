package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction1

/** A genre chip (GenreSection's showGenres): the genre's name; a tap runs [onClick], a long press [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GenreChip(text: String, modifier: Modifier, onClick: () -> Unit, onLongClick: (() -> Unit)?) {
    val shape = RoundedCornerShape(8.dp)
    Surface(shape = shape, color = MaterialTheme.colorScheme.secondaryContainer, modifier = modifier.clip(shape).combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
        Text(text, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
    }
}

/** The genre chip sections in the form GenreListItem calls them (lowered: its composer, changed and defaults last). */
object GenreChips {
    /**
     * A section of genre chips, given as (id, name) pairs, under [title] (none when null; the first section has no top
     * space): GenreSection's showGenres over the names; a chip's tap and long press hand on its id.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun chipRow(
        genres: List<Pair<String, String>>, onGenreClick: (String) -> Unit, modifier: Modifier?, title: String?,
        onSelect: KFunction1<String, Unit>, isFirst: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val ids = genres.associate { (id, name) -> name to id }
            showGenres(
                ArrayList(genres.map { it.second }), { name -> onGenreClick(ids[name] ?: name) }, modifier ?: Modifier, title,
                { name -> onSelect(ids[name] ?: name) }, isFirst,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
