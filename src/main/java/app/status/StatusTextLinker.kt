/*
 * Turns plain text into an AnnotatedString in which web URLs become underlined, coloured links.
 * Each match of Android's WEB_URL pattern gets a Url annotation whose listener is a kind 0
 * StatusActionHandler, so a tap hands the link target to the caller's callback.
 */
package app.status

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

object StatusTextLinker {

    private val schemePattern = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://")

    fun linkify(
        text: String,
        linkColor: Long,
        onLinkClick: (String) -> Unit,
    ): AnnotatedString = buildAnnotatedString {
        // index marks how far the text has been appended. Gaps between matches and the tail after
        // the last match are copied unstyled, so no character is lost or repeated.
        var index = 0
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (start > index) append(text.substring(index, start))

            val raw = text.substring(start, end)
            // URLs found without a scheme are opened as https
            val href = if (raw.contains(schemePattern)) raw else "https://$raw"
            val action = StatusActionHandler(0, onLinkClick, href)
            val link = LinkAnnotation.Url(
                href,
                linkInteractionListener = action,
            )
            withStyle(
                SpanStyle(
                    color = Color(linkColor.toULong()),
                    textDecoration = TextDecoration.Underline,
                ),
            ) { withLink(link) { append(raw) } }
            index = end
        }
        if (index < text.length) append(text.substring(index))
    }
}
