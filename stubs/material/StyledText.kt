// androidx.compose.material3.TextKt.Text(String) (Text-fLXpl1I, through x0.l9_2.b with the same $default mask), under a made-up name
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

fun styledText(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: FontWeight?,
               fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
               softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
               composer: Composer, changed: Int, changed1: Int, mask: Int) =
    x0.l9_2.b(text, modifier, color, autoSize, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
