/*
 * A zero-argument function whose invoke branches on caseIndex: index 2 returns StateReader.read of
 * the receiver's ScreenModel state, and every other index calls setOpen(false) on the receiver as
 * a Navigator and returns Unit. A receiver of the wrong type for its index makes the cast throw
 * ClassCastException.
 */
package app.ui2

import components.Navigator
import kotlin.jvm.internal.j_2
import model.ScreenModel
import support.StateReader

class ReceiverActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : j_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                (receiver as Navigator).setOpen(false)
                Unit
            }
            2 -> StateReader.read((receiver as ScreenModel).state)
            else -> {
                (receiver as Navigator).setOpen(false)
                Unit
            }
        }
}
