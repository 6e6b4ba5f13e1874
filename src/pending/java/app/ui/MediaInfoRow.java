/*
 * Composes one list row for a remote item. It resolves the row's subtitle, either the given title
 * or one built from the item's concrete type, then hands name, subtitle, content, actions and a
 * chip-toggle slot to ItemRows.ItemRow. Subtitle building runs inside Compose replace groups so
 * that each type branch keeps a stable group structure across recompositions, and the artist
 * mappers are remembered per call site.
 */
package app.ui;

import java.util.List;

import oe.LifecycleState;

public final class MediaInfoRow implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 actions;
    public final kotlin.jvm.functions.Function3 content;
    public final boolean enabled;
    public final boolean expanded;
    public final com.obdenix.innertube.models.YTItem item;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final boolean showDivider;
    public final String title;

    public MediaInfoRow(com.obdenix.innertube.models.YTItem item, String title, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function3 actions, boolean expanded, boolean enabled, boolean showDivider, boolean selected) {
        this.item = item;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.actions = actions;
        this.expanded = expanded;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String albumArtists;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; otherwise skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            com.obdenix.innertube.models.YTItem downloadItem = this.item;
            String name = downloadItem.getName();
            String subtitle = this.title;
            // A caller-supplied title wins; only a null title triggers per-type subtitle building,
            // and both paths end in the single endReplaceGroup after the branches.
            if (subtitle == null) {
                composer.startReplaceGroup(-960341571);
                boolean isSong = downloadItem instanceof com.obdenix.innertube.models.SongItem;
                // Sentinel the composer returns when no value has yet been remembered at this
                // slot.
                java.lang.Object empty = androidx.compose.runtime.p_2.a;
                if (isSong) {
                    composer.startReplaceGroup(1493042827);
                    com.obdenix.innertube.models.SongItem song = (com.obdenix.innertube.models.SongItem) downloadItem;
                    List artists = song.artists;
                    // The mapper object is created once and stored in the slot, so later
                    // recompositions reuse the same instance rather than allocating a new one.
                    Object artistMapper = composer.rememberedValue();
                    if (artistMapper == empty) {
                        artistMapper = new LifecycleState(27);
                        composer.updateRememberedValue(artistMapper);
                    }
                    String artistNames = mh.m_2.B0(artists, null, null, null, (kotlin.jvm.functions.Function1) artistMapper, 31);
                    Integer duration = song.duration;
                    // duration is stored in seconds, the formatter expects milliseconds
                    subtitle = app.mapping.SongMapper.joinSubtitle(artistNames, app.mapping.SongMapper.formatDuration(duration != null ? Long.valueOf(duration.intValue() * 1000L) : null));
                    composer.endReplaceGroup();
                } else if (downloadItem instanceof com.obdenix.innertube.models.AlbumItem) {
                    composer.startReplaceGroup(1493046934);
                    com.obdenix.innertube.models.AlbumItem album = (com.obdenix.innertube.models.AlbumItem) downloadItem;
                    List artists = album.artists;
                    // Albums without an artist list still open and close an empty group so the
                    // group layout stays the same, and the artist part of the subtitle is null.
                    if (artists == null) {
                        composer.startReplaceGroup(-960160098);
                        composer.endReplaceGroup();
                        albumArtists = null;
                    } else {
                        composer.startReplaceGroup(1493047747);
                        Object artistMapper = composer.rememberedValue();
                        if (artistMapper == empty) {
                            artistMapper = new LifecycleState(28);
                            composer.updateRememberedValue(artistMapper);
                        }
                        albumArtists = mh.m_2.B0(artists, null, null, null, (kotlin.jvm.functions.Function1) artistMapper, 31);
                        composer.endReplaceGroup();
                    }
                    Integer year = album.year;
                    // A null year likewise leaves the second part null for joinSubtitle.
                    subtitle = app.mapping.SongMapper.joinSubtitle(albumArtists, year != null ? year.toString() : null);
                    composer.endReplaceGroup();
                } else if (downloadItem instanceof com.obdenix.innertube.models.ArtistItem) {
                    // Artists get no subtitle.
                    composer.startReplaceGroup(-960079374);
                    composer.endReplaceGroup();
                    subtitle = null;
                } else if (downloadItem instanceof com.obdenix.innertube.models.PlaylistItem) {
                    composer.startReplaceGroup(1493051678);
                    composer.endReplaceGroup();
                    com.obdenix.innertube.models.PlaylistItem playlist = (com.obdenix.innertube.models.PlaylistItem) downloadItem;
                    com.obdenix.innertube.models.Artist author = playlist.author;
                    // Playlists pair the author's name, or null without an author, with the song
                    // count text as given.
                    subtitle = app.mapping.SongMapper.joinSubtitle(author != null ? author.name : null, playlist.songCountText);
                } else if (downloadItem instanceof com.obdenix.innertube.models.PodcastItem) {
                    composer.startReplaceGroup(1493054433);
                    composer.endReplaceGroup();
                    com.obdenix.innertube.models.PodcastItem podcast = (com.obdenix.innertube.models.PodcastItem) downloadItem;
                    com.obdenix.innertube.models.Artist podcastAuthor = podcast.author;
                    subtitle = app.mapping.SongMapper.joinSubtitle(podcastAuthor != null ? podcastAuthor.name : null, podcast.episodeCountText);
                } else if (downloadItem instanceof com.obdenix.innertube.models.EpisodeItem) {
                    composer.startReplaceGroup(1493057317);
                    composer.endReplaceGroup();
                    com.obdenix.innertube.models.EpisodeItem episode = (com.obdenix.innertube.models.EpisodeItem) downloadItem;
                    String authorName = episode.authorName;
                    Number duration = episode.duration;
                    // Unlike the song branch, a null episode duration skips formatDuration
                    // entirely and passes null straight to joinSubtitle.
                    subtitle = app.mapping.SongMapper.joinSubtitle(authorName, duration != null ? app.mapping.SongMapper.formatDuration(Long.valueOf(duration.intValue() * 1000L)) : null);
                } else {
                    // Any other item type ends composition with an error through the helper, so a
                    // new YTItem subtype needs its own branch here.
                    throw xb.ComposeErrorHelper.unexpectedBranch(composer, 1493041893, false);
                }
            } else {
                composer.startReplaceGroup(1493041273);
            }
            composer.endReplaceGroup();
            // The chip slot is a remembered composable lambda wrapping ChipToggleContent with the
            // item and the four row flags; expanded is also passed to ItemRow itself.
            ItemRows.ItemRow(this.modifier, name, subtitle, this.content, j1.h_2.d(1293819721, new ChipToggleContent(downloadItem, this.expanded, this.enabled, this.showDivider, this.selected), composer), this.actions, this.expanded, composer, 24576, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
