package org.dalratia.sender_sdk

/**
 * The connection state of a casting device; Connected carries the remote address used and the
 * local address of the connection.
 */
sealed class DeviceConnectionState {
    object Disconnected : DeviceConnectionState()

    object Connecting : DeviceConnectionState()

    object Reconnecting : DeviceConnectionState()

    data class Connected(
        val usedRemoteAddr: IpAddr,
        val localAddr: IpAddr,
    ) : DeviceConnectionState() {
        companion object
    }

    companion object
}
