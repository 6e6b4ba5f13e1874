/*
 * Reads and writes EllavanStationNowPlaying as three optional elements: the strings "title" and
 * "artist" and a nullable "thumbnail". deserialize uses a single when statement that treats -1 as
 * the end of the structure and every other index as an element. It collects values into locals
 * plus a presence mask. The constructor then receives them in the order (title, artist, mask,
 * thumbnail). serialize writes each element only when it differs from its default or when the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanStationNowPlaying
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

object StationNowPlayingSerializer : GeneratedSerializer<EllavanStationNowPlaying> {
	override val descriptor: SerialDescriptor
	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanStationNowPlaying", this, 3)
		serialDesc.addElement("title", true)
		serialDesc.addElement("artist", true)
		serialDesc.addElement("thumbnail", true)
		descriptor = serialDesc
	}

	/**
	 * The entries are in descriptor order: two plain strings, then the nullable wrapper for
	 * thumbnail.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = StringSerializer
		val serializer2 = StringSerializer.nullable
		return arrayOf(serializer, serializer, serializer2)
	}

	override fun deserialize(decoder: Decoder): EllavanStationNowPlaying {
		val desc: SerialDescriptor
		var title: String? = null
		var artist: String? = null
		var thumbnail: String? = null
		// one bit per element that was present in the input
		var seen = 0
		desc = descriptor
		val composer = decoder.beginStructure(desc)
		// circle stays true until decodeElementIndex returns -1, which the first branch handles.
		var circle = true
		while (circle) {
			val round = composer.decodeElementIndex(desc)
			when (round) {
				-1 -> {
					circle = false
				}
				0 -> {
					title = composer.decodeStringElement(desc, round)
					seen = seen or 0x1
				}
				1 -> {
					artist = composer.decodeStringElement(desc, round)
					seen = seen or 0x2
				}
				2 -> {
					// The nullable decode lets an explicit null for thumbnail through and still
					// sets bit 0x4.
					thumbnail = composer.decodeNullableSerializableElement(desc, round, StringSerializer, thumbnail)
					seen = seen or 0x4
				}
				else -> throw UnknownFieldException(round)
			}
		}
		composer.endStructure(desc)
		// Example: an input holding only "title" gives seen 0x1, with artist and thumbnail passed
		// as null.
		return EllavanStationNowPlaying(title, artist, seen, thumbnail)
	}

	override fun serialize(encoder: Encoder, value: EllavanStationNowPlaying) {
		val nowPlaying = value
		val thumbnail = nowPlaying.thumbnail
		val artist = nowPlaying.artist
		val title = nowPlaying.title
		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		if (composer.shouldEncodeElementDefault(desc, 0) || title != "") {
			composer.encodeStringElement(desc, 0, title)
		}
		if (composer.shouldEncodeElementDefault(desc, 1) || artist != "") {
			composer.encodeStringElement(desc, 1, artist)
		}
		// A null thumbnail is the default, so it is left out unless defaults are encoded.
		if (composer.shouldEncodeElementDefault(desc, 2) || thumbnail != null) {
			composer.encodeNullableSerializableElement(desc, 2, StringSerializer, thumbnail)
		}
		composer.endStructure(desc)
	}

	/**
	 * EllavanStationNowPlaying has no type parameters, so the array is empty.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
}
