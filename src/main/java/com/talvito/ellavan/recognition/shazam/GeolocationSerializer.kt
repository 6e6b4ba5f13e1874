/*
 * Converts a geolocation of three required doubles to and from a structured format by walking the
 * descriptor's elements by index. deserialize stores each decoded element in a local slot and sets
 * its bit in a mask, then rejects input that lacks any of the three. serialize always writes all
 * three. The file-level suppression lets it call the library's internal
 * throwMissingFieldException.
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
object GeolocationSerializer : GeneratedSerializer<ShazamRequestJson.Geolocation> {
	/**
	 * Indices 0, 1 and 2 are altitude, latitude and longitude. The false flag marks each one as
	 * required, and both methods below depend on this numbering.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamRequestJson.Geolocation", this, 3).apply {
			addElement("altitude", false)
			addElement("latitude", false)
			addElement("longitude", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			Double.serializer(),
			Double.serializer(),
			Double.serializer(),
		)

	override fun deserialize(decoder: Decoder): ShazamRequestJson.Geolocation {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var seen = 0

		// These 0.0 starting values never reach the result, because the mask check below throws
		// unless every slot was decoded.
		var slot0: Double = 0.0
		var slot1: Double = 0.0
		var slot2: Double = 0.0
		var loop = true
		while (loop) {
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
					slot0 = composite.decodeDoubleElement(descriptor, 0)
					seen = seen or 0b0001
				}
				1 -> {
					slot1 = composite.decodeDoubleElement(descriptor, 1)
					seen = seen or 0b0010
				}
				2 -> {
					slot2 = composite.decodeDoubleElement(descriptor, 2)
					seen = seen or 0b0100
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		composite.endStructure(descriptor)
		// All three bits must be set (0b0111). If latitude is absent, the mask is 0b0101, and the
		// library exception names the element whose bit is clear.
		if (seen != 0b0111) {
			throwMissingFieldException(seen, 0b0111, descriptor)
		}
		return ShazamRequestJson.Geolocation(
			altitude = slot0,
			latitude = slot1,
			longitude = slot2
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamRequestJson.Geolocation) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		composite.encodeDoubleElement(descriptor, 0, value.altitude)
		composite.encodeDoubleElement(descriptor, 1, value.latitude)
		composite.encodeDoubleElement(descriptor, 2, value.longitude)
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
