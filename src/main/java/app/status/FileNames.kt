/*
 * Supplies the timestamp format and the name cleanup used for the paths of saved statuses.
 */
package app.status

import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

internal object FileNames {
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss", Locale.US)
    private val invalidChars = Regex("[\\\\/:*?\"<>|\\n\\r\\t]")

    /**
     * Removes forbidden characters and collapses whitespace, so "a/b  c " becomes "ab c"; a name
     * that ends up blank becomes "Status".
     */
    fun sanitize(name: String): String =
        Pattern.compile("\\s+").matcher(name.replace(invalidChars, "")).replaceAll(" ").trim().ifBlank { "Status" }
}
