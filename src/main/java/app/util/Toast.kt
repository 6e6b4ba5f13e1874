package app.util

import android.content.Context
import android.widget.Toast

/** Shows [text] as a toast, a long one when [long]. */
fun Context.toast(text: String, long: Boolean = false) {
    Toast.makeText(this, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
