/*
 * Serializes the binding's compound types into and out of RustBuffer bytes by composing the
 * primitive converters. Each read consumes fields in a fixed order, each write emits them in that
 * same order, and each allocationSize adds up the worst case of its parts. Optionals, maps and
 * sequences wrap an inner converter, records put their fields one after another, and variant types
 * dispatch on a leading tag. The default lift and lower from FfiConverterRustBuffer wrap these in
 * a buffer, so a mismatch between read and write shows up on the other side as junk left over or a
 * read past the end.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

// Converters for the enums, records, sequences, optionals and maps of the binding that the first
// commit does not hold. Enums go as ordinal + 1 (i32); variants as an i32 tag from 1, then fields;
// optionals as one byte (0 absent, 1 present) and the value; sequences and maps as an i32 count.

object FfiConverterTypeProtocolType : FfiConverterRustBuffer<ProtocolType> {
    /**
     * Tags start at 1, so tag 1 reads values()[0]. A tag of 0, or one above the entry count, hits
     * IndexOutOfBoundsException and becomes a RuntimeException; reordering the enum entries
     * changes the numbers sent.
     */
    override fun read(buf: ByteBuffer) = try {
        ProtocolType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ProtocolType) = 4UL

    override fun write(value: ProtocolType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypePlaybackState : FfiConverterRustBuffer<PlaybackState> {
    /**
     * Uses the same ordinal + 1 scheme as ProtocolType, so the tag a state gets depends only on
     * its position in PlaybackState.
     */
    override fun read(buf: ByteBuffer) = try {
        PlaybackState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PlaybackState) = 4UL

    override fun write(value: PlaybackState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    /**
     * Reads the presence byte first. Any nonzero byte counts as present, though write only emits
     * 1.
     */
    override fun read(buf: ByteBuffer): String? = if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    /**
     * For example, null needs 1 byte and "ab" needs 1 + 4 + 2 × 3 = 11.
     */
    override fun allocationSize(value: String?): ULong = if (value == null) 1UL else 1UL + FfiConverterString.allocationSize(value)

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}

object FfiConverterOptionalDouble : FfiConverterRustBuffer<Double?> {
    override fun read(buf: ByteBuffer): Double? = if (buf.get().toInt() == 0) null else FfiConverterDouble.read(buf)

    override fun allocationSize(value: Double?): ULong = if (value == null) 1UL else 9UL

    override fun write(value: Double?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
}

object FfiConverterMapStringString : FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        val len = buf.getInt()
        // Entries go in with this[k] = v, so a key sent twice keeps its last value and the map
        // ends up smaller than len.
        return buildMap(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterString.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, String>): ULong =
        4UL + value.entries.sumOf { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v) }

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        // Writes the count first, then alternates keys and values in the map's iteration order.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}

object FfiConverterOptionalMapStringString : FfiConverterRustBuffer<Map<String, String>?> {
    /**
     * Wraps the map like the other optionals: a null map is the single byte 0, with no count after
     * it.
     */
    override fun read(buf: ByteBuffer): Map<String, String>? = if (buf.get().toInt() == 0) null else FfiConverterMapStringString.read(buf)

    override fun allocationSize(value: Map<String, String>?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterMapStringString.allocationSize(value)

    override fun write(value: Map<String, String>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringString.write(value, buf)
        }
    }
}

object FfiConverterSequenceTypeIpAddr : FfiConverterRustBuffer<List<IpAddr>> {
    override fun read(buf: ByteBuffer): List<IpAddr> {
        val len = buf.getInt()
        // Reads the elements in order, each consuming its own bytes, so a wrong count leaves junk
        // or reads past the end.
        return List(len) { FfiConverterTypeIpAddr.read(buf) }
    }

    /**
     * Sums the bounds of the elements; an empty list needs only the 4-byte count.
     */
    override fun allocationSize(value: List<IpAddr>): ULong =
        4UL + value.sumOf { FfiConverterTypeIpAddr.allocationSize(it) }

    override fun write(value: List<IpAddr>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeIpAddr.write(it, buf) }
    }
}

object FfiConverterSequenceTypeKeyName : FfiConverterRustBuffer<List<KeyName>> {
    override fun read(buf: ByteBuffer): List<KeyName> {
        val len = buf.getInt()
        return List(len) { FfiConverterTypeKeyName.read(buf) }
    }

    /**
     * Uses the same layout as the IpAddr sequence, with each KeyName written by its own converter.
     */
    override fun allocationSize(value: List<KeyName>): ULong =
        4UL + value.sumOf { FfiConverterTypeKeyName.allocationSize(it) }

    override fun write(value: List<KeyName>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeKeyName.write(it, buf) }
    }
}

object FfiConverterTypeMetadata : FfiConverterRustBuffer<Metadata> {
    /**
     * Reads the fields in the order write uses them: title, then thumbnailUrl, each as an optional
     * string.
     */
    override fun read(buf: ByteBuffer): Metadata =
        Metadata(
            title = FfiConverterOptionalString.read(buf),
            thumbnailUrl = FfiConverterOptionalString.read(buf),
        )

    /**
     * Two absent fields give 2 bytes. A 5-character title takes 1 + 4 + 15 = 20, and an absent
     * thumbnail adds 1, for 21 in all.
     */
    override fun allocationSize(value: Metadata): ULong =
        FfiConverterOptionalString.allocationSize(value.title) + FfiConverterOptionalString.allocationSize(value.thumbnailUrl)

    override fun write(value: Metadata, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.thumbnailUrl, buf)
    }
}

object FfiConverterOptionalTypeMetadata : FfiConverterRustBuffer<Metadata?> {
    override fun read(buf: ByteBuffer): Metadata? = if (buf.get().toInt() == 0) null else FfiConverterTypeMetadata.read(buf)

    override fun allocationSize(value: Metadata?): ULong = if (value == null) 1UL else 1UL + FfiConverterTypeMetadata.allocationSize(value)

    override fun write(value: Metadata?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMetadata.write(value, buf)
        }
    }
}

object FfiConverterTypeLoadRequest : FfiConverterRustBuffer<LoadRequest> {
    /**
     * Knows only tag 1, the Url variant, and any other tag fails. The variant's seven fields
     * follow the tag: two strings, three optional doubles, optional metadata and optional headers.
     */
    override fun read(buf: ByteBuffer): LoadRequest =
        when (buf.getInt()) {
            1 -> LoadRequest.Url(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * With only the Url variant the when is exhaustive. Its bound is the tag plus each field's
     * bound, so a request with every optional absent needs 4 + both string bounds + 5 single
     * bytes.
     */
    override fun allocationSize(value: LoadRequest): ULong =
        when (value) {
            is LoadRequest.Url -> 4UL +
                FfiConverterString.allocationSize(value.contentType) +
                FfiConverterString.allocationSize(value.url) +
                FfiConverterOptionalDouble.allocationSize(value.resumePosition) +
                FfiConverterOptionalDouble.allocationSize(value.speed) +
                FfiConverterOptionalDouble.allocationSize(value.volume) +
                FfiConverterOptionalTypeMetadata.allocationSize(value.metadata) +
                FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
        }

    override fun write(value: LoadRequest, buf: ByteBuffer) {
        when (value) {
            is LoadRequest.Url -> {
                // Writes the tag first, then the fields in the same positions that read consumes
                // them.
                buf.putInt(1)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterOptionalDouble.write(value.resumePosition, buf)
                FfiConverterOptionalDouble.write(value.speed, buf)
                FfiConverterOptionalDouble.write(value.volume, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
            }
        }
    }
}

object FfiConverterTypeApplicationInfo : FfiConverterRustBuffer<ApplicationInfo> {
    /**
     * Reads three strings in declaration order. All three are required, so an absent app info can
     * only be expressed through the optional converter below.
     */
    override fun read(buf: ByteBuffer): ApplicationInfo =
        ApplicationInfo(
            name = FfiConverterString.read(buf),
            version = FfiConverterString.read(buf),
            displayName = FfiConverterString.read(buf),
        )

    override fun allocationSize(value: ApplicationInfo): ULong =
        FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.version) +
            FfiConverterString.allocationSize(value.displayName)

    override fun write(value: ApplicationInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.version, buf)
        FfiConverterString.write(value.displayName, buf)
    }
}

object FfiConverterOptionalTypeApplicationInfo : FfiConverterRustBuffer<ApplicationInfo?> {
    /**
     * The single byte 0 stands for no application info; otherwise the byte 1 comes before the
     * three strings.
     */
    override fun read(buf: ByteBuffer): ApplicationInfo? = if (buf.get().toInt() == 0) null else FfiConverterTypeApplicationInfo.read(buf)

    override fun allocationSize(value: ApplicationInfo?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeApplicationInfo.allocationSize(value)

    override fun write(value: ApplicationInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeApplicationInfo.write(value, buf)
        }
    }
}

object FfiConverterTypeSource : FfiConverterRustBuffer<Source> {
    /**
     * Tag 1 is a URL source, read as url and then contentType; tag 2 is inline content, and any
     * other tag fails.
     */
    override fun read(buf: ByteBuffer): Source =
        when (buf.getInt()) {
            1 -> Source.Url(FfiConverterString.read(buf), FfiConverterString.read(buf))
            2 -> Source.Content(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * For a content source of 10 characters the bound is 4 + 4 + 30 = 38.
     */
    override fun allocationSize(value: Source): ULong =
        when (value) {
            is Source.Url -> 4UL + FfiConverterString.allocationSize(value.url) + FfiConverterString.allocationSize(value.contentType)
            is Source.Content -> 4UL + FfiConverterString.allocationSize(value.content)
        }

    override fun write(value: Source, buf: ByteBuffer) {
        when (value) {
            is Source.Url -> {
                buf.putInt(1)
                FfiConverterString.write(value.url, buf)
                FfiConverterString.write(value.contentType, buf)
            }
            is Source.Content -> {
                // Content takes tag 2 so that read can tell it apart from Url.
                buf.putInt(2)
                FfiConverterString.write(value.content, buf)
            }
        }
    }
}

object FfiConverterTypeMediaEvent : FfiConverterRustBuffer<MediaEvent> {
    /**
     * The event type is an inline ordinal + 1 enum and the source an inline optional, with no
     * separate converter object for either.
     */
    override fun read(buf: ByteBuffer): MediaEvent =
        MediaEvent(
            type = try {
                MediaItemEventType.values()[buf.getInt() - 1]
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("invalid enum value, something is very wrong!!", e)
            },
            source = if (buf.get().toInt() == 0) null else FfiConverterTypeSource.read(buf),
        )

    /**
     * The type tag and the presence byte are always there, so an event with no source takes
     * exactly 5 bytes.
     */
    override fun allocationSize(value: MediaEvent): ULong =
        4UL + 1UL + (value.source?.let { FfiConverterTypeSource.allocationSize(it) } ?: 0UL)

    override fun write(value: MediaEvent, buf: ByteBuffer) {
        buf.putInt(value.type.ordinal + 1)
        // Copies the source to a local so that the null check smart-casts it before writing.
        val source = value.source
        if (source == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSource.write(source, buf)
        }
    }
}
