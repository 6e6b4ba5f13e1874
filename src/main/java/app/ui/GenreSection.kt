/*
 * Draws an optional title over genre chips laid out in a wrapping grid of two per row, inside a
 * full-width padded column. Each chip's click and long-click callbacks receive that chip's genre
 * string. A top spacer of chipSpacing dp comes first unless the caller suppresses it.
 */
@file:JvmName("GenreSection")
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import e3.v

val edgePadding = 16f

/**
 * Equal to edgePadding, so the optional top spacer is 16 dp tall.
 */
val chipSpacing = edgePadding

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showGenres(
    list: ArrayList<String>,
    onGenreClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    onGenreLongClick: ((String) -> Unit)? = null,
    hideTopSpacer: Boolean,
) {
    // The passed modifier is not applied; the section always fills the width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // Leaving the spacer out lets this section sit flush under content above it.
        if (!hideTopSpacer) {
            Spacer(modifier = Modifier.height(chipSpacing.dp))
        }

        // The title and its 16 dp gap appear together; a null title drops both.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 4.dp),
                fontWeight = FontWeight.v,
                style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // With at most two chips per row, five genres give three rows of 2, 2 and 1, with 10 dp
        // between chips in both directions.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 2,
        ) {
            // An empty list leaves the row empty, but the title and spacers still show.
            list.forEach { genre ->

                GenreChip(
                    text = genre,
                    modifier = Modifier,
                    onClick = { onGenreClick(genre) },
                    onLongClick = onGenreLongClick?.let { callback -> { callback(genre) } },
                )
            }
        }
    }
}
