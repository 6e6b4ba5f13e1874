/*
 * Converts one match entry: an optional string id plus offset, timeskew and frequencyskew as
 * optional doubles. Decoding loops over the element indices the decoder yields and fills nullable
 * slots and a four-bit presence mask. It then hands both to the Match constructor. serialize
 * writes the elements in index order and leaves out nulls unless defaults are requested. An empty
 * object gives seen = 0 and four null slots.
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
object MatchSerializer : GeneratedSerializer<ShazamResponseJson.Match> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson.Match", this, 4).apply {
			addElement("id", true)
			addElement("offset", true)
			addElement("timeskew", true)
			addElement("frequencyskew", true)
		}

	/**
	 * Index 0 pairs with nullable String and indices 1 to 3 with nullable Double, matching the
	 * addElement order. Reordering one list without the other would pair elements with the wrong
	 * types.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			String.serializer().nullable,
			Double.serializer().nullable,
			Double.serializer().nullable,
			Double.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): ShazamResponseJson.Match {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// s0 to s3 are the non-null serializers. A null in the data is handled by the nullable
		// decode and encode calls.
		val s0 = String.serializer()
		val s1 = Double.serializer()
		val s2 = Double.serializer()
		val s3 = Double.serializer()
		var seen = 0

		var slot0: String? = null
		var slot1: Double? = null
		var slot2: Double? = null
		var slot3: Double? = null
		var loop = true
		while (loop) {
			// Returns -1 once the structure ends. Any other index outside 0 to 3 is raised as
			// UnknownFieldException.
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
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
		// Example: {"id":"a","offset":null} gives seen = 0b0011 with slot0 = "a" and slot1 null,
		// so offset counts as present even though it is null.
		return ShazamResponseJson.Match(
			seen, slot0, slot1, slot2, slot3
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamResponseJson.Match) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val s0 = String.serializer()
		// This is evaluated for each element before the null test, so a null id is written as an
		// explicit null only when it returns true.
		val should0 = composite.shouldEncodeElementDefault(descriptor, 0)
		if (should0 || value.id != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, s0, value.id)
		}
		val s1 = Double.serializer()
		val should1 = composite.shouldEncodeElementDefault(descriptor, 1)
		if (should1 || value.offset != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, s1, value.offset)
		}
		val s2 = Double.serializer()
		val should2 = composite.shouldEncodeElementDefault(descriptor, 2)
		if (should2 || value.timeskew != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, s2, value.timeskew)
		}
		val s3 = Double.serializer()
		val should3 = composite.shouldEncodeElementDefault(descriptor, 3)
		if (should3 || value.frequencyskew != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, s3, value.frequencyskew)
		}
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
