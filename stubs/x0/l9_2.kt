// x0.l9_2 -> androidx.compose.material3.TextKt (b = Text(String), c = Text(AnnotatedString), a = ProvideTextStyle)
package x0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import lowered.Fm

/**
 * The changed and changed1 arguments of b and c are never read; only the mask picks which values
 * fall back to Text's defaults.
 */
object l9_2 {
    // The callers were built against a Text whose $default mask has 18 bits: 0 text, 1 modifier, 2 color, 3 autoSize,
    // 4 fontSize, 5 fontStyle, 6 fontWeight, 7 fontFamily, 8 letterSpacing, 9 textDecoration, 10 textAlign,
    // 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 16 onTextLayout, 17 style; fontStyle and
    // textDecoration were dropped from the call (always default). Material3 1.3's Text has no autoSize: it is not applied.

    internal fun textAlign(v: Any?): TextAlign? = when (v) {
        // Anything other than null, a TextAlign or an Int throws IllegalStateException here,
        // before Text is called.
        null -> null
        is TextAlign -> v
        is Int -> Fm.box(TextAlign::class.java, v)
        else -> error("not a TextAlign: $v")
    }

    /** Text(String) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: FontWeight?,
                     fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
                     softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) = Fm.run(composer) {
        Text(
            text = text,
            modifier = if (Fm.set(mask, 1) || modifier == null) Modifier else modifier,
            color = if (Fm.set(mask, 2)) Color.Unspecified else Fm.color(color),
            fontSize = if (Fm.set(mask, 4)) TextUnit.Unspecified else Fm.textUnit(fontSize),
            fontWeight = if (Fm.set(mask, 6)) null else fontWeight,
            fontFamily = if (Fm.set(mask, 7)) null else fontFamily,
            letterSpacing = if (Fm.set(mask, 8)) TextUnit.Unspecified else Fm.textUnit(letterSpacing),
            textAlign = if (Fm.set(mask, 10)) null else textAlign(textAlign),
            lineHeight = if (Fm.set(mask, 11)) TextUnit.Unspecified else Fm.textUnit(lineHeight),
            overflow = if (Fm.set(mask, 12)) TextOverflow.Clip else Fm.box(TextOverflow::class.java, overflow),
            softWrap = if (Fm.set(mask, 13)) true else softWrap,
            maxLines = if (Fm.set(mask, 14)) Int.MAX_VALUE else maxLines,
            minLines = if (Fm.set(mask, 15)) 1 else minLines,
            onTextLayout = if (Fm.set(mask, 16)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            style = if (Fm.set(mask, 17) || style == null) androidx.compose.material3.LocalTextStyle.current else style)
    }

    /** Text(AnnotatedString); mask bits as for b plus 16 inlineContent, 17 onTextLayout, 18 style */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
                     letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
                     minLines: Int, inlineContent: Map<String, InlineTextContent>?, onTextLayout: Any?, style: TextStyle?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) = Fm.run(composer) {
        // Unlike Material3's Text(AnnotatedString), which takes a fontFamily, c has no fontFamily
        // parameter, so the text always takes the style's family and mask bit 7 is never read.
        Text(
            text = text,
            modifier = if (Fm.set(mask, 1) || modifier == null) Modifier else modifier,
            color = if (Fm.set(mask, 2)) Color.Unspecified else Fm.color(color),
            fontSize = if (Fm.set(mask, 4)) TextUnit.Unspecified else Fm.textUnit(fontSize),
            fontWeight = if (Fm.set(mask, 6)) null else fontWeight,
            letterSpacing = if (Fm.set(mask, 8)) TextUnit.Unspecified else Fm.textUnit(letterSpacing),
            textAlign = if (Fm.set(mask, 10)) null else textAlign(textAlign),
            lineHeight = if (Fm.set(mask, 11)) TextUnit.Unspecified else Fm.textUnit(lineHeight),
            overflow = if (Fm.set(mask, 12)) TextOverflow.Clip else Fm.box(TextOverflow::class.java, overflow),
            softWrap = if (Fm.set(mask, 13)) true else softWrap,
            maxLines = if (Fm.set(mask, 14)) Int.MAX_VALUE else maxLines,
            minLines = if (Fm.set(mask, 15)) 1 else minLines,
            inlineContent = if (Fm.set(mask, 16) || inlineContent == null) mapOf() else inlineContent,
            onTextLayout = if (Fm.set(mask, 17) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            style = if (Fm.set(mask, 18) || style == null) androidx.compose.material3.LocalTextStyle.current else style)
    }

    /** ProvideTextStyle(value, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(value: TextStyle, content: Any, composer: Composer, changed: Int) = Fm.run(composer) {
        ProvideTextStyle(value, content as @Composable () -> Unit)
    }
}
