package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer

/*
 * Serializers that the kept response serializers name but that were not kept; each hands on to the
 * serializer the plugin generates for its plain @Serializable class.
 */

object PlayerResponseStreamingDataSerializer : KSerializer<PlayerResponse.StreamingData> by PlayerResponse.StreamingData.serializer()

object SectionListContinuationSerializer :
    KSerializer<BrowseResponse.ContinuationContents.SectionListContinuation>
    by BrowseResponse.ContinuationContents.SectionListContinuation.serializer()

object MusicPlaylistShelfContinuationSerializer :
    KSerializer<BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation>
    by BrowseResponse.ContinuationContents.MusicPlaylistShelfContinuation.serializer()

object TranscriptRendererSerializer :
    KSerializer<GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer>
    by GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.serializer()

object HeaderSerializer :
    KSerializer<AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header>
    by AccountMenuResponse.Action.OpenPopupAction.Popup.MultiPageMenuRenderer.Header.serializer()

object AudioConfigSerializer :
    KSerializer<PlayerResponse.PlayerConfig.AudioConfig> by PlayerResponse.PlayerConfig.AudioConfig.serializer()

/** The kept [PlayerConfigSerializer] names the serializer of its `audioConfig` element so. */
typealias ContentRepository = AudioConfigSerializer
