// app.core3.l9_2 -> androidx.compose.material3.TextKt (the renamed Text facade under an app package: the same members as x0.l9_2)
package app.core3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object l9_2 {
    /** Text(String) */
    @JvmStatic fun b(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: FontWeight?,
                     fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
                     softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) =
        x0.l9_2.b(text, modifier, color, autoSize, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    /** Text(AnnotatedString) */
    @JvmStatic fun c(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
                     letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
                     minLines: Int, inlineContent: Map<String, InlineTextContent>?, onTextLayout: Any?, style: TextStyle?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) =
        x0.l9_2.c(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, inlineContent, onTextLayout, style, composer, changed, changed1, mask)

    /** ProvideTextStyle(value, content) */
    @JvmStatic fun a(value: TextStyle, content: Any, composer: Composer, changed: Int) = x0.l9_2.a(value, content, composer, changed)
}
