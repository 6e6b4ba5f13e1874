/*
 * Converts the whole request object: a nested geolocation and signature, a Long timestamp and a
 * String timezone, all required. The two nested elements are delegated to GeolocationSerializer
 * and SignatureSerializer within the same open structure. The primitives use the composite's typed
 * calls. Decoding throws when any of the four elements is absent, and encoding writes all four in
 * index order.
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
object ShazamRequestJsonSerializer : GeneratedSerializer<ShazamRequestJson> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvito.ellavan.recognition.shazam.ShazamRequestJson", this, 4).apply {
			addElement("geolocation", false)
			addElement("signature", false)
			addElement("timestamp", false)
			addElement("timezone", false)
		}

	/**
	 * These entries line up index for index with the addElement calls above.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			GeolocationSerializer,
			SignatureSerializer,
			Long.serializer(),
			String.serializer(),
		)

	override fun deserialize(decoder: Decoder): ShazamRequestJson {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var seen = 0

		var slot0: ShazamRequestJson.Geolocation? = null
		var slot1: ShazamRequestJson.Signature? = null
		var slot2: String? = null
		// slot3 holds the timestamp read at index 2, and slot2 holds the timezone read at index 3.
		// The slot numbers do not follow the element indices.
		var slot3: Long = 0
		var loop = true
		while (loop) {
			val idx = composite.decodeElementIndex(descriptor)
			when (idx) {
				-1 -> loop = false
				0 -> {
					slot0 = composite.decodeSerializableElement(descriptor, 0, GeolocationSerializer, slot0)
					seen = seen or 0b0001
				}
				1 -> {
					slot1 = composite.decodeSerializableElement(descriptor, 1, SignatureSerializer, slot1)
					seen = seen or 0b0010
				}
				2 -> {
					slot3 = composite.decodeLongElement(descriptor, 2)
					seen = seen or 0b0100
				}
				3 -> {
					slot2 = composite.decodeStringElement(descriptor, 3)
					seen = seen or 0b1000
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		composite.endStructure(descriptor)
		// 0b1111 requires all four bits. A body without timezone leaves 0b0111 and fails here.
		// Because the nested decode calls return non-null types, the !! below cannot fail once
		// this check passes.
		if (seen != 0b1111) {
			throwMissingFieldException(seen, 0b1111, descriptor)
		}
		return ShazamRequestJson(
			geolocation = slot0!!,
			signature = slot1!!,
			timestamp = slot3,
			timezone = slot2!!
		)
	}

	override fun serialize(encoder: Encoder, value: ShazamRequestJson) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val s0 = GeolocationSerializer
		// The nested geolocation opens and closes its own structure through GeolocationSerializer
		// while this composite stays open around it.
		composite.encodeSerializableElement(descriptor, 0, s0, value.geolocation)
		val s1 = SignatureSerializer
		composite.encodeSerializableElement(descriptor, 1, s1, value.signature)
		composite.encodeLongElement(descriptor, 2, value.timestamp)
		composite.encodeStringElement(descriptor, 3, value.timezone)
		composite.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
