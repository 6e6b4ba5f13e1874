// f3.v_2 -> androidx.compose.ui.text.input.TextFieldValue (Java `new f3.v_2(text, selection, mask)` goes to create; the selection TextRange as its packed long)
@file:JvmName("v_2")
package f3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias v_2 = TextFieldValue

/** TextFieldValue(text, selection) with its $default mask (bit 0 text, bit 1 selection, bit 2 composition). */
@JvmName("create") fun javaCreate(text: String?, selection: Long, mask: Int): TextFieldValue = TextFieldValue(
    if (mask and 1 != 0 || text == null) "" else text,
    if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
)

// Kotlin callers (`value.a.b`): the field's annotatedString and that string's text.
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.AnnotatedString.b: String get() = text
