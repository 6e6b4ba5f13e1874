/*
 * Turns an EvveVelFeed into a five-element structure and back. Every element is optional, so
 * serialize writes a field only when it differs from its empty value (null, 0 or an empty list) or
 * the format asks for defaults. deserialize accepts the elements in any order and in any subset.
 * It records each index it read as one bit in a mask and passes that mask to the constructor as
 * seen, together with the values read. The release list uses the serializer kept at slot 4 of
 * EvveVelFeed.childSerializers, the same one childSerializers returns.
 */
package app.evvevel

import com.talvito.ellavan.evvevel.LatestRelease
import com.talvito.ellavan.evvevel.EvveVelFeed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [EvveVelFeed]; every element is optional.
 */
object EvveVelFeedSerializer : GeneratedSerializer<EvveVelFeed> {
    /**
     * Element indices 0 to 4 here must match the indices used in serialize, deserialize and
     * childSerializers; the true flag marks each element as optional, so a decoder may leave any
     * of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.talvito.ellavan.evvevel.EvveVelFeed", this, 5)
            .apply {
                addElement("generatedAt", true)
                addElement("whitelistVersion", true)
                addElement("windowDays", true)
                addElement("count", true)
                addElement("releases", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        val ser = EvveVelFeed.childSerializers
        // The order follows the descriptor: two nullable strings, two ints, then the list
        // serializer taken lazily from slot 4 of the shared array.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            ser[4].value,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: EvveVelFeed,
    ) {
        val output = encoder.beginStructure(descriptor)
        val ser = EvveVelFeed.childSerializers
        // Each element is written when the format requests defaults or the value differs from its
        // empty value; for example, with defaults off, windowDays = 0 is left out entirely, while
        // windowDays = 7 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.generatedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.generatedAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.whitelistVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.whitelistVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.windowDays != 0) {
            output.encodeIntElement(descriptor, 2, value.windowDays)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.count != 0) {
            output.encodeIntElement(descriptor, 3, value.count)
        }
        // The list is compared by content, so a non-null but empty releases list is skipped just
        // like the other empty values.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.releases != emptyList<LatestRelease>()) {
            output.encodeSerializableElement(
                descriptor,
                4,
                ser[4].value as KSerializer<List<LatestRelease>>,
                value.releases,
            )
        }
        // endStructure must follow the last element write, or the format may leave the structure
        // unclosed.
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EvveVelFeed {
        val input = decoder.beginStructure(descriptor)
        val ser = EvveVelFeed.childSerializers
        var generatedAt: String? = null
        var whitelistVersion: String? = null
        // The ints start at 0, so a missing windowDays or count yields 0, which matches what
        // serialize leaves out; releases instead stays null when absent.
        var windowDays = 0
        var count = 0
        var releases: List<LatestRelease>? = null
        // Bit i is set when element i is read; for example, input holding only count and releases
        // gives 0b1000 or 0b0001_0000 = 24.
        var flags = 0
        var readLoop = true
        while (readLoop) {
            // Indices arrive in whatever order the format produces; -1 ends the loop, and any
            // index past 4 aborts with UnknownFieldException.
            when (val readIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readLoop = false
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated element
                    // is decoded against what was already read for it.
                    generatedAt = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), generatedAt)
                    flags = flags or 0b0001
                }
                1 -> {
                    whitelistVersion = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), whitelistVersion)
                    flags = flags or 0b0010
                }
                2 -> {
                    windowDays = input.decodeIntElement(descriptor, 2)
                    flags = flags or 0b0100
                }
                3 -> {
                    count = input.decodeIntElement(descriptor, 3)
                    flags = flags or 0b1000
                }
                4 -> {
                    releases =
                        input.decodeSerializableElement(
                            descriptor,
                            4,
                            ser[4].value as KSerializer<List<LatestRelease>>,
                            releases,
                        )
                    flags = flags or 0b0001_0000
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }
        // endStructure is called only after the loop has seen -1, once every element has been
        // consumed.
        input.endStructure(descriptor)
        // Every decoded value is passed through together with the seen mask, so the constructor
        // receives both the values and which elements were actually present.
        return EvveVelFeed(
            seen = flags,
            generatedAt = generatedAt,
            whitelistVersion = whitelistVersion,
            windowDays = windowDays,
            count = count,
            releases = releases,
        )
    }
}
