// x0.v3: the drawer's account entry label (the sign-in status text in the status colour the entry picked).
package x0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import lowered.Fm

class v3(private val statusPrimary: Boolean, private val statusSecondary: Boolean, private val text: String, private val color: Long) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Fm.run(composer) {
        Text(text, color = Fm.color(color))
    }
}
