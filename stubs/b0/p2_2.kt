// b0.p2_2 -> androidx.compose.foundation.layout.WindowInsetsHolder.Companion (w = its viewMap, the holders by view).
package b0

import java.util.WeakHashMap

/**
 * The library keeps its map of insets holders by view private; the code only reads the field (into a local it
 * never uses), so this is a map of its own that nothing fills.
 */
object p2_2 {
    @JvmField val w: WeakHashMap<Any, Any> = WeakHashMap()
}
