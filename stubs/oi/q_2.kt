// kotlinx.coroutines.channels.ChannelResult.Failed: the failed result of tryReceive, as oi.j_2.e() hands it on
package oi

/** What [j_2.e] gives when the channel has nothing to take. */
object q_2
