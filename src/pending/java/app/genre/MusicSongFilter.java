/*
 * Narrows genre summaries to music genres. It drops blank or excluded ids and entries whose kind
 * is unparsed or NON_MUSIC, then keeps the first entry per id in input order.
 * SearchResultComparator reads acapellaGenres when sorting.
 */
package app.genre;

import com.talvito.ellavan.search.EllavanGenreSummary;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import collections.ArrayUtils;
import app.prefs.AlbumMapper;
import text.StringUtils;

public abstract class MusicSongFilter {
    /**
     * Matching is exact on the id string, so case and spacing must match these entries.
     */
    public static final Set<String> excludedGenres = ArrayUtils.toSet(new String[]{"lullaby", "carlebach", "workout", "kids"});

    public static final Set<String> acapellaGenres = AlbumMapper.setOf("acapella");

    public static final ArrayList<EllavanGenreSummary> filterMusicSongs(List<EllavanGenreSummary> genres) {
        // Keep non-blank, non-excluded genres of a known music kind, then de-dupe by id
        ArrayList<EllavanGenreSummary> filtered = new ArrayList<>();
        for (EllavanGenreSummary genre : genres) {
            if (!StringUtils.isBlank(genre.id) &&
                !excludedGenres.contains(genre.id)) {
                ContentKind kind = ContentKindLookup.parse(genre.kind);
                if (kind != null && kind != ContentKind.NON_MUSIC) {
                    filtered.add(genre);
                }
            }
        }

        Set<String> seen = new HashSet<>();
        ArrayList<EllavanGenreSummary> unique = new ArrayList<>();
        for (EllavanGenreSummary genre : filtered) {
            // HashSet.add returns false for a repeated id, so later duplicates are dropped: ids a,
            // b, a keep the first a and b.
            if (seen.add(genre.id))
                unique.add(genre);
        }
        return unique;
    }
}
