// androidx.compose.runtime.Composer.Companion: a = Composer.Empty, the marker of a slot nothing was remembered in.
package androidx.compose.runtime

object p_2 {
    @JvmField val a: Any = Composer.Empty
}
