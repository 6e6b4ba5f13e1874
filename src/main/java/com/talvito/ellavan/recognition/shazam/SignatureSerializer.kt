/*
 * Converts the request signature: two required Longs, samplems and timestamp, and a required
 * String uri. deserialize reads the elements in whatever order the input gives and tracks them in
 * a three-bit mask. It throws if any is missing before building the Signature. serialize writes
 * the three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SignatureSerializer : GeneratedSerializer<ShazamRequestJson.Signature> {
	/**
	 * Indices 0 to 2 map to samplems, timestamp and uri. None is optional, matching the 0b0111
	 * check in deserialize.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamRequestJson.Signature", this, 3).apply {
			addElement("samplems", false)
			addElement("timestamp", false)
			addElement("uri", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			Long.serializer(),
			Long.serializer(),
			String.serializer(),
		)

	override fun deserialize(decoder: Decoder): ShazamRequestJson.Signature {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var seen = 0

		// The starting 0, 0 and null are never returned, because the mask check below throws
		// unless all three slots were decoded.
		var slot0: Long = 0
		var slot1: Long = 0
		var slot2: String? = null
		var loop = true
		while (loop) {
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
					slot0 = composite.decodeLongElement(descriptor, 0)
					seen = seen or 0b0001
				}
				1 -> {
					slot1 = composite.decodeLongElement(descriptor, 1)
					seen = seen or 0b0010
				}
				2 -> {
					// decodeStringElement yields a non-null String, so once bit 0b0100 is set the
					// !! on slot2 below cannot fail.
					slot2 = composite.decodeStringElement(descriptor, 2)
					seen = seen or 0b0100
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		composite.endStructure(descriptor)
		// Example: input with samplems and uri but no timestamp gives 0b0101, so this throws and
		// the Signature is never built.
		if (seen != 0b0111) {
			throwMissingFieldException(seen, 0b0111, descriptor)
		}
		return ShazamRequestJson.Signature(
			samplems = slot0,
			timestamp = slot1,
			uri = slot2!!
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamRequestJson.Signature) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		composite.encodeLongElement(descriptor, 0, value.samplems)
		composite.encodeLongElement(descriptor, 1, value.timestamp)
		composite.encodeStringElement(descriptor, 2, value.uri)
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
