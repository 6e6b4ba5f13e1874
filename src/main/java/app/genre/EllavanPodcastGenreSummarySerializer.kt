/*
 * Reads and writes EllavanPodcastGenreSummary as four optional elements: id, title, a nullable
 * kind and an Int showCount. The descriptor from init defines indexes 0 to 3, which the child
 * serializer array, the decode branches and the encode calls all follow. Decoding collects values
 * and a bit mask and builds the summary with the arguments in the order (mask, id, title,
 * showCount, kind), which differs from the descriptor order. Encoding omits each element that
 * equals its default unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EllavanPodcastGenreSummarySerializer : GeneratedSerializer<EllavanPodcastGenreSummary> {
	override val descriptor: SerialDescriptor
	init {
		val serialDesc = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanPodcastGenreSummary", this, 4)
		serialDesc.addElement("id", true)
		serialDesc.addElement("title", true)
		serialDesc.addElement("kind", true)
		serialDesc.addElement("showCount", true)
		descriptor = serialDesc
	}

	/**
	 * The entries follow descriptor order. kind alone is nullable, and showCount uses the
	 * primitive IntSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
        val strser = StringSerializer
        return arrayOf(
            strser,
            strser,
            strser.nullable,
            IntSerializer
        )
    }
	override fun deserialize(decoder: Decoder): EllavanPodcastGenreSummary {
		var isMutable = 1
		// showCount starts at 0 because it is a primitive Int. Whether it was present is known
		// only from bit 0x8 in seen.
		var showCount = 0
		// one bit per element that was present in the input
		var seen = 0
		var id: String? = null
		var title: String? = null
		var kind: String? = null
		val desc = descriptor
		val composer = decoder.beginStructure(desc)
		while (isMutable != 0) {
			val round = composer.decodeElementIndex(desc)
			if (round != -1) {
				when (round) {
					0 -> {
						id = composer.decodeStringElement(desc, round)
						seen = seen or 0x1
					}
					1 -> {
						title = composer.decodeStringElement(desc, round)
						seen = seen or 0x2
					}
					2 -> {
						// kind is decoded with the nullable form, so an explicit null is accepted
						// and still sets bit 0x4.
						kind = composer.decodeNullableSerializableElement(desc, round, StringSerializer, kind)
						seen = seen or 0x4
					}
					3 -> {
						// decodeIntElement reads the primitive directly without a nested
						// serializer.
						showCount = composer.decodeIntElement(desc, round)
						seen = seen or 0x8
					}
					else -> throw UnknownFieldException(round)
				}
			} else {
				isMutable = 0
			}
		}
		composer.endStructure(desc)
		// Example: an input holding only "id" and "showCount" gives seen 0x1 | 0x8 = 9, with title
		// and kind passed as null.
		return EllavanPodcastGenreSummary(seen, id, title, showCount, kind)
	}

	override fun serialize(encoder: Encoder, value: EllavanPodcastGenreSummary) {
		val genreSummary = value
		val showCount = genreSummary.showCount
		val kind = genreSummary.kind
		val title = genreSummary.title
		val id = genreSummary.id
		val desc = descriptor
		val composer = encoder.beginStructure(desc)
		if (composer.shouldEncodeElementDefault(desc, 0) || id != "") {
			composer.encodeStringElement(desc, 0, id)
		}
		if (composer.shouldEncodeElementDefault(desc, 1) || title != "") {
			composer.encodeStringElement(desc, 1, title)
		}
		if (composer.shouldEncodeElementDefault(desc, 2) || kind != null) {
			composer.encodeNullableSerializableElement(desc, 2, StringSerializer, kind)
		}
		// A count of 0 is treated as the default, so a zero showCount is not written unless
		// defaults are encoded.
		if (composer.shouldEncodeElementDefault(desc, 3) || showCount != 0) {
			composer.encodeIntElement(desc, 3, showCount)
		}
		composer.endStructure(desc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
