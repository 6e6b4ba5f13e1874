// app.core3.MenuMetrics -> androidx.compose.material3.MenuKt (density = MenuVerticalMargin in dp, the static the menu's transform-origin callback reads)
package app.core3

object MenuMetrics {
    @JvmField val density: Float = 48f
}
