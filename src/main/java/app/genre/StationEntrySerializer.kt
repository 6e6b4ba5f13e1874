/*
 * Converts EllavanStationEntry to and from kotlinx.serialization formats as nine optional
 * elements. These are three strings (videoId, title, artist), three nullable values (artistId,
 * thumbnail, durationSec), two Long timestamps (startMs, endMs) and a nullable Long offsetMs. The
 * descriptor fixes indexes 0 to 8, and childSerializers, the decode branches and the encode calls
 * must all keep that order. Decoding fills locals and a nine-bit presence mask, then calls the
 * constructor with the mask first. Encoding skips each element that equals its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanStationEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StationEntrySerializer : GeneratedSerializer<EllavanStationEntry> {
	override val descriptor: SerialDescriptor
	init {
		// The count 9 must match the addElement calls that follow. Bits 0x1 through 0x100 in the
		// decode mask line up with indexes 0 to 8.
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanStationEntry", this, 9)
		serialDesc.addElement("videoId", true)
		serialDesc.addElement("title", true)
		serialDesc.addElement("artist", true)
		serialDesc.addElement("artistId", true)
		serialDesc.addElement("thumbnail", true)
		serialDesc.addElement("durationSec", true)
		serialDesc.addElement("startMs", true)
		serialDesc.addElement("endMs", true)
		serialDesc.addElement("offsetMs", true)
		descriptor = serialDesc
	}

	/**
	 * The entries map by position: 0–2 are String, 3–4 are nullable String, 5 is nullable Int, 6–7
	 * are Long and 8 is nullable Long.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = StringSerializer
		val serializer2 = StringSerializer.nullable
		val serializer3 = StringSerializer.nullable
		val serializer4 = IntSerializer.nullable
		// serializer5 is shared by startMs and endMs, which is why it appears twice in the array.
		val serializer5 = LongSerializer
		return kotlin.arrayOf(serializer, serializer, serializer, serializer2, serializer3, serializer4, serializer5, serializer5, LongSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): EllavanStationEntry {
		val desc: SerialDescriptor
		var offsetMs: Long? = null
		// one bit per element that was present in the input
		var seen0 = 0
		var videoId: String? = null
		var title: String? = null
		var artist: String? = null
		var artistId: String? = null
		var thumbnail: String? = null
		var durationSec: Int? = null
		// The timestamps are primitives, so they start at 0L. Whether they were present is known
		// only from bits 0x40 and 0x80.
		var startMs0 = 0L
		var endMs0 = 0L
		var isMutable = 1
		desc = descriptor
		val composer2 = decoder.beginStructure(desc)
		while (isMutable != 0) {
			val round = composer2.decodeElementIndex(desc)
			if (round != -1) {
				when (round) {
					0 -> {
						videoId = composer2.decodeStringElement(desc, round)
						seen0 = seen0 or 0x1
					}
					1 -> {
						title = composer2.decodeStringElement(desc, round)
						seen0 = seen0 or 0x2
					}
					2 -> {
						artist = composer2.decodeStringElement(desc, round)
						seen0 = seen0 or 0x4
					}
					3 -> {
						// artistId, thumbnail, durationSec and offsetMs use the nullable decode,
						// so an explicit null is accepted and still sets its bit.
						artistId = composer2.decodeNullableSerializableElement(desc, round, StringSerializer, artistId)
						seen0 = seen0 or 0x8
					}
					4 -> {
						thumbnail = composer2.decodeNullableSerializableElement(desc, round, StringSerializer, thumbnail)
						seen0 = seen0 or 0x10
					}
					5 -> {
						durationSec = composer2.decodeNullableSerializableElement(desc, round, IntSerializer, durationSec)
						seen0 = seen0 or 0x20
					}
					6 -> {
						// decodeLongElement reads the primitive directly. Because it is not a
						// nullable decode, a null for startMs or endMs is not accepted.
						startMs0 = composer2.decodeLongElement(desc, round)
						seen0 = seen0 or 0x40
					}
					7 -> {
						endMs0 = composer2.decodeLongElement(desc, round)
						seen0 = seen0 or 0x80
					}
					8 -> {
						offsetMs = composer2.decodeNullableSerializableElement(desc, round, LongSerializer, offsetMs)
						seen0 = seen0 or 0x100
					}
					else -> throw UnknownFieldException(round)
				}
			} else {
				isMutable = 0
			}
		}
		composer2.endStructure(desc)
		// Example: all nine elements present gives seen0 = 0x1FF = 511. An input holding only
		// "videoId" and "endMs" gives 0x1 | 0x80 = 129, with the other strings passed as null and
		// startMs0 as 0.
		return EllavanStationEntry(seen0, videoId, title, artist, artistId, thumbnail, durationSec, startMs0, endMs0, offsetMs)
	}

	override fun serialize(encoder: Encoder, value: EllavanStationEntry) {
		val stationEntry = value

		// All properties are read into locals before beginStructure. The writes below then follow
		// descriptor order, not this order.
		val offsetMs = stationEntry.offsetMs
		val startMs = stationEntry.startMs
		
		val endMs = stationEntry.endMs
		val durationSec = stationEntry.durationSec
		val thumbnail = stationEntry.thumbnail
		val artistId = stationEntry.artistId
		val artist = stationEntry.artist
		
		val videoId = stationEntry.videoId
		val title = stationEntry.title
		
		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		// Every check has the same form: write the element if the format wants defaults or if the
		// value differs from its default of "", null or 0L.
		if (composer.shouldEncodeElementDefault(desc, 0) || videoId != "") {
			composer.encodeStringElement(desc, 0, videoId)
		}
		if (composer.shouldEncodeElementDefault(desc, 1) || title != "") {
			composer.encodeStringElement(desc, 1, title)
		}
		if (composer.shouldEncodeElementDefault(desc, 2) || artist != "") {
			composer.encodeStringElement(desc, 2, artist)
		}
		if (composer.shouldEncodeElementDefault(desc, 3) || artistId != null) {
			composer.encodeNullableSerializableElement(desc, 3, StringSerializer, artistId)
		}
		if (composer.shouldEncodeElementDefault(desc, 4) || thumbnail != null) {
			composer.encodeNullableSerializableElement(desc, 4, StringSerializer, thumbnail)
		}
		if (composer.shouldEncodeElementDefault(desc, 5) || durationSec != null) {
			composer.encodeNullableSerializableElement(desc, 5, IntSerializer, durationSec)
		}
		// A zero startMs or endMs counts as the default and is omitted unless defaults are
		// encoded.
		if (composer.shouldEncodeElementDefault(desc, 6) || startMs != 0L) {
			composer.encodeLongElement(desc, 6, startMs)
		}
		if (composer.shouldEncodeElementDefault(desc, 7) || endMs != 0L) {
			composer.encodeLongElement(desc, 7, endMs)
		}
		// offsetMs defaults to null, unlike the two other timestamps, so 0L is still written for
		// it.
		if (composer.shouldEncodeElementDefault(desc, 8) || offsetMs != null) {
			composer.encodeNullableSerializableElement(desc, 8, LongSerializer, offsetMs)
		}
		composer.endStructure(desc)
	}
	/**
	 * Empty because EllavanStationEntry takes no type parameters.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
