#!/usr/bin/env python3
"""Dev tool (net helper): the hand finish of the drafted innertube models (run after genmodels.py, in
src/pending/java/com/obdenix/innertube/models): nested classes without a kept serializer, names."""
import re, glob, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/pending/java/com/obdenix/innertube/models'))
P = 'com.obdenix.innertube.models.'
ALL = glob.glob('*.kt') + glob.glob('*/*.kt')
REN = [(P + 'PlayerResponseStreamingData', P + 'response.PlayerResponse.StreamingData'),
       (P + 'PlayerResponse.', P + 'response.PlayerResponse.'), (P + 'BrowseResponse.', P + 'response.BrowseResponse.'),
       (P + 'LikeBody.', P + 'body.LikeBody.'),
       ]
REREN = [(P + 'SectionListContinuation', P + 'response.BrowseResponse.ContinuationContents.SectionListContinuation'),
         (P + 'MusicPlaylistShelfContinuation', P + 'response.BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation'),
         (P + 'TranscriptRenderer', P + 'response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer'),(P + 'MusicCarouselShelfHeader', P + 'MusicCarouselShelfRenderer.Header'),
         (P + 'ItemSectionRendererHeader', P + 'ItemSectionRenderer.Header'),
         (P + 'MusicQueueRendererHeader', P + 'MusicQueueRenderer.Header'),
         (P + 'GridHeaderRenderer', P + 'GridRenderer.Header.GridHeaderRenderer'),
         (P + 'MusicNavigationSolid', P + 'MusicNavigationButtonRenderer.Solid'),
         (P + 'IconStyle', P + 'MusicNavigationButtonRenderer.IconStyle'),
         (P + 'MusicItemThumbnailOverlayContent', P + 'MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content'),
         (P + 'AutomixPlaylistVideoRenderer', P + 'AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer'),
         (P + 'SectionListRendererHeader', P + 'SectionListRenderer.Header'),
         (P + 'WatchEndpointMusicConfig', P + 'WatchEndpoint.WatchEndpointMusicSupportedConfigs.WatchEndpointMusicConfig'),
         (P + 'VideoPrimaryInfoRenderer', P + 'YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer'),
         (P + 'VideoOwnerThumbnail', P + 'YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail'),
         (P + 'VideoOwnerTitle', P + 'YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title'),
         (P + 'VideoOwnerSubscriberCountText', P + 'YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText'),
         ]
for f in ALL:
    s = open(f).read()
    for a, b in REN:
        s = s.replace(a, b)
    for a, b in REREN:
        s = re.sub(re.escape(a) + r'\b', b, s)
    open(f, 'w').write(s)
M = P
HAND = {
 ('YouTubeDataPage.kt','YouTubeDataPage'): 'val contents: Contents? = null',
 ('YouTubeDataPage.kt','Contents'): 'val twoColumnWatchNextResults: TwoColumnWatchNextResults? = null',
 ('YouTubeDataPage.kt','TwoColumnWatchNextResults'): 'val results: Results? = null',
 ('YouTubeDataPage.kt','ContinuationItemRenderer'): 'val continuationEndpoint: ContinuationEndpoint? = null',
 ('YouTubeDataPage.kt','VideoPrimaryInfoRenderer'): 'val title: Title? = null, val viewCount: ViewCount? = null, val dateText: Title? = null',
 ('Badges.kt','Badges'): 'val musicInlineBadgeRenderer: MusicInlineBadgeRenderer? = null',
 ('DefaultServiceEndpoint.kt','DefaultServiceEndpoint'): 'val subscribeEndpoint: SubscribeEndpoint? = null, val feedbackEndpoint: ToggledServiceEndpoint.FeedbackEndpoint? = null',
 ('MusicCardShelfRenderer.kt','MusicCardShelfRenderer'): 'val title: Runs? = null, val subtitle: Runs? = null, val thumbnail: ThumbnailRenderer? = null, val header: Header? = null, val contents: List<MusicShelfRenderer.Content>? = null, val buttons: List<Button>? = null, val onTap: NavigationEndpoint? = null',
 ('MusicQueueRenderer.kt','Header'): 'val musicQueueHeaderRenderer: MusicQueueHeaderRenderer? = null',
 ('MusicResponsiveListItemRenderer.kt','MusicResponsiveListItemRenderer'): 'val badges: List<Badges>? = null, val fixedColumns: List<FlexColumn>? = null, val flexColumns: List<FlexColumn> = emptyList(), val thumbnail: ThumbnailRenderer? = null, val menu: Menu? = null, val playlistItemData: PlaylistItemData? = null, val overlay: Overlay? = null, val navigationEndpoint: NavigationEndpoint? = null',
 ('Tabs.kt','Tabs'): 'val tabs: List<Tab> = emptyList()',
 ('ThumbnailRenderer.kt','ThumbnailRenderer'): 'val musicThumbnailRenderer: MusicThumbnailRenderer? = null, val musicAnimatedThumbnailRenderer: MusicAnimatedThumbnailRenderer? = null, val croppedSquareThumbnailRenderer: MusicThumbnailRenderer? = null',
 ('body/Action.kt','Action'): 'val setCustomThumbnailAction: SetCustomThumbnailAction? = null, val action: String? = null, val addedVideoId: String? = null, val setVideoId: String? = null, val removedVideoId: String? = null, val addedFullListId: String? = null, val playlistName: String? = null, val playlistDescription: String? = null, val privacyStatus: String? = null',
 ('body/Action.kt','SetCustomThumbnailAction'): 'val addedCustomThumbnail: AddedCustomThumbnail? = null',
 ('body/LikeBody.kt','Target'): 'val videoId: String? = null, val playlistId: String? = null',
 ('response/AccountMenuResponse.kt','Action'): 'val openPopupAction: OpenPopupAction? = null',
 ('response/AccountMenuResponse.kt','OpenPopupAction'): 'val popup: Popup? = null',
 ('response/BrowseResponse.kt','BrowseResponse'): 'val contents: Contents? = null, val continuationContents: ContinuationContents? = null, val onResponseReceivedActions: List<ResponseAction>? = null, val header: Header? = null, val microformat: Microformat? = null, val responseContext: '+M+'ResponseContext? = null, val background: '+M+'ThumbnailRenderer? = null',
 ('response/BrowseResponse.kt','Header'): 'val musicImmersiveHeaderRenderer: MusicVisualHeaderRenderer? = null, val musicDetailHeaderRenderer: '+M+'MusicDetailHeaderRenderer? = null, val musicEditablePlaylistDetailHeaderRenderer: '+M+'MusicEditablePlaylistDetailHeaderRenderer? = null, val musicVisualHeaderRenderer: MusicVisualHeaderRenderer? = null, val musicHeaderRenderer: MusicVisualHeaderRenderer? = null',
 ('response/GetTranscriptResponse.kt','Action'): 'val updateEngagementPanelAction: UpdateEngagementPanelAction? = null',
 ('response/GetTranscriptResponse.kt','TranscriptRenderer'): 'val body: Body? = null',
 ('response/GetTranscriptResponse.kt','Body'): 'val transcriptBodyRenderer: TranscriptBodyRenderer? = null',
 ('response/GetTranscriptResponse.kt','TranscriptBodyRenderer'): 'val cueGroups: List<CueGroup>? = null',
 ('response/NextResponse.kt','NextResponse'): 'val contents: JsonObject? = null, val continuationContents: ContinuationContents? = null, val currentVideoEndpoint: '+M+'NavigationEndpoint? = null, val responseContext: '+M+'ResponseContext? = null',
 ('response/PlayerResponse.kt','StreamingData'): 'val formats: List<Format>? = null, val adaptiveFormats: List<Format> = emptyList(), val expiresInSeconds: Int = 0',
 ('response/PlayerResponse.kt','Format'): 'val itag: Int, val url: String? = null, val mimeType: String, val bitrate: Int = 0, val width: Int? = null, val height: Int? = null, val contentLength: Long? = null, val quality: String? = null, val fps: Int? = null, val qualityLabel: String? = null, val averageBitrate: Int? = null, val audioQuality: String? = null, val approxDurationMs: String? = null, val audioSampleRate: Int? = null, val audioChannels: Int? = null, val loudnessDb: Double? = null, val lastModified: Long? = null, val signatureCipher: String? = null, val audioTrack: AudioTrack? = null',
 ('response/SearchResponse.kt','SearchResponse'): 'val contents: JsonObject? = null, val continuationContents: ContinuationContents? = null',
}
files = {}
for (f, cls), fields in HAND.items():
    s = files.get(f) or open(f).read()
    pat = re.compile(r'( *)// HAND: no kept serializer for this class\n\1class ' + cls + r' \{')
    m = pat.search(s)
    if not m:
        print('MISS', f, cls); continue
    ind = m.group(1)
    s = s[:m.start()] + ind + '@Serializable\n' + ind + 'class ' + cls + '(' + fields + ') {' + s[m.end():]
    files[f] = s
for f, s in files.items():
    if 'JsonObject' in s and 'import kotlinx.serialization.json.JsonObject' not in s:
        s = s.replace('import kotlinx.serialization.serializer\n', 'import kotlinx.serialization.json.JsonObject\nimport kotlinx.serialization.serializer\n')
    open(f, 'w').write(s)
NEST = [
 ('Context.kt', 'Context', 'ThirdParty', 'val embedUrl: String? = null'),
 ('Context.kt', 'Context', 'Request', 'val internalExperimentFlags: List<String> = emptyList(), val useSsl: Boolean = true'),
 ('WatchEndpoint.kt', 'WatchEndpointMusicSupportedConfigs', 'WatchEndpointMusicConfig', 'val musicVideoType: String? = null'),
 ('AutomixPreviewVideoRenderer.kt', 'Content', 'AutomixPlaylistVideoRenderer', 'val navigationEndpoint: '+M+'NavigationEndpoint'),
 ('GridRenderer.kt', 'Header', 'GridHeaderRenderer', 'val title: '+M+'Runs? = null'),
 ('ItemSectionRenderer.kt', 'ItemSectionRenderer', 'Header', 'val itemSectionTabbedHeaderRenderer: JsonElement? = null'),
 ('MusicCarouselShelfRenderer.kt', 'MusicCarouselShelfRenderer', 'Header', 'val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer? = null'),
 ('MusicCarouselShelfRenderer.kt', 'Header', 'MusicCarouselShelfBasicHeaderRenderer', 'val strapline: '+M+'Runs? = null, val title: '+M+'Runs, val thumbnail: '+M+'ThumbnailRenderer? = null, val moreContentButton: '+M+'Button? = null'),
 ('MusicResponsiveListItemRenderer.kt', 'MusicItemThumbnailOverlayRenderer', 'Content', 'val musicPlayButtonRenderer: MusicPlayButtonRenderer? = null'),
 ('MusicResponsiveListItemRenderer.kt', 'Content', 'MusicPlayButtonRenderer', 'val playNavigationEndpoint: '+M+'NavigationEndpoint? = null'),
 ('MusicNavigationButtonRenderer.kt', 'MusicNavigationButtonRenderer', 'Solid', 'val leftStripeColor: Long? = null'),
 ('MusicNavigationButtonRenderer.kt', 'MusicNavigationButtonRenderer', 'IconStyle', 'val icon: '+M+'Icon? = null'),
 ('YouTubeDataPage.kt', 'VideoOwnerRenderer', 'SubscriberCountText', 'val simpleText: String? = null, val runs: List<Title.Run>? = null'),
 ('response/PlayerResponse.kt', 'PlayerConfig', 'AudioConfig', 'val loudnessDb: Double? = null, val perceptualLoudnessDb: Double? = null'),
 ('response/BrowseResponse.kt', 'ContinuationContents', 'SectionListContinuation', 'val contents: List<'+M+'SectionListRenderer.Content> = emptyList(), val continuations: List<'+M+'Continuation>? = null'),
 ('response/BrowseResponse.kt', 'ContinuationContents', 'MusicPlaylistShelfContinuation', 'val contents: List<'+M+'MusicShelfRenderer.Content> = emptyList(), val continuations: List<'+M+'Continuation>? = null'),
 ('response/AccountMenuResponse.kt', 'MultiPageMenuRenderer', 'Header', 'val activeAccountHeaderRenderer: ActiveAccountHeaderRenderer? = null'),
 ('response/AccountMenuResponse.kt', 'Header', 'ActiveAccountHeaderRenderer', 'val accountName: '+M+'Runs, val email: '+M+'Runs? = null, val channelHandle: '+M+'Runs? = null, val accountPhoto: '+M+'Thumbnails'),
]
NEST += [
 ('response/BrowseResponse.kt', 'MusicThumbnailRenderer', 'Thumbnail', 'val url: String, val width: Int? = null, val height: Int? = null'),
 ('response/FeedbackResponse.kt', 'FeedbackResponse', 'FeedbackResponseItem', 'val isProcessed: Boolean = false'),
 ('response/GetQueueResponse.kt', 'GetQueueResponse', 'QueueData', 'val content: '+M+'PlaylistPanelRenderer.Content'),
 ('response/GetTranscriptResponse.kt', 'GetTranscriptResponse', 'Cue', 'val transcriptCueRenderer: TranscriptCueRenderer'),
 ('response/GetTranscriptResponse.kt', 'GetTranscriptResponse', 'TranscriptCueRenderer', 'val cue: '+M+'Runs? = null, val startOffsetMs: Long = 0, val durationMs: Long = 0'),
 ('MusicCarouselShelfRenderer.kt', 'MusicCarouselShelfRenderer', 'MusicCarouselShelfBasicHeaderRenderer', 'val strapline: '+M+'Runs? = null, val title: '+M+'Runs, val thumbnail: '+M+'ThumbnailRenderer? = null, val moreContentButton: '+M+'Button? = null'),
 ('MusicResponsiveListItemRenderer.kt', 'MusicItemThumbnailOverlayRenderer', 'MusicPlayButtonRenderer', 'val playNavigationEndpoint: '+M+'NavigationEndpoint? = null'),
 ('response/AccountMenuResponse.kt', 'MultiPageMenuRenderer', 'ActiveAccountHeaderRenderer', 'val accountName: '+M+'Runs, val email: '+M+'Runs? = null, val channelHandle: '+M+'Runs? = null, val accountPhoto: '+M+'Thumbnails'),
]
NEST = [n for n in NEST if (n[1], n[2]) not in (('Header', 'MusicCarouselShelfBasicHeaderRenderer'), ('Content', 'MusicPlayButtonRenderer'), ('Header', 'ActiveAccountHeaderRenderer'))]
for f, parent, cls, fields in NEST:
    s = open(f).read()
    pat = re.compile(r'( *)class ' + parent + r'\b(?:\((?:[^{}]|\n)*?\))? \{\n')
    m = pat.search(s)
    if not m: print('MISS', f, parent, cls); continue
    ind = m.group(1) + '    '
    ins = '\n%s@Serializable\n%sclass %s(%s)\n' % (ind, ind, cls, fields)
    s = s[:m.end()] + ins + s[m.end():]
    if 'JsonElement' in fields and 'import kotlinx.serialization.json.JsonElement' not in s:
        s = s.replace('import kotlinx.serialization.serializer\n', 'import kotlinx.serialization.json.JsonElement\nimport kotlinx.serialization.serializer\n')
    open(f, 'w').write(s)

def sub(f, a, b):
    s = open(f).read()
    if a not in s:
        print('MISS', f, a[:70]); return
    open(f, 'w').write(s.replace(a, b, 1) if a.startswith('    companion') else s.replace(a, b))

sub('BrowseEndpoint.kt', """        val config: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig,
    ) {""", """        val config: com.obdenix.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig,
    ) {
        /** The element's JSON name; the kept serializer names the value [config]. */
        val browseEndpointContextMusicConfig get() = config""")
sub('Continuation.kt', """        val continuation: String,
    ) {""", """        val continuation: String,
    ) {
        /** The continuation token, as the token helpers read it. */
        val token: String get() = continuation""")
sub('Runs.kt', P + '*', P + 'Run')
sub('ResponseContext.kt', P + '*', P + 'ResponseContext.ServiceTrackingParam')
sub('ResponseContext.kt', '    companion object {', '''    @Serializable
    class ServiceTrackingParam(val service: String? = null, val params: List<Param> = emptyList()) {
        @Serializable
        class Param(val key: String, val value: String? = null)
    }

    companion object {''')
sub('SectionListRenderer.kt', '    companion object {', '''    /** One shelf of a section list. */
    @Serializable
    class Content(
        val musicCarouselShelfRenderer: MusicCarouselShelfRenderer? = null,
        val musicShelfRenderer: MusicShelfRenderer? = null,
        val musicCardShelfRenderer: MusicCardShelfRenderer? = null,
        val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer? = null,
        val musicDescriptionShelfRenderer: MusicDescriptionShelfRenderer? = null,
        val gridRenderer: GridRenderer? = null,
        val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer? = null,
        val musicEditablePlaylistDetailHeaderRenderer: MusicEditablePlaylistDetailHeaderRenderer? = null,
        val itemSectionRenderer: ItemSectionRenderer? = null,
    )

    @Serializable
    class MusicDescriptionShelfRenderer(val header: Runs? = null, val description: Runs? = null)

    /** The continuation of a section list (the next shelves). */
    @Serializable
    class Continuation(val nextContinuationData: com.obdenix.innertube.models.Continuation.NextContinuationData? = null)

    companion object {''')
