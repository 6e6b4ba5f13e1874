// androidx.navigation.NavArgumentBuilder (k8.h_2; a = its argument fields: a.d = type, a.b = nullable; a(v) = defaultValue)
package k8

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder

/** The field holder the callers write through (`builder.a.d = type`). */
class NavArgumentFields(private val builder: NavArgumentBuilder) {
    var d: NavType<*>
        get() = builder.type
        set(value) { builder.type = value }
    var b: Boolean
        get() = builder.nullable
        set(value) { builder.nullable = value }
}

val NavArgumentBuilder.a: NavArgumentFields get() = NavArgumentFields(this)

/** a(value) = defaultValue = value. */
fun NavArgumentBuilder.a(value: Any?) {
    defaultValue = value
}
