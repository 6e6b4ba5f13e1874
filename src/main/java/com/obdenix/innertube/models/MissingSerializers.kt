/*
 * Gives each serializer name used elsewhere in `@Serializable(with = ...)` or in serializer tables
 * a real serializer. Each object implements `KSerializer` through Kotlin interface delegation, so
 * its descriptor, `serialize` and `deserialize` all run on the plugin-generated serializer of the
 * class it is declared over. Each `typealias` makes a second name resolve to an existing
 * serializer object rather than creating a new one. Each object is a singleton, and its
 * `.serializer()` delegate expression is evaluated once, when the object is first initialised. The
 * type argument of each object must be exactly the class its delegate serializes, or the
 * delegation does not compile.
 */
package com.obdenix.innertube.models

import com.obdenix.innertube.models.response.BrowseResponse
import com.obdenix.innertube.models.response.GetTranscriptResponse
import com.obdenix.innertube.models.response.PlayerResponse
import kotlinx.serialization.KSerializer

/*
 * Serializers that the kept serializers name but that were not kept. Where the class they serialize
 * has a kept serializer under another name, the name points at it; otherwise the class is a plain
 * @Serializable class and the object hands on to the serializer the plugin generates for it.
 */

object ThumbnailRendererSerializer : KSerializer<ThumbnailRenderer> by ThumbnailRenderer.serializer()

object MusicResponsiveListItemRendererSerializer :
    KSerializer<MusicResponsiveListItemRenderer> by MusicResponsiveListItemRenderer.serializer()

/**
 * Declared the same way, so the serial name in the descriptor is that of the delegate, not of this
 * object.
 */
object MusicTwoRowItemRendererSerializer : KSerializer<MusicTwoRowItemRenderer> by MusicTwoRowItemRenderer.serializer()

object DefaultServiceEndpointSerializer : KSerializer<DefaultServiceEndpoint> by DefaultServiceEndpoint.serializer()

/**
 * `MusicQueueRenderer.Header` has a single nullable `musicQueueHeaderRenderer` property, so a
 * header object without that key decodes to `Header(null)`.
 */
object MusicQueueRendererHeaderSerializer : KSerializer<MusicQueueRenderer.Header> by MusicQueueRenderer.Header.serializer()

/**
 * The full nesting path must match the declaration in `YouTubeDataPage` level by level, and
 * renaming any enclosing class breaks this line.
 */
object VideoPrimaryInfoRendererSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer>
    by YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.serializer()

/**
 * Its delegate reads a continuation item nested under the item section's contents, not the
 * top-level `ContinuationItemRenderer` type used by `MusicShelfRenderer.Content`.
 */
object ContinuationItemRendererSerializer2 :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer>
    by YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.serializer()

/**
 * Covers only the subscriber-count text of the video owner. The owner's thumbnail and title reuse
 * general serializers through the aliases below.
 */
object VideoOwnerSubscriberCountTextSerializer :
    KSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText>
    by YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText.serializer()

/**
 * An alias, not an object: both names refer to the same `ThumbnailSerializer` singleton.
 */
typealias VideoOwnerThumbnailSerializer = ThumbnailSerializer
/**
 * Like the line above, this adds a second name for `TitleSerializer` without creating a new
 * instance.
 */
typealias VideoOwnerTitleSerializer = TitleSerializer

/**
 * Serializes the nested `Context.ThirdParty` type, and the next object serializes
 * `Context.Request`, each by delegation.
 */
object ThirdPartySerializer : KSerializer<Context.ThirdParty> by Context.ThirdParty.serializer()

object RequestSerializer : KSerializer<Context.Request> by Context.Request.serializer()

/**
 * The delegate covers only the innermost config class, so the enclosing
 * `WatchEndpointMusicSupportedConfigs` still needs its own serializer.
 */
object WatchEndpointMusicConfigSerializer :
    KSerializer<WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig>
    by WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig.serializer()

/**
 * Targets the video renderer inside `AutomixPreviewVideoRenderer.Content`, not the preview
 * renderer itself.
 */
object AutomixPlaylistVideoRendererSerializer :
    KSerializer<AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer>
    by AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer.serializer()

/**
 * The nested header renderer of `GridRenderer.Header` gets its own name, separate from the header
 * wrapper.
 */
object GridHeaderRendererSerializer : KSerializer<GridRenderer.Header.GridHeaderRenderer> by GridRenderer.Header.GridHeaderRenderer.serializer()

object ItemSectionRendererHeaderSerializer : KSerializer<ItemSectionRenderer.Header> by ItemSectionRenderer.Header.serializer()

/**
 * `MusicCarouselShelfRenderer.Header` has a nullable basic-header property that defaults to null,
 * so a header without that key decodes rather than failing.
 */
object MusicCarouselShelfHeaderSerializer : KSerializer<MusicCarouselShelfRenderer.Header> by MusicCarouselShelfRenderer.Header.serializer()

/**
 * The generated serializer of this `Content` reads one optional `musicPlayButtonRenderer`, so an
 * empty JSON object decodes to a `Content` with null.
 */
object MusicItemThumbnailOverlayContentSerializer :
    KSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content>
    by MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.serializer()

/**
 * The delegate reads `leftStripeColor` as a `Long`, so the JSON number must fit in 64 bits, and a
 * missing key leaves it null.
 */
object MusicNavigationSolidSerializer : KSerializer<MusicNavigationButtonRenderer.Solid> by MusicNavigationButtonRenderer.Solid.serializer()

/**
 * `IconStyle` has a single optional `icon`, so a missing key decodes to `IconStyle(null)`.
 */
object IconStyleSerializer : KSerializer<MusicNavigationButtonRenderer.IconStyle> by MusicNavigationButtonRenderer.IconStyle.serializer()

/**
 * Resolves the name to the existing `SectionListHeaderSerializer` object.
 */
typealias SectionListRendererHeaderSerializer = SectionListHeaderSerializer

/** The kept [MenuRendererItemSerializer] names the serializer of its `menuServiceItemRenderer` element so. */
typealias NativeLibraryInstaller = MenuServiceItemRendererSerializer
