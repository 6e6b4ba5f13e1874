/*
 * Converts a response location made of four nullable doubles (latitude, longitude, altitude and
 * accuracy), all optional. deserialize reads whichever elements appear, in any order. It then
 * passes the presence mask and the four values to the Location constructor without checking for
 * missing fields. serialize skips a null element unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationSerializer : GeneratedSerializer<ShazamResponseJson.Location> {
	/**
	 * Every element is marked optional with true, so a missing key is not an error. The order here
	 * differs from the request geolocation, which puts altitude first.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Location", this, 4).apply {
			addElement("latitude", true)
			addElement("longitude", true)
			addElement("altitude", true)
			addElement("accuracy", true)
		}

	/**
	 * This array must match the addElement order index for index. Each entry is nullable because a
	 * key may carry an explicit null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			Double.serializer().nullable,
			Double.serializer().nullable,
			Double.serializer().nullable,
			Double.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): ShazamResponseJson.Location {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// Plain Double serializers are enough, because the nullable element calls deal with a null
		// in the input themselves.
		val s0 = Double.serializer()
		val s1 = Double.serializer()
		val s2 = Double.serializer()
		val s3 = Double.serializer()
		var seen = 0

		var slot0: Double? = null
		var slot1: Double? = null
		var slot2: Double? = null
		var slot3: Double? = null
		var loop = true
		while (loop) {
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
					// The current slot is passed as the previous value, so a repeated key is
					// decoded again over it. The bit is set even when the decoded value is null,
					// so an explicit null and a missing key give different masks.
					slot0 = composite.decodeNullableSerializableElement(descriptor, 0, s0, slot0)
					seen = seen or 0b0001
				}
				1 -> {
					slot1 = composite.decodeNullableSerializableElement(descriptor, 1, s1, slot1)
					seen = seen or 0b0010
				}
				2 -> {
					slot2 = composite.decodeNullableSerializableElement(descriptor, 2, s2, slot2)
					seen = seen or 0b0100
				}
				3 -> {
					slot3 = composite.decodeNullableSerializableElement(descriptor, 3, s3, slot3)
					seen = seen or 0b1000
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		composite.endStructure(descriptor)
		// Example: input holding only latitude and accuracy gives seen = 0b1001, with slot1 and
		// slot2 still null.
		return ShazamResponseJson.Location(
			seen, slot0, slot1, slot2, slot3
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamResponseJson.Location) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val s0 = Double.serializer()
		// With this false, a null latitude writes no key at all. A non-null value is always
		// written, whatever this returns.
		val should0 = composite.shouldEncodeElementDefault(descriptor, 0)
		if (should0 || value.latitude != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, s0, value.latitude)
		}
		val s1 = Double.serializer()
		val should1 = composite.shouldEncodeElementDefault(descriptor, 1)
		if (should1 || value.longitude != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, s1, value.longitude)
		}
		val s2 = Double.serializer()
		val should2 = composite.shouldEncodeElementDefault(descriptor, 2)
		if (should2 || value.altitude != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, s2, value.altitude)
		}
		val s3 = Double.serializer()
		val should3 = composite.shouldEncodeElementDefault(descriptor, 3)
		if (should3 || value.accuracy != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, s3, value.accuracy)
		}
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
