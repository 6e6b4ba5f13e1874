/*
 * Maps an integer kind to a newly built ej.d_2 around one element singleton, with 0 as the second
 * argument; every invoke call constructs a new object. Kinds are grouped by the response type
 * whose companion each branch references: 0–6 categories, 7–8 curated playlist, 9 curated
 * playlists, 10 genre facet, 11–15 genre page, 16 genres, 17–20 home rows, 21 new episodes, 22
 * playlist, 23–24 podcast channel, 25 podcast detail, 26 podcast genre page, 27–28 podcast genres,
 * and everything else podcast home rows.
 */
package app.genre;

import com.talvito.ellavan.search.EllavanCategories;
import com.talvito.ellavan.search.EllavanCuratedPlaylistResponse;
import com.talvito.ellavan.search.EllavanCuratedPlaylistsResponse;
import com.talvito.ellavan.search.EllavanGenreFacetResponse;
import com.talvito.ellavan.search.EllavanGenrePageResponse;
import com.talvito.ellavan.search.EllavanGenresResponse;
import com.talvito.ellavan.search.EllavanHomeRowsResponse;
import com.talvito.ellavan.search.EllavanNewEpisodesResponse;
import com.talvito.ellavan.search.EllavanPlaylistResponse;
import com.talvito.ellavan.search.EllavanPodcastChannelResponse;
import com.talvito.ellavan.search.EllavanPodcastDetail;
import com.talvito.ellavan.search.EllavanPodcastGenrePageResponse;
import com.talvito.ellavan.search.EllavanPodcastGenresResponse;
import com.talvito.ellavan.search.EllavanPodcastHomeRowsResponse;
import kotlin.jvm.functions.Function0;

public final class EllavanDescriptorProvider implements Function0 {
	/**
	 * Chooses the branch in invoke. It is set once in the constructor, so repeated calls on one
	 * provider wrap the same singleton.
	 */
	public final int kind;

	public EllavanDescriptorProvider(int i) {
		kind = i;
	}

	// Builds the element serializer wrapper selected by kind.
	@Override
	public final Object invoke() {
		// Several kinds return identical wrappers, for example 0, 1, 7 and 10 all use
		// EllavanAlbumSerializer, so each response field keeps its own index.
		switch (kind) {
			case 0:
				EllavanCategories.Companion companion7 = EllavanCategories.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			case 1:
				EllavanCategories.Companion companion6 = EllavanCategories.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			// Within the categories block, 2 uses MusicPlaybackCoroutine, 3 and 4 share the
			// playlist element, and 5 and 6 use ValueUpdateAction and the podcast episode element.
			case 2:
				EllavanCategories.Companion companion5 = EllavanCategories.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			case 3:
				EllavanCategories.Companion companion4 = EllavanCategories.Companion;
				return new ej.d_2(EllavanPlaylistSerializer.INSTANCE, 0);
			case 4:
				EllavanCategories.Companion companion3 = EllavanCategories.Companion;
				return new ej.d_2(EllavanPlaylistSerializer.INSTANCE, 0);
			case 5:
				EllavanCategories.Companion companion2 = EllavanCategories.Companion;
				return new ej.d_2(ValueUpdateAction.INSTANCE, 0);
			case 6:
				EllavanCategories.Companion companion = EllavanCategories.Companion;
				return new ej.d_2(EllavanPodcastEpisodeSerializer.INSTANCE, 0);
			case 7:
				EllavanCuratedPlaylistResponse.Companion companion13 = EllavanCuratedPlaylistResponse.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			// Kind 8 pairs with kind 7 as album plus MusicPlaybackCoroutine, the same pair that
			// home rows use at 17 and 18.
			case 8:
				EllavanCuratedPlaylistResponse.Companion companion12 = EllavanCuratedPlaylistResponse.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			// Kind 9 is the only kind that uses RefreshFunctionRef.
			case 9:
				EllavanCuratedPlaylistsResponse.Companion companion11 = EllavanCuratedPlaylistsResponse.Companion;
				return new ej.d_2(RefreshFunctionRef.INSTANCE, 0);
			case 10:
				EllavanGenreFacetResponse.Companion companion10 = EllavanGenreFacetResponse.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			// Kinds 11 to 15 take LifecycleState, then album twice, then MusicPlaybackCoroutine
			// twice.
			case 11:
				EllavanGenrePageResponse.Companion companion9 = EllavanGenrePageResponse.Companion;
				return new ej.d_2(LifecycleState.INSTANCE, 0);
			case 12:
				EllavanGenrePageResponse.Companion companion8 = EllavanGenrePageResponse.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			case 13:
				EllavanGenrePageResponse.Companion companion14 = EllavanGenrePageResponse.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			case 14:
				EllavanGenrePageResponse.Companion companion15 = EllavanGenrePageResponse.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			case 15:
				EllavanGenrePageResponse.Companion companion16 = EllavanGenrePageResponse.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			// Kind 16 is the only kind that uses GenreSummarySerializer.
			case 16:
				EllavanGenresResponse.Companion companion17 = EllavanGenresResponse.Companion;
				return new ej.d_2(GenreSummarySerializer.INSTANCE, 0);
			case 17:
				EllavanHomeRowsResponse.Companion companion25 = EllavanHomeRowsResponse.Companion;
				return new ej.d_2(EllavanAlbumSerializer.INSTANCE, 0);
			case 18:
				EllavanHomeRowsResponse.Companion companion24 = EllavanHomeRowsResponse.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			// Kinds 17 to 20 use the elements of 12, 14, 11 and 3 in order: album,
			// MusicPlaybackCoroutine, LifecycleState, playlist.
			case 19:
				EllavanHomeRowsResponse.Companion companion23 = EllavanHomeRowsResponse.Companion;
				return new ej.d_2(LifecycleState.INSTANCE, 0);
			case 20:
				EllavanHomeRowsResponse.Companion companion22 = EllavanHomeRowsResponse.Companion;
				return new ej.d_2(EllavanPlaylistSerializer.INSTANCE, 0);
			case 21:
				EllavanNewEpisodesResponse.Companion companion21 = EllavanNewEpisodesResponse.Companion;
				return new ej.d_2(EllavanPodcastEpisodeSerializer.INSTANCE, 0);
			case 22:
				EllavanPlaylistResponse.Companion companion20 = EllavanPlaylistResponse.Companion;
				return new ej.d_2(MusicPlaybackCoroutine.INSTANCE, 0);
			// Kinds 23 and 24 repeat the pair at 5 and 6: ValueUpdateAction, then the podcast
			// episode element.
			case 23:
				EllavanPodcastChannelResponse.Companion companion19 = EllavanPodcastChannelResponse.Companion;
				return new ej.d_2(ValueUpdateAction.INSTANCE, 0);
			case 24:
				EllavanPodcastChannelResponse.Companion companion26 = EllavanPodcastChannelResponse.Companion;
				return new ej.d_2(EllavanPodcastEpisodeSerializer.INSTANCE, 0);
			case 25:
				EllavanPodcastDetail.Companion companion27 = EllavanPodcastDetail.Companion;
				ej.s1_2 elementSerializer = ej.s1_2.a;
				return new ej.d_2(elementSerializer, 0);
			// Kind 25 is the only branch whose element is not an INSTANCE singleton from this
			// package; it uses ej.s1_2.a.
			case 26:
				EllavanPodcastGenrePageResponse.Companion companion28 = EllavanPodcastGenrePageResponse.Companion;
				return new ej.d_2(ValueUpdateAction.INSTANCE, 0);
			// Kinds 27 and 28 use the podcast genre kind and podcast genre summary elements.
			case 27:
				EllavanPodcastGenresResponse.Companion companion29 = EllavanPodcastGenresResponse.Companion;
				return new ej.d_2(EllavanPodcastGenreKindSerializer.INSTANCE, 0);
			case 28:
				EllavanPodcastGenresResponse.Companion companion30 = EllavanPodcastGenresResponse.Companion;
				return new ej.d_2(EllavanPodcastGenreSummarySerializer.INSTANCE, 0);
			// Any kind outside 0–28, such as 29 or -1, lands here and gets a ValueUpdateAction
			// wrapper, so an out-of-range kind still returns a value rather than failing in the
			// switch.
			default:
				EllavanPodcastHomeRowsResponse.Companion companion18 = EllavanPodcastHomeRowsResponse.Companion;
				return new ej.d_2(ValueUpdateAction.INSTANCE, 0);
		}
	}
}
