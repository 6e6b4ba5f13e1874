/*
 * Creates a new ComposeStateHolder on each call, through one shared INSTANCE.
 */
package app.ui.compose

internal class ObjectFactory : () -> Any? {
    override fun invoke(): Any? = ComposeStateHolder()

    companion object {
        val INSTANCE = ObjectFactory()
    }
}
