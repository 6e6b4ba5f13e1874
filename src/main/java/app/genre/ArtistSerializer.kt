/*
 * Reads and writes EllavanArtist as a structure of three optional elements: the strings "id" and
 * "name" and a nullable "thumbnail". Decoding loops over the element indexes reported by the
 * decoder, stores each value and sets its bit in a mask. It then builds the artist with that mask
 * passed third, between name and thumbnail. Encoding writes an element only when it differs from
 * its default or when the format asks for defaults, so an artist holding only default values can
 * encode as an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanArtist
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ArtistSerializer : GeneratedSerializer<EllavanArtist> {
	override val descriptor: SerialDescriptor
	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanArtist", this, 3)
		serialDesc.addElement("id", true)
		serialDesc.addElement("name", true)
		serialDesc.addElement("thumbnail", true)
		descriptor = serialDesc
	}

	/**
	 * One StringSerializer serves both id and name. thumbnail gets the nullable wrapper, which
	 * lets an explicit null decode as null instead of failing.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = StringSerializer
		return arrayOf(serializer, serializer, StringSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): EllavanArtist {
		var thumbnail: String? = null
		var name: String? = null
		var isMutable = 1
		// one bit per element that was present in the input
		var seen = 0
		var id: String? = null
		val desc = descriptor
		val composer = decoder.beginStructure(desc)
		while (isMutable != 0) {
			val round = composer.decodeElementIndex(desc)
			if (round != -1) {
				// The nested checks send index 0 to id, 1 to name and 2 to thumbnail. Any other
				// index throws UnknownFieldException.
				if (round != 0) {
					if (round != 1) {
						if (round != 2) {
							throw UnknownFieldException(round)
						} else {
							// The bit is set even when the decoded value is null, so an explicit
							// null counts as present.
							thumbnail = composer.decodeNullableSerializableElement(desc, round, StringSerializer, thumbnail)
							seen = seen or 0x4
						}
					} else {
						name = composer.decodeStringElement(desc, round)
						seen = seen or 0x2
					}
				} else {
					id = composer.decodeStringElement(desc, round)
					seen = seen or 0x1
				}
			} else {
				isMutable = 0
			}
		}
		composer.endStructure(desc)
		// Example: an input holding only "name" and "thumbnail" leaves seen at 0x2 | 0x4 = 6 and
		// passes id as null.
		return EllavanArtist(id, name, seen, thumbnail)
	}

	override fun serialize(encoder: Encoder, value: EllavanArtist) {
		val artist = value

        val thumbnail = artist.thumbnail
        val name = artist.name
        val id = artist.id

		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		if (composer.shouldEncodeElementDefault(desc, 0) || id != "") {
			composer.encodeStringElement(desc, 0, id)
		}
		if (composer.shouldEncodeElementDefault(desc, 1) || name != "") {
			composer.encodeStringElement(desc, 1, name)
		}
		// A null thumbnail is the default, so it is dropped unless the format encodes defaults.
		if (composer.shouldEncodeElementDefault(desc, 2) || thumbnail != null) {
			composer.encodeNullableSerializableElement(desc, 2, StringSerializer, thumbnail)
		}
		composer.endStructure(desc)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
