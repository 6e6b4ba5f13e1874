package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lowered.Fm

/**
 * A list section's title line, in its lowered form as ComposeBlock kind 10 calls it: (flags, changed, default mask,
 * composer, title, modifier); a null modifier is the plain one.
 */
fun sectionTitle(flags: Int, changed: Int, mask: Int, composer: Composer, title: String, modifier: Modifier?) = Fm.run(composer) {
    Text(title, (modifier ?: Modifier).padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
}

/** [sectionTitle] under the name ComposeSwitchLambda kinds 5 and 21 call it by. */
fun SectionTitle(flags: Int, changed: Int, mask: Int, composer: Composer, title: String, modifier: Modifier?) =
    sectionTitle(flags, changed, mask, composer, title, modifier)
