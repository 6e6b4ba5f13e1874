// kotlinx.serialization.descriptors.SerialDescriptor
package cj

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
