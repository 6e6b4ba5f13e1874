/*
 * Models the JSON answer of a song-tag lookup as nested data classes whose fields are all nullable
 * with null defaults, each class bound to its own serializer. Every class has a second constructor
 * that takes an Int presence mask plus one value per field, ignores the mask and forwards the
 * values to the primary constructor in field order. Companions that own list fields hold a
 * SerializerSlots, which maps a field's position to a lazily built list serializer. A few getters
 * such as artist, coverArt and providerName only rename or reach into raw fields.
 * SerializerSlots.get throws when asked for a position that has no slot.
 */
package com.talvito.ellavan.recognition.shazam

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The Shazam tag answer (`amp.shazam.com/discovery/v5/.../tag/{uuid}/{uuid}`). Each class uses the kept
 * hand-written serializer named in its annotation; field order here is the descriptor order there, and each
 * class has the generated-style constructor those serializers call: the presence mask first (the
 * ProviderAction one third), then the values. Every field is optional, so an absent key stays null.
 *
 * The list fields take their serializers from the class's `lazySerializers` (Section: `childSerializers`),
 * indexed by the element's position, as the serializers read them.
 */
@Serializable(with = ShazamResponseJsonSerializer::class)
data class ShazamResponseJson(
    val matches: List<Match>? = null,
    val location: Location? = null,
    val timestamp: Long? = null,
    val timezone: String? = null,
    val track: Track? = null,
    val tagid: String? = null,
) {
    /**
     * The seen mask is never read and every value is passed straight through, so on this path the
     * primary constructor's null defaults never apply: each field holds exactly what the caller
     * passed.
     */
    constructor(
        seen: Int, matches: List<Match>?, location: Location?, timestamp: Long?, timezone: String?, track: Track?, tagid: String?,
    ) : this(matches, location, timestamp, timezone, track, tagid)

    /** The artist line of the matched track (its subtitle), when there is one. */
    val artist: String? get() = track?.subtitle

    /**
     * Only slot 0 exists, which is matches, the first field. Asking for any other index throws in
     * SerializerSlots.get.
     */
    companion object {
        /**
         * With PUBLICATION, several threads may build the serializer at the same time. The first
         * finished value is kept and the others are dropped, which costs at most a spare
         * ListSerializer.
         */
        @Suppress("UNCHECKED_CAST")
        val lazySerializers: SerializerSlots<KSerializer<List<Match>>> = SerializerSlots(
            0 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MatchSerializer.nullable) as KSerializer<List<Match>> },
        )
    }

    /**
     * One match of the tag, holding its id, offset and the two skews. Any key missing from the
     * JSON stays null.
     */
    @Serializable(with = MatchSerializer::class)
    data class Match(
        val id: String? = null,
        val offset: Double? = null,
        val timeskew: Double? = null,
        val frequencyskew: Double? = null,
    ) {
        /**
         * Follows the same rule as the root form: the first Int is dropped and the four values
         * keep their order.
         */
        constructor(seen: Int, id: String?, offset: Double?, timeskew: Double?, frequencyskew: Double?) :
            this(id, offset, timeskew, frequencyskew)
    }

    /**
     * Where the tag was made. Each coordinate is a separate nullable Double, so a partial location
     * still yields an object.
     */
    @Serializable(with = LocationSerializer::class)
    data class Location(
        val latitude: Double? = null,
        val longitude: Double? = null,
        val altitude: Double? = null,
        val accuracy: Double? = null,
    ) {
        constructor(seen: Int, latitude: Double?, longitude: Double?, altitude: Double?, accuracy: Double?) :
            this(latitude, longitude, altitude, accuracy)
    }

    /**
     * The matched track. Its fields are numbered 0 to 14 in declaration order, and those numbers
     * are the slot keys below: sections is 8 and artists is 10.
     */
    @Serializable(with = TrackSerializer::class)
    data class Track(
        val layout: String? = null,
        val type: String? = null,
        val key: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val images: Images? = null,
        val share: Share? = null,
        val hub: Hub? = null,
        val sections: List<Section?>? = null,
        val url: String? = null,
        val artists: List<Artist?>? = null,
        val isrc: String? = null,
        val genres: Genres? = null,
        val relatedTracksUrl: String? = null,
        val albumAdamId: String? = null,
    ) {
        /**
         * The list parameters arrive as List<*> and are cast without a check, because generic
         * element types are erased at runtime. As in every other form, the mask is dropped.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(
            seen: Int, layout: String?, type: String?, key: String?, title: String?, subtitle: String?, images: Images?,
            share: Share?, hub: Hub?, sections: List<*>?, url: String?, artists: List<*>?, isrc: String?, genres: Genres?,
            relatedTracksUrl: String?, albumAdamId: String?,
        ) : this(
            layout, type, key, title, subtitle, images, share, hub, sections as List<Section?>?, url,
            artists as List<Artist?>?, isrc, genres, relatedTracksUrl, albumAdamId,
        )

        /** Shazam puts the artist line in the subtitle. */
        val artist: String? get() = subtitle

        /**
         * Only slots 8 and 10 are filled, and both list serializers accept null elements, matching
         * the List<Section?> and List<Artist?> field types.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            val lazySerializers: SerializerSlots<KSerializer<List<Any?>>> = SerializerSlots(
                8 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SectionSerializer.nullable) as KSerializer<List<Any?>> },
                10 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ArtistSerializer.nullable) as KSerializer<List<Any?>> },
            )
        }

        /**
         * The track's artwork values. The coverArt and coverArtHq getters below return coverart
         * and coverarthq unchanged.
         */
        @Serializable(with = TrackImagesSerializer::class)
        data class Images(
            val background: String? = null,
            val coverart: String? = null,
            val coverarthq: String? = null,
            val joecolor: String? = null,
        ) {
            constructor(seen: Int, background: String?, coverart: String?, coverarthq: String?, joecolor: String?) :
                this(background, coverart, coverarthq, joecolor)

            val coverArt: String? get() = coverart
            val coverArtHq: String? get() = coverarthq
        }

        /**
         * Share texts and links for the track, one nullable string per target field.
         */
        @Serializable(with = ShareSerializer::class)
        data class Share(
            val subject: String? = null,
            val text: String? = null,
            val href: String? = null,
            val image: String? = null,
            val twitter: String? = null,
            val html: String? = null,
            val avatar: String? = null,
            val snapchat: String? = null,
        ) {
            constructor(
                seen: Int, subject: String?, text: String?, href: String?, image: String?, twitter: String?, html: String?,
                avatar: String?, snapchat: String?,
            ) : this(subject, text, href, image, twitter, html, avatar, snapchat)
        }

        /**
         * The track's hub block. Its actions, options and providers fields sit at positions 2, 3
         * and 4, which are exactly the three slots its companion fills.
         */
        @Serializable(with = HubSerializer::class)
        data class Hub(
            val type: String? = null,
            val image: String? = null,
            val actions: List<Action?>? = null,
            val options: List<Option?>? = null,
            val providers: List<Provider?>? = null,
            val explicit: Boolean? = null,
            val displayName: String? = null,
        ) {
            /**
             * Uses the same unchecked list casts as Track's constructor. explicit stays a nullable
             * Boolean, so a missing flag is null, not false.
             */
            @Suppress("UNCHECKED_CAST")
            constructor(
                seen: Int, type: String?, image: String?, actions: List<*>?, options: List<*>?, providers: List<*>?,
                explicit: Boolean?, displayName: String?,
            ) : this(
                type, image, actions as List<Action?>?, options as List<Option?>?, providers as List<Provider?>?, explicit,
                displayName,
            )

            companion object {
                @Suppress("UNCHECKED_CAST")
                val lazySerializers: SerializerSlots<KSerializer<List<Any?>>> = SerializerSlots(
                    2 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ActionSerializer.nullable) as KSerializer<List<Any?>> },
                    3 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HubOptionSerializer.nullable) as KSerializer<List<Any?>> },
                    4 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HubProviderSerializer.nullable) as KSerializer<List<Any?>> },
                )
            }

            @Serializable(with = ActionSerializer::class)
            data class Action(
                val name: String? = null,
                val type: String? = null,
                val id: String? = null,
                val uri: String? = null,
            ) {
                constructor(seen: Int, name: String?, type: String?, id: String?, uri: String?) : this(name, type, id, uri)
            }

            /**
             * One hub option. Its actions list is field 1, the only slot in its companion, and
             * providerName only renames providername.
             */
            @Serializable(with = HubOptionSerializer::class)
            data class Option(
                val caption: String? = null,
                val actions: List<OptionAction>? = null,
                val beacondata: Beacondata? = null,
                val image: String? = null,
                val type: String? = null,
                val listcaption: String? = null,
                val overflowimage: String? = null,
                val colouroverflowimage: Boolean? = null,
                val providername: String? = null,
            ) {
                constructor(
                    seen: Int, caption: String?, actions: List<OptionAction>?, beacondata: Beacondata?, image: String?,
                    type: String?, listcaption: String?, overflowimage: String?, colouroverflowimage: Boolean?,
                    providername: String?,
                ) : this(caption, actions, beacondata, image, type, listcaption, overflowimage, colouroverflowimage, providername)

                val providerName: String? get() = providername

                companion object {
                    @Suppress("UNCHECKED_CAST")
                    val lazySerializers: SerializerSlots<KSerializer<List<OptionAction>>> = SerializerSlots(
                        1 to lazy(LazyThreadSafetyMode.PUBLICATION) {
                            ListSerializer(OptionActionSerializer.nullable) as KSerializer<List<OptionAction>>
                        },
                    )
                }

                /**
                 * Field order here is name, type, uri, id, unlike Action's name, type, id, uri.
                 * Any positional construction must therefore follow each class's own order.
                 */
                @Serializable(with = OptionActionSerializer::class)
                data class OptionAction(
                    val name: String? = null,
                    val type: String? = null,
                    val uri: String? = null,
                    val id: String? = null,
                ) {
                    constructor(seen: Int, name: String?, type: String?, uri: String?, id: String?) : this(name, type, uri, id)
                }

                /**
                 * The option's beacon data: a type and a provider name, both optional.
                 */
                @Serializable(with = BeacondataSerializer::class)
                data class Beacondata(
                    val type: String? = null,
                    val providername: String? = null,
                ) {
                    constructor(seen: Int, type: String?, providername: String?) : this(type, providername)
                }
            }

            /**
             * One provider entry. Its actions list is field 2, the single slot its companion
             * holds.
             */
            @Serializable(with = HubProviderSerializer::class)
            data class Provider(
                val caption: String? = null,
                val images: ProviderImages? = null,
                val actions: List<ProviderAction>? = null,
                val type: String? = null,
            ) {
                constructor(seen: Int, caption: String?, images: ProviderImages?, actions: List<ProviderAction>?, type: String?) :
                    this(caption, images, actions, type)

                companion object {
                    @Suppress("UNCHECKED_CAST")
                    val lazySerializers: SerializerSlots<KSerializer<List<ProviderAction>>> = SerializerSlots(
                        2 to lazy(LazyThreadSafetyMode.PUBLICATION) {
                            ListSerializer(ProviderActionSerializer.nullable) as KSerializer<List<ProviderAction>>
                        },
                    )
                }

                /**
                 * Holds the same name, type and uri as OptionAction but has no id field.
                 */
                @Serializable(with = ProviderActionSerializer::class)
                data class ProviderAction(
                    val name: String? = null,
                    val type: String? = null,
                    val uri: String? = null,
                ) {
                    /** The presence mask comes third here, as its serializer passes it. */
                    constructor(name: String?, type: String?, seen: Int, uri: String?) : this(name, type, uri)
                }

                /**
                 * A provider's image values. A missing overflow or default stays null.
                 */
                @Serializable(with = ProviderImagesSerializer::class)
                data class ProviderImages(
                    val overflow: String? = null,
                    val default: String? = null,
                ) {
                    constructor(seen: Int, overflow: String?, default: String?) : this(overflow, default)
                }
            }
        }

        /**
         * One section of the track. metapages, metadata and text are fields 1, 3 and 5, the three
         * slots of childSerializers.
         */
        @Serializable(with = SectionSerializer::class)
        data class Section(
            val type: String? = null,
            val metapages: List<Metapage>? = null,
            val tabname: String? = null,
            val metadata: List<Metadata>? = null,
            val url: String? = null,
            val text: List<String>? = null,
        ) {
            /**
             * The mask is dropped here as well. The list values already carry their element types,
             * so no cast is needed.
             */
            constructor(
                seen: Int, type: String?, metapages: List<Metapage>?, tabname: String?, metadata: List<Metadata>?, url: String?,
                text: List<String>?,
            ) : this(type, metapages, tabname, metadata, url, text)

            /** A `LYRICS` section's lines. */
            val lyrics: List<String>? get() = text

            /**
             * Unlike the other companions, this one is typed KSerializer<*>, so it needs no
             * unchecked cast. The text list takes non-null String elements, while the other two
             * lists accept null elements.
             */
            companion object {
                val childSerializers: SerializerSlots<KSerializer<*>> = SerializerSlots(
                    1 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MetapageSerializer.nullable) },
                    3 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MetadataSerializer.nullable) },
                    5 to lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
                )
            }

            /**
             * One metapage: an image value and its caption.
             */
            @Serializable(with = MetapageSerializer::class)
            data class Metapage(
                val image: String? = null,
                val caption: String? = null,
            ) {
                constructor(seen: Int, image: String?, caption: String?) : this(image, caption)
            }

            /**
             * One title and text pair of the section's metadata.
             */
            @Serializable(with = MetadataSerializer::class)
            data class Metadata(
                val title: String? = null,
                val text: String? = null,
            ) {
                constructor(seen: Int, title: String?, text: String?) : this(title, text)
            }
        }

        /**
         * An artist reference holding only ids. The readable artist line lives in the track's
         * subtitle, which both artist getters return.
         */
        @Serializable(with = ArtistSerializer::class)
        data class Artist(
            val id: String? = null,
            val adamId: String? = null,
        ) {
            constructor(seen: Int, id: String?, adamId: String?) : this(id, adamId)
        }

        /**
         * The genre block. The name getter returns primary.
         */
        @Serializable(with = GenresSerializer::class)
        data class Genres(
            val primary: String? = null,
        ) {
            constructor(seen: Int, primary: String?) : this(primary)

            /** The primary genre's name. */
            val name: String? get() = primary
        }
    }
}

/**
 * The lazily built child serializers of one model, by element index (the generated code's `$childSerializers`
 * array, which holds entries only where an element needs a built serializer).
 */
class SerializerSlots<out S>(vararg slots: Pair<Int, Lazy<S>>) {
    /**
     * toMap keeps the last pair for a repeated index, so a duplicate slot replaces the earlier one
     * without any error.
     */
    private val byIndex: Map<Int, Lazy<S>> = slots.toMap()

    /**
     * Only listed indices resolve. For example, Track's slots hold 8 and 10, so get(9) for url
     * throws IndexOutOfBoundsException. get returns the Lazy itself, so the serializer is built
     * only when its value is first read.
     */
    operator fun get(index: Int): Lazy<S> = byIndex[index] ?: throw IndexOutOfBoundsException("no child serializer at $index")
}
