package org.dalratia.sender_sdk

/**
 * The sending application as it introduces itself to a receiver on connect (optional).
 */
data class ApplicationInfo(
    val name: String,
    val version: String,
    val displayName: String,
) {
    companion object
}
