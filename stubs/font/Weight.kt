// androidx.compose.ui.text.font.FontWeight.Companion under a made-up name (strong = Bold)
package font

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val strong: FontWeight = FontWeight.Bold
}
