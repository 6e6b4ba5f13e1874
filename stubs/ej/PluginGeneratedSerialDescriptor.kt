// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ej

internal typealias PluginGeneratedSerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
