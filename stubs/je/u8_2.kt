// kotlin.coroutines.CoroutineContext.plus (je.u8_2.G(context, element) = context + element; R8 made the interface's default method a static)
package je

import kotlin.coroutines.CoroutineContext

object u8_2 {
    @JvmStatic fun G(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context.plus(other)
}
