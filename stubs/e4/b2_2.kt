// e4.b2_2 -> androidx.core.view.WindowInsetsControllerCompat's implementation for API 35 and up (through x8.b0_2)
package e4

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

class b2_2(window: Window, keyboardController: SoftwareKeyboardControllerCompat) : x8.b0_2(window, keyboardController)
