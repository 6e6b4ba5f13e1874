// c0.a_2 -> androidx.compose.foundation.layout.internal.InlineClassHelperKt (a = throwIllegalArgumentException)
package c0

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
