package org.dalratia.sender_sdk

/**
 * The casting protocols the sender SDK speaks. Lowered as ordinal + 1 (CHROMECAST = 1, F_CAST = 2).
 */
enum class ProtocolType {
    CHROMECAST,
    F_CAST;

    companion object
}
