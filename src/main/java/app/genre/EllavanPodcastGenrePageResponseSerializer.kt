/*
 * Converts EllavanPodcastGenrePageResponse to and from kotlinx.serialization formats as two
 * optional elements, "genre" and "shows". The genre summary is delegated to
 * EllavanPodcastGenreSummarySerializer. The shows list uses the serializer that the model keeps at
 * index 1. deserialize gathers whatever elements arrive into locals plus a presence mask and hands
 * all three to the constructor. serialize skips each element whose value equals its default. The
 * descriptor's element order is shared by every method here, so adding or reordering elements
 * means updating all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenrePageResponse
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EllavanPodcastGenrePageResponseSerializer : GeneratedSerializer<EllavanPodcastGenrePageResponse> {
	override val descriptor: SerialDescriptor
	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastGenrePageResponse", this, 2)
		serialDesc.addElement("genre", true)
		serialDesc.addElement("shows", true)
		descriptor = serialDesc
	}

	/**
	 * Index 0 is the genre summary serializer and index 1 is the model's own serializer for shows,
	 * read through .value.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EllavanPodcastGenreSummarySerializer, EllavanPodcastGenrePageResponse.childSerializers[1].value)
	override fun deserialize(decoder: Decoder): EllavanPodcastGenrePageResponse {
		var isMutable = 1
		var genre0: EllavanPodcastGenreSummary? = null
		// one bit per element that was present in the input
		var seen = 0
		var shows: List<*>? = null
		val desc = descriptor
		val composer = decoder.beginStructure(desc)
		val propertyArr = EllavanPodcastGenrePageResponse.childSerializers
		while (isMutable != 0) {
			val round = composer.decodeElementIndex(desc)
			if (round != -1) {
				when (round) {
					0 -> {
						// Here the bit is set before the decode. If decoding throws, the whole
						// call fails, so this order changes nothing.
						seen = seen or 0x1
						genre0 = composer.decodeSerializableElement(desc, round, EllavanPodcastGenreSummarySerializer, genre0)
					}
					1 -> {
						// The cast is needed because the serializer taken from the model's array
						// is untyped. If "shows" repeats, the earlier list goes back in as the
						// previous value.
						shows = composer.decodeSerializableElement(desc, round, propertyArr[round].value, shows) as List<*>?
						seen = seen or 0x2
					}
					else -> throw UnknownFieldException(round)
				}
			} else {
				isMutable = 0
			}
		}
		composer.endStructure(desc)
		// With both elements present, seen is 0x1 | 0x2 = 3. If neither is present, seen is 0 and
		// both arguments are null.
		return EllavanPodcastGenrePageResponse(seen, genre0, shows)
	}

	override fun serialize(encoder: Encoder, value: EllavanPodcastGenrePageResponse) {
		val response = value
		val shows = response.shows
		val genre = response.genre
		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		val obj = EllavanPodcastGenrePageResponse.childSerializers
		// A genre equal to a new EllavanPodcastGenreSummary() counts as the default and is skipped
		// unless the format encodes defaults.
		if (composer.shouldEncodeElementDefault(desc, 0) || genre != EllavanPodcastGenreSummary()) {
			composer.encodeSerializableElement(desc, 0, EllavanPodcastGenreSummarySerializer, genre)
		}
		// An empty shows list, whatever its element type, compares equal to emptyList and is not
		// written.
		if (composer.shouldEncodeElementDefault(desc, 1) || shows != emptyList<Any>()) {
			composer.encodeSerializableElement(desc, 1, obj[1].value, shows)
		}
		composer.endStructure(desc)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
