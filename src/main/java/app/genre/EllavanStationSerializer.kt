/*
 * Converts EllavanStation to and from a kotlinx.serialization structure of five optional elements:
 * id, title, thumbnail, live and nowPlaying, the last of which is handed to
 * EllavanStationNowPlayingSerializer. The init block creates the descriptor shared by both
 * directions, and childSerializers lists the element serializers in the same index order.
 * deserialize reads elements in input order, marks each index it sees in a bit mask and builds the
 * station from the collected values. serialize writes elements in index order and skips any still
 * at its default, unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.genre

import com.talvito.ellavan.search.EllavanStation
import com.talvito.ellavan.search.EllavanStationNowPlaying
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
object EllavanStationSerializer: GeneratedSerializer<EllavanStation> {
     /**
      * Set once in the init block; indices 0 to 4 in every method depend on the order of the
      * addElement calls there.
      */
     override val descriptor: SerialDescriptor

     override fun childSerializers(): Array<KSerializer<*>> {
        val descriptor1 = String.serializer()
        // nowPlaying uses EllavanStationNowPlayingSerializer wrapped as nullable, and live is a
        // non-null Boolean.
        return arrayOf(descriptor1, descriptor1, String.serializer().nullable, Boolean.serializer(), EllavanStationNowPlayingSerializer.nullable)
    }

     override fun deserialize(decoder: Decoder): EllavanStation {
        val descriptor1 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor1)
        // num takes each element index from the decoder, and num2 is the presence mask, with bit 1
        // shl k for element k.
        var num = 0
        var nullObject: Any? = null
        var nullObject2: Any? = null
        // bool holds live and stays false when the element is absent, the same value serialize
        // treats as the default; bool2 is the loop flag.
        var bool = false
        var nullObject3: Any? = null
        var nullObject4: Any? = null
        var bool2 = true
        var num2 = 0
label1@ while (bool2) {
            // The decoder returns -1 when no elements remain, which clears bool2 and ends the
            // loop.
            num = compositeDecoder.decodeElementIndex(descriptor1)
            when (num) {
                -1 -> {
                    bool2 = false
                }
                0 -> {
                    nullObject = compositeDecoder.decodeStringElement(descriptor1, 0)
                    num2 = num2 or 1
                    continue@label1
                }
                1 -> {
                    nullObject2 = compositeDecoder.decodeStringElement(descriptor1, 1)
                    num2 = num2 or 2
                    continue@label1
                }
                2 -> {
                    // The value already decoded for thumbnail is passed back as the previous
                    // value, and the result is cast to String?.
                    nullObject3 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 2, String.serializer(), nullObject3) as String?
                    num2 = num2 or 4
                    continue@label1
                }
                3 -> {
                    bool = compositeDecoder.decodeBooleanElement(descriptor1, 3)
                    num2 = num2 or 8
                    continue@label1
                }
                4 -> {
                    // The nested now-playing object is decoded by
                    // EllavanStationNowPlayingSerializer, and a null in the input leaves
                    // nowPlaying null.
                    nullObject4 = compositeDecoder.decodeNullableSerializableElement(descriptor1, 4, EllavanStationNowPlayingSerializer, nullObject4) as EllavanStationNowPlaying?
                    num2 = num2 or 16
                    continue@label1
                }
                else -> {
                    // Indices outside 0 to 4 abort decoding with UnknownFieldException.
                    throw UnknownFieldException(num)
                }
            }
        }
        compositeDecoder.endStructure(descriptor1)
        // For example, input with id, title and live set to true gives num2 = 1 or 2 or 8 = 11,
        // with thumbnail and nowPlaying left null.
        return EllavanStation(num2, nullObject as String?, nullObject2 as String?, nullObject3 as String?, bool, nullObject4 as EllavanStationNowPlaying?)
    }

     override fun serialize(encoder: Encoder, value: EllavanStation) {
        val value2 = value
        val nowPlaying = value2.nowPlaying
        val live = value2.live
        val thumbnail = value2.thumbnail
        val title = value2.title
        val id = value2.id
        val descriptor1 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor1)
        // id and title are written only when non-empty, unless the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || id != "") {
            compositeEncoder.encodeStringElement(descriptor1, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || title != "") {
            compositeEncoder.encodeStringElement(descriptor1, 1, title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 2) || thumbnail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 2, String.serializer(), thumbnail)
        }
        // live is a plain Boolean, so it is written only when it is true or when defaults are
        // requested; a false value is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 3) || live) {
            compositeEncoder.encodeBooleanElement(descriptor1, 3, live)
        }
        // nowPlaying is left out when null unless defaults are requested; otherwise it is encoded
        // by the nested serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 4) || nowPlaying != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor1, 4, EllavanStationNowPlayingSerializer, nowPlaying)
        }
        compositeEncoder.endStructure(descriptor1)
    }

    /**
     * Registers the five element names as optional, in the order that childSerializers and both
     * methods index.
     */
    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.talvito.ellavan.search.EllavanStation", this, 5)
        pluginDescriptor.addElement("id", true)
        pluginDescriptor.addElement("title", true)
        pluginDescriptor.addElement("thumbnail", true)
        pluginDescriptor.addElement("live", true)
        pluginDescriptor.addElement("nowPlaying", true)
        descriptor = pluginDescriptor
    }
}
