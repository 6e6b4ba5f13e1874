package org.dalratia.sender_sdk

/**
 * A cast receiver as discovery found it: its name, protocol, addresses and port. The fields are
 * `var` because the app refreshes addresses and port of a known device after resolving it again.
 */
data class DeviceInfo(
    var name: String,
    var protocol: ProtocolType,
    var addresses: List<IpAddr>,
    var port: UShort,
) {
    /**
     * The discovery code passes a fifth argument, always null; the record itself has the four
     * fields above (the converter reads and writes only those).
     */
    constructor(
        name: String,
        protocol: ProtocolType,
        addresses: List<IpAddr>,
        port: UShort,
        @Suppress("UNUSED_PARAMETER") unused: Any?,
    ) : this(name, protocol, addresses, port)

    companion object
}
