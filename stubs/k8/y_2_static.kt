// androidx.navigation.NavHostController (k8.y_2): the typealias, its static helper (R8's navigate$default, defaults folded) and renamed members
package k8

import androidx.navigation.NavController

typealias y_2 = androidx.navigation.NavHostController

/**
 * Static calls written `k8.y_2.c(nav, route)`: Kotlin cannot reach a static member through a typealias of
 * a Kotlin class, so the callers name this holder (Java through tools/jrename.tsv, Kotlin by the token).
 */
object y_2_static {
    /** NavController.navigate(route) with the navOptions and navigator extras left at their defaults. */
    @JvmStatic
    fun c(nav: NavController, route: String) = nav.navigate(route)

    /** The same call written `NavController.navigate(nav, route)` in Java. */
    @JvmStatic
    fun navigate(nav: NavController, route: String) = nav.navigate(route)
}

/** d() = popBackStack(). */
fun NavController.d(): Boolean = popBackStack()

/*
 * The controller's own back-callback update (`f.f(g && a() > 1)`), which the first commit holds as one branch of an
 * app lambda: f = the controller's OnBackPressedCallback, g = its enableOnBackPressedCallback flag,
 * a() = the number of non-graph destinations on the back stack. navigation 2.8.6 keeps the first two private.
 */
private fun NavController.privateField(name: String): Any? =
    NavController::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val NavController.f: androidx.activity.OnBackPressedCallback
    get() = privateField("onBackPressedCallback") as androidx.activity.OnBackPressedCallback

val NavController.g: Boolean
    get() = privateField("enableOnBackPressedCallback") as Boolean

fun NavController.a(): Int = currentBackStack.value.count { it.destination !is androidx.navigation.NavGraph }

/** f(enabled) = isEnabled = enabled. */
fun androidx.activity.OnBackPressedCallback.f(enabled: Boolean) {
    isEnabled = enabled
}

/** NavController.c(nav, route) written as a static of NavController (Kotlin): navigate(route). */
fun NavController.Companion.c(nav: NavController, route: String) = nav.navigate(route)
