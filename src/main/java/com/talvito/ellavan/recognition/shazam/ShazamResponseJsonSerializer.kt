/*
 * Converts the whole response, made of six optional elements: a list of matches, a location, a
 * Long timestamp, a String timezone, a track and a String tagid. Nested parts go to
 * LocationSerializer, TrackSerializer, and the serializer held at index 0 of the response type's
 * lazySerializers. deserialize gathers the values and a six-bit presence mask and passes both to
 * the response constructor without a missing-field check. serialize omits null elements unless the
 * encoder requests defaults.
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
object ShazamResponseJsonSerializer : GeneratedSerializer<ShazamResponseJson> {
	/**
	 * All six elements are optional, so even an empty object is accepted. Indices 0 to 5 here set
	 * the bit positions used in both methods.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamResponseJson", this, 6).apply {
			addElement("matches", true)
			addElement("location", true)
			addElement("timestamp", true)
			addElement("timezone", true)
			addElement("track", true)
			addElement("tagid", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			ShazamResponseJson.lazySerializers[0].value.nullable,
			LocationSerializer.nullable,
			Long.serializer().nullable,
			String.serializer().nullable,
			TrackSerializer.nullable,
			String.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): ShazamResponseJson {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// The same element-0 serializer is read here and in serialize, so all three methods share
		// one source for the matches format.
		val s0 = ShazamResponseJson.lazySerializers[0].value
		val s1 = LocationSerializer
		val s2 = Long.serializer()
		val s3 = String.serializer()
		val s4 = TrackSerializer
		val s5 = String.serializer()
		var seen = 0

		var slot0: List<ShazamResponseJson.Match>? = null
		var slot1: ShazamResponseJson.Location? = null
		var slot2: Long? = null
		var slot3: String? = null
		var slot4: ShazamResponseJson.Track? = null
		var slot5: String? = null
		var loop = true
		while (loop) {
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
					// slot0 is passed as the previous value for a repeated key. The bit is set
					// whether the decoded value is a list or an explicit null.
					slot0 = composite.decodeNullableSerializableElement(descriptor, 0, s0, slot0)
					seen = seen or 0b000001
				}
				1 -> {
					slot1 = composite.decodeNullableSerializableElement(descriptor, 1, s1, slot1)
					seen = seen or 0b000010
				}
				2 -> {
					slot2 = composite.decodeNullableSerializableElement(descriptor, 2, s2, slot2)
					seen = seen or 0b000100
				}
				3 -> {
					slot3 = composite.decodeNullableSerializableElement(descriptor, 3, s3, slot3)
					seen = seen or 0b001000
				}
				4 -> {
					slot4 = composite.decodeNullableSerializableElement(descriptor, 4, s4, slot4)
					seen = seen or 0b010000
				}
				5 -> {
					slot5 = composite.decodeNullableSerializableElement(descriptor, 5, s5, slot5)
					seen = seen or 0b100000
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		composite.endStructure(descriptor)
		// Example: a response with only timestamp and tagid gives seen = 0b100100, four null slots
		// and the two decoded values.
		return ShazamResponseJson(
			seen, slot0, slot1, slot2, slot3, slot4, slot5
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamResponseJson) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val s0 = ShazamResponseJson.lazySerializers[0].value
		val should0 = composite.shouldEncodeElementDefault(descriptor, 0)
		if (should0 || value.matches != null) {
			// The unchecked cast gives the element-0 serializer the List<Match> type the encode
			// call needs. Nothing checks it at run time, so that serializer must actually handle a
			// list of Match.
			@Suppress("UNCHECKED_CAST")
			composite.encodeNullableSerializableElement(descriptor, 0, s0 as KSerializer<List<ShazamResponseJson.Match>>, value.matches)
		}
		val s1 = LocationSerializer
		val should1 = composite.shouldEncodeElementDefault(descriptor, 1)
		if (should1 || value.location != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, s1, value.location)
		}
		val s2 = Long.serializer()
		val should2 = composite.shouldEncodeElementDefault(descriptor, 2)
		if (should2 || value.timestamp != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, s2, value.timestamp)
		}
		val s3 = String.serializer()
		val should3 = composite.shouldEncodeElementDefault(descriptor, 3)
		if (should3 || value.timezone != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, s3, value.timezone)
		}
		val s4 = TrackSerializer
		val should4 = composite.shouldEncodeElementDefault(descriptor, 4)
		if (should4 || value.track != null) {
			composite.encodeNullableSerializableElement(descriptor, 4, s4, value.track)
		}
		val s5 = String.serializer()
		val should5 = composite.shouldEncodeElementDefault(descriptor, 5)
		// tagid, last at index 5, follows the same rule: it is written when non-null or when the
		// encoder asks for defaults.
		if (should5 || value.tagid != null) {
			composite.encodeNullableSerializableElement(descriptor, 5, s5, value.tagid)
		}
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
