// Interim: h8tree's MainScreenContent replaces this body (the code's own main-screen tree: drawer, scaffold, bottom
// bar, NavHost); until then it shows app.core4.MainWindow, the stand-in tree the app shows today.
package main

import androidx.compose.runtime.Composer
import app.core4.MainWindow
import com.talvito.ellavan.MainActivity

/**
 * The content of the app theme that ComposeBlock kind 16 sets up: MainContentLambda(activity, pureBlack,
 * playerBackground, 0), remembered as a composable lambda. [kind] 0 is the main window.
 */
class MainContentLambda(
    private val activity: MainActivity,
    private val pureBlack: Boolean,
    private val playerBackground: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MainWindow(activity).invoke(composer, changed)
    }
}
