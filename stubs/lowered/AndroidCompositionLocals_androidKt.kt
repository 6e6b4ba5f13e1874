// androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (a = LocalConfiguration, b = LocalContext, f = LocalView), for Kotlin callers: Kotlin cannot name a facade class
package lowered

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AndroidCompositionLocals_androidKt {
    val a = LocalConfiguration
    val b = LocalContext
    val f = LocalView
}
