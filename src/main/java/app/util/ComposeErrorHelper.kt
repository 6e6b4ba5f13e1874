package app.util

import java.text.Collator
import java.util.Locale

/** The collator the library lists sort their titles with. */
object ComposeErrorHelper {
    /**
     * A collator for the default locale with the given strength ([Collator.PRIMARY] is 0: case and
     * accents are ignored, so "abc" and "ÁBC" sort together).
     */
    @JvmStatic
    fun getCollator(strength: Int): Collator = Collator.getInstance(Locale.getDefault()).apply { this.strength = strength }
}
