/*
 * Converts EllavanAlbumResponse to and from any kotlinx.serialization format as a structure with
 * two optional elements, "album" and "tracks". The descriptor built in init fixes their names and
 * their indexes 0 and 1, and childSerializers, deserialize and serialize all depend on that order.
 * Decoding accepts the elements in whatever order the format yields them, sets one bit for each
 * one it reads and passes that mask to the model's constructor. Encoding leaves out each value
 * that equals its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanAlbumHeader
import com.talvito.ellavan.search.EllavanAlbumResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AlbumResponseSerializer : GeneratedSerializer<EllavanAlbumResponse> {
	override val descriptor: SerialDescriptor
	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanAlbumResponse", this, 2)
		// Passing true marks the element optional, so the input may leave out either element.
		serialDesc.addElement("album", true)
		serialDesc.addElement("tracks", true)
		descriptor = serialDesc
	}

	/**
	 * Index 0 uses EllavanAlbumHeaderSerializer directly. Index 1 reuses the list serializer that
	 * the model holds at the same index, read through .value. The array must stay in descriptor
	 * order.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EllavanAlbumHeaderSerializer, EllavanAlbumResponse.childSerializers[1].value)
	override fun deserialize(decoder: Decoder): EllavanAlbumResponse {
		var isMutable = 1
		var album0: EllavanAlbumHeader? = null
		// one bit per element that was present in the input
		var seen = 0
		var tracks: List<*>? = null
		val desc = descriptor
		val composer = decoder.beginStructure(desc)
		val propertyArr = EllavanAlbumResponse.childSerializers
		while (isMutable != 0) {
			// This returns -1 once the structure has no elements left. Any other value is an
			// element index from the descriptor.
			val round = composer.decodeElementIndex(desc)
			if (round != -1) {
				when (round) {
					0 -> {
						seen = seen or 0x1
						// album0 is passed back as the previous value, so formats that merge
						// repeated keys can build on the earlier header.
						album0 = composer.decodeSerializableElement(desc, round, EllavanAlbumHeaderSerializer, album0)
					}
					1 -> {
						tracks = composer.decodeSerializableElement(desc, round, propertyArr[round].value, tracks) as List<*>?
						seen = seen or 0x2
					}
					else -> throw UnknownFieldException(round)
				}
			} else {
				isMutable = 0
			}
		}
		composer.endStructure(desc)
		// If the input holds only "tracks", seen is 0x2 and album0 is passed as null.
		return EllavanAlbumResponse(seen, album0, tracks)
	}

	override fun serialize(encoder: Encoder, value: EllavanAlbumResponse) {
		val albumCopy = value
		val tracks = albumCopy.tracks
		val album = albumCopy.album
		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		val obj = EllavanAlbumResponse.childSerializers
		// Skipped when equal to a new EllavanAlbumHeader(), unless the format encodes defaults.
		if (composer.shouldEncodeElementDefault(desc, 0) || album != EllavanAlbumHeader()) {
			composer.encodeSerializableElement(desc, 0, EllavanAlbumHeaderSerializer, album)
		}
		// List equality compares contents, so an empty tracks list of any element type is left out
		// unless the format encodes defaults.
		if (composer.shouldEncodeElementDefault(desc, 1) || tracks != emptyList<Any>()) {
			composer.encodeSerializableElement(desc, 1, obj[1].value, tracks)
		}
		composer.endStructure(desc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
