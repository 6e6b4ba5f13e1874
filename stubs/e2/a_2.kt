// e2.a_2 -> androidx.compose.ui.hapticfeedback.HapticFeedback (a = performHapticFeedback, the type as its int)
// Kotlin: the typealias and this extension (callers import it). Java: the facade class e2.a_2 holds it as a static.
@file:JvmName("a_2")
package e2

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias a_2 = HapticFeedback

fun HapticFeedback.a(type: Int) = performHapticFeedback(
    HapticFeedbackType::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, type) as HapticFeedbackType
)
