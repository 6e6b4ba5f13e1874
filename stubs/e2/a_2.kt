// androidx.compose.ui.hapticfeedback.HapticFeedback (the value of LocalHapticFeedback); a(type) = performHapticFeedback
// with the raw HapticFeedbackType (0 = LongPress). Java reaches a() as e2.A_2Kt.a(feedback, type).
package e2

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias a_2 = HapticFeedback

fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
