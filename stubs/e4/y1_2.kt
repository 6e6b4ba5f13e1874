// e4.y1_2 -> androidx.core.view.WindowInsetsControllerCompat's implementation for below API 30 (through x8.b0_2)
package e4

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

class y1_2(window: Window, keyboardController: SoftwareKeyboardControllerCompat) : x8.b0_2(window, keyboardController)
