package app.queue

import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.ProtocolType

object QueueItemMapper {
    /**
     * Merges a fresh scan into the known cast devices (by name). For a protocol whose scan completed
     * ([authoritativeProtocols]) the scan is the truth: its devices not found again are dropped. For
     * the others the known devices stay, and any found ones replace or join them.
     */
    fun mergeDevices(
        known: Map<String, DeviceInfo>,
        fresh: List<DeviceInfo>,
        authoritativeProtocols: Set<ProtocolType>,
    ): Map<String, DeviceInfo> {
        val merged = LinkedHashMap<String, DeviceInfo>()
        for ((name, info) in known) {
            if (info.protocol !in authoritativeProtocols) merged[name] = info
        }
        for (info in fresh) {
            merged[info.name] = info
        }
        return merged
    }
}
