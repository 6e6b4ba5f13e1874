/*
 * Orders search results by a kind chosen at construction: kind 0 orders genre summaries by
 * acapella membership, and any other kind orders tracks by track number.
 */
package app.genre;

import com.talvito.ellavan.search.EllavanGenreSummary;
import com.talvito.ellavan.search.EllavanTrack;

import java.util.Comparator;

import app.prefs.Helpers;

public final class SearchResultComparator implements Comparator<Object> {
    public final int kind;

    public SearchResultComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        // Objects of the wrong type for the chosen kind throw ClassCastException at the casts
        // below.
        switch (kind) {
            case 0: {
                EllavanGenreSummary item1 = (EllavanGenreSummary)obj1;
                EllavanGenreSummary item2 = (EllavanGenreSummary)obj2;
                // Each side gets key 1 if its id is in acapellaGenres and 0 otherwise; the two
                // keys go to Helpers.compareNullable.
                return Helpers.compareNullable(
                    MusicSongFilter.acapellaGenres.contains(item1.id) ? 1 : 0,
                    MusicSongFilter.acapellaGenres.contains(item2.id) ? 1 : 0
                );
            }

            default: {
                // Tracks without a number sort last
                EllavanTrack item1 = (EllavanTrack)obj1;
                EllavanTrack item2 = (EllavanTrack)obj2;
                // Two missing numbers get equal keys, and a real track number of Integer.MAX_VALUE
                // ties with a missing one.
                int num1 = item1.trackNumber != null ? item1.trackNumber : Integer.MAX_VALUE;
                int num2 = item2.trackNumber != null ? item2.trackNumber : Integer.MAX_VALUE;
                return Helpers.compareNullable(num1, num2);
            }
        }
    }
}
