// app.core3.Label -> androidx.compose.material3.TextKt (Text(String) under the made-up name draw; through x0.l9_2.b with the same $default mask)
package app.core3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object Label {
    @JvmStatic fun draw(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: FontWeight?,
                        fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
                        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
                        composer: Composer, changed: Int, changed1: Int, mask: Int) =
        x0.l9_2.b(text, modifier, color, autoSize, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}
