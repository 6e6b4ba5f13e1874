/*
 * Returns one result object for an integer kind that is fixed when the object is built. Each call
 * to invoke picks a branch by that kind and builds a new ej.d_2 from a singleton INSTANCE and the
 * constant 0. Nothing else is read or changed, so the result depends only on kind. Repeated calls
 * with the same kind give separate objects built from the same inputs.
 */
package briredex;

import kotlin.jvm.functions.Function0;

import com.obdenix.innertube.models.ContentRenderer;
import com.obdenix.innertube.models.ContinuationItem;
import com.obdenix.innertube.models.LifecycleScope;
import com.obdenix.innertube.models.WidgetLoader;
import com.obdenix.innertube.models.response.BrowseResponse;
import com.obdenix.innertube.models.response.FeedbackResponse;
import com.obdenix.innertube.models.response.GetQueueResponse;
import com.obdenix.innertube.models.response.GetTranscriptResponse;
import com.obdenix.innertube.models.response.LifecycleEvent;
import com.obdenix.innertube.models.response.NextResponse;
import com.obdenix.innertube.models.response.PlayerResponse;
import com.obdenix.innertube.models.response.PlaylistResources;
import com.obdenix.innertube.models.response.QueueItems;
import com.obdenix.innertube.models.response.ResumeHandler;
import com.obdenix.innertube.models.response.SearchResponse;
import com.obdenix.innertube.models.response.SeenStore;
import com.obdenix.innertube.models.response.ThemeSource;
import com.obdenix.innertube.models.response.ThumbnailRenderer;
import com.obdenix.innertube.models.response.TranscriptBody;
import com.obdenix.innertube.models.response.TranscriptCueGroup;

/**
 * Supplies a serializer-like object per kind; the Companion locals only load those classes and are
 * otherwise unused.
 */
public final class ResponseFactory implements Function0 {

    /**
     * This is the only input to invoke; it is final, so one instance always takes the same branch.
     */
    public final int kind;

    /**
     * No range check is done here; values outside 0 to 14 are only handled later, by the default
     * branch of invoke.
     */
    public ResponseFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch uses new, so two calls never return the same reference, even for the same kind.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 14 each map to a specific element; any other value, including negative ones,
        // falls through to the default branch.
        switch (this.kind) {
            case 0:
                BrowseResponse.ContinuationContents.SectionListContinuation.Companion firstCompanion = BrowseResponse.ContinuationContents.SectionListContinuation.Companion;
                // For example, new ResponseFactory(0).invoke() builds its result from
                // WidgetLoader.INSTANCE and 0.
                return new ej.d_2(WidgetLoader.INSTANCE, 0);

            case 1:
                BrowseResponse.ContinuationContents.SectionListContinuation.Companion secondCompanion = BrowseResponse.ContinuationContents.SectionListContinuation.Companion;
                // Kind 1 and the default branch yield the same element, so an unexpected kind
                // behaves like kind 1.
                return new ej.d_2(LifecycleScope.INSTANCE, 0);

            case 2:
                BrowseResponse.Header.MusicHeaderRenderer.Companion thirdCompanion = BrowseResponse.Header.MusicHeaderRenderer.Companion;
                // Kind 2 pairs the MusicHeaderRenderer Companion local with LifecycleEvent, not
                // with a type of that name; the pairing is set only by this line.
                return new ej.d_2(LifecycleEvent.INSTANCE, 0);

            case 3:
                BrowseResponse.Header.MusicThumbnailRenderer.Companion fourthCompanion = BrowseResponse.Header.MusicThumbnailRenderer.Companion;
                // Kind 3 is the only branch that uses ThumbnailRenderer.
                return new ej.d_2(ThumbnailRenderer.INSTANCE, 0);

            case 4:
                BrowseResponse.ResponseAction.ContinuationItems.Companion fifthCompanion = BrowseResponse.ResponseAction.ContinuationItems.Companion;
                // Kind 4 is the only branch that uses ContinuationItem.
                return new ej.d_2(ContinuationItem.INSTANCE, 0);

            case 5:
                BrowseResponse.TwoColumnBrowseResultsRenderer.Companion sixthCompanion = BrowseResponse.TwoColumnBrowseResultsRenderer.Companion;
                // Only this case wraps its element through a6.d_2.Y before building the result.
                return new ej.d_2(a6.d_2.Y(ContentRenderer.INSTANCE), 0);

            case 6:
                FeedbackResponse.Companion seventhCompanion = FeedbackResponse.Companion;
                // The Companion local is FeedbackResponse's, but the element built is
                // PlaylistResources; changing one does not affect the other.
                return new ej.d_2(PlaylistResources.INSTANCE, 0);

            case 7:
                GetQueueResponse.Companion eighthCompanion = GetQueueResponse.Companion;
                // Kind 7 is the only branch that uses QueueItems.
                return new ej.d_2(QueueItems.INSTANCE, 0);

            case 8:
                GetTranscriptResponse.Companion ninthCompanion = GetTranscriptResponse.Companion;
                // Kind 8 builds from SeenStore, although the Companion local belongs to
                // GetTranscriptResponse.
                return new ej.d_2(SeenStore.INSTANCE, 0);

            case 9:
                GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.Companion tenthCompanion = GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.Companion;
                // Kinds 9 and 10 read Companions on nested transcript classes and use
                // TranscriptBody and TranscriptCueGroup in turn.
                return new ej.d_2(TranscriptBody.INSTANCE, 0);

            case 10:
                GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer.Companion eleventhCompanion = GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer.Companion;
                return new ej.d_2(TranscriptCueGroup.INSTANCE, 0);

            case 11:
                NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.Companion twelfthCompanion = NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.Companion;
                // Kinds 5 and 11 both use ContentRenderer, but kind 5 passes it through the
                // wrapper and kind 11 passes it directly.
                return new ej.d_2(ContentRenderer.INSTANCE, 0);

            case 12:
                PlayerResponse.StreamingData.Companion thirteenthCompanion = PlayerResponse.StreamingData.Companion;
                // Kinds 12 and 13 return equal results; changing one without the other makes them
                // diverge.
                return new ej.d_2(ThemeSource.INSTANCE, 0);

            case 13:
                PlayerResponse.StreamingData.Companion fourteenthCompanion = PlayerResponse.StreamingData.Companion;
                // The Companion local here is also the same as in kind 12, so the two branches
                // match in every step.
                return new ej.d_2(ThemeSource.INSTANCE, 0);

            case 14:
                SearchResponse.ContinuationContents.MusicShelfContinuation.Companion fifteenthCompanion = SearchResponse.ContinuationContents.MusicShelfContinuation.Companion;
                // Kind 14 is the only branch that uses ResumeHandler.
                return new ej.d_2(ResumeHandler.INSTANCE, 0);

            default:
                // This Companion local matches kind 14's, while the element built matches kind
                // 1's. For example, kind 15 or -3 reads the MusicShelfContinuation Companion and
                // then builds from LifecycleScope.INSTANCE.
                SearchResponse.ContinuationContents.MusicShelfContinuation.Companion sixteenthCompanion = SearchResponse.ContinuationContents.MusicShelfContinuation.Companion;
                return new ej.d_2(LifecycleScope.INSTANCE, 0);
        }
    }
}
