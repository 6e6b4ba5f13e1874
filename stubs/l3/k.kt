// l3.k -> androidx.compose.ui.text.style.TextAlign (value class over its int; Java `new l3.k(v)` goes to box, boxed for Java locals typed TextAlign)
@file:JvmName("k")
package l3

import androidx.compose.ui.text.style.TextAlign

typealias k = TextAlign

@JvmName("box") fun javaBox(value: Int): TextAlign? =
    TextAlign::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as TextAlign
