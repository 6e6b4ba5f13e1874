package app.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

/**
 * A header row (round thumbnail, title) in the lowered form ComposeSwitchLambda kind 18 calls it (thumbnailUrl, title,
 * modifier, composer, changed): app.library.TitledHeader.
 */
@Suppress("UNUSED_PARAMETER")
fun TitledHeader(thumbnailUrl: String, title: String, modifier: Modifier, composer: Composer, changed: Int) =
    Fm.run(composer) { app.library.TitledHeader(thumbnailUrl, title, modifier) }
