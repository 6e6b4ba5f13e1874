// kotlinx.coroutines.flow.ChannelAsFlow: receiveAsFlow() / consumeAsFlow() of a channel
package pi

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** A channel as a flow: [consume] = consumeAsFlow (one collector, cancels the channel), else receiveAsFlow. */
class d_2<T>(channel: ReceiveChannel<T>, consume: Boolean) :
    Flow<T> by (if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())
