/*
 * Adapts a receiver into a one-argument function chosen by kind. Kind 0 runs the receiver's
 * suspending fetch with the argument as its continuation, and any other kind passes the argument
 * to an ObjectList's accept and returns Unit.
 */
package app.net

import app.element.ListElement
import app.net.HttpResponse
import app.list.ObjectList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SuspendAction(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> {
                val result = (receiver as HttpResponse).fetch(p as Continuation<Any?>)
                // a call that finished without suspending is reported as Unit
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                (receiver as ObjectList).accept(p as ListElement)
                Unit
            }
        }
}
