// kotlinx.coroutines.channels.ChannelKt: Channel(capacity) in its $default form
package je

import kotlinx.coroutines.channels.Channel

object e8_2 {
    /** Channel(capacity) with onBufferOverflow and onUndeliveredElement left at their defaults ([mask] says so). */
    @JvmStatic
    fun <E> b(capacity: Int, mask: Int, marker: Any?): oi.j_2<E> = oi.j_2(Channel(capacity))
}
