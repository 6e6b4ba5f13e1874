/*
 * Runs searches over SourceFlow sources and leaves out rows that the caller's filter rejects.
 * searchFlow reads up to four times the requested count through PagedSource.paged, maps each row
 * with a SearchKeySelector, keeps the rows that an ActionLambda accepts, and takes the first limit
 * of them. searchAlbums and searchTracks wrap searchFlow with a type-specific FilterPredicate and
 * selector, then turn the rows into EllavanAlbum or EllavanTrack. containsBlocked checks names
 * against the two sets in blockedFilter.
 */
package app.corpus;

import app.source.SourceFlow;
import com.talvito.ellavan.search.EllavanAlbum;
import com.talvito.ellavan.search.EllavanTrack;
import dispatch.SearchKeySelector;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class SearchRepository {

    public final LinkedHashMap cache;
    public final HashSet seenKeys;

    /**
     * Holds the global and female blocked names; containsBlocked reads both as Set.
     */
    public final SubBlockedSets blockedFilter;
    public final SourceFlow trackSource;
    public final SourceFlow albumSource;
    public final SourceFlow playlistSource;
    public final SourceFlow artistSource;
    public final SourceFlow podcastSource;
    public final SourceFlow communitySource;
    public final SourceFlow ellavanSource;
    
    public final SourceFlow homeSource;
    
    public final SourceFlow blockedSource;

    public SearchRepository(SubBlockedSets blockedFilter, 
                            LinkedHashMap cache, 
                            SourceFlow albumSource, 
                            SourceFlow trackSource, 
                            SourceFlow playlistSource, 
                            SourceFlow communitySource, 
                            SourceFlow homeSource, 
                            SourceFlow podcastSource, 
                            SourceFlow ellavanSource, 
                            SourceFlow artistSource, 
                            SourceFlow blockedSource, 
                            HashSet seenKeys) {
        this.blockedFilter = blockedFilter;
        this.cache = cache;
        this.albumSource = albumSource;
        this.trackSource = trackSource;
        this.playlistSource = playlistSource;
        this.communitySource = communitySource;
        this.homeSource = homeSource;
        this.podcastSource = podcastSource;
        this.ellavanSource = ellavanSource;
        this.artistSource = artistSource;
        this.blockedSource = blockedSource;
        this.seenKeys = seenKeys;
    }

    /**
     * Asks searchFlow for at most limit AlbumRow results, using a FilterPredicate whose last
     * argument is 1 and selector 23, then copies each row into an EllavanAlbum in the same order,
     * passing null as the fifth argument. With limit 10, up to 40 rows are read from the source.
     */
    public static ArrayList searchAlbums(int limit, SearchRepository repository, boolean typeArtist, boolean hasGlobalInstruments, String query, SourceFlow source) {
        List searchResults = searchFlow(query, repository, typeArtist, source, limit, new app.corpus.FilterPredicate(repository, typeArtist, hasGlobalInstruments, 1), new SearchKeySelector(23));
        // searchFlow returns a List, so the capacity is the result count and the default of 10 is
        // not used.
        ArrayList playlists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchResults, 10));
        Iterator iterator = ((Iterable) searchResults).iterator();
        while(iterator.hasNext()) {
            // Each row is cast to AlbumRow, so the selector passed above must yield AlbumRow
            // values or a ClassCastException is thrown.
            AlbumRow albumRow = (AlbumRow) iterator.next();
            playlists.add(new EllavanAlbum(albumRow.id, albumRow.playlistId, albumRow.title, albumRow.artist, null, albumRow.year, albumRow.thumbnail));
        }
        return playlists;
    }

    /**
     * Only toList drives the sequence, and take stops pulling once limit rows have passed the
     * filter. Asking paged for limit * 4 rows leaves room for rows the filter drops; if more than
     * three in four are dropped, fewer than limit come back. With limit 5, paged is asked for 20
     * rows and the list holds at most 5.
     */
    public static List searchFlow(String query, SearchRepository repository, boolean typeArtist, SourceFlow source, int limit, Function1 predicate, Function1 transform) {
        Sequence queryFlow = CollectionsKt.asSequence(PagedSource.paged(source, query, limit * 4));
        
        SearchKeySelector keySelector = new SearchKeySelector(25);
        
        Sequence transformedFlow = SequencesKt.map(queryFlow, keySelector);
        
        
        // Bundles the caller's predicate and transform with the repository and typeArtist into the
        // single test the filter applies to each mapped row.
        ActionLambda lock = new ActionLambda(predicate, repository, transform, typeArtist);
        
        boolean sendWhen = true;
        
        // With sendWhen true, the sequence keeps the rows for which lock returns true and drops
        // the rest.
        FilteringSequence flowWrapper = new FilteringSequence(transformedFlow, sendWhen, lock);
        
        
        Sequence limitedFlow = SequencesKt.take(flowWrapper, limit);
        
        
        return SequencesKt.toList(limitedFlow);
    }

    /**
     * Works like searchAlbums but uses a FilterPredicate whose last argument is 2 and selector 24,
     * and builds an EllavanTrack from each TrackRow; the fixed arguments null, null, false and
     * 32568 are the same for every track.
     */
    public static ArrayList searchTracks(int limit, SearchRepository repository, boolean typeArtist, boolean hasGlobalInstruments, String query, SourceFlow source) {
        List searchResults = searchFlow(query, repository, typeArtist, source, limit, new app.corpus.FilterPredicate(repository, typeArtist, hasGlobalInstruments, 2), new SearchKeySelector(24));
        ArrayList tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchResults, 10));
        Iterator iterator = ((Iterable) searchResults).iterator();
        while(iterator.hasNext()) {
            // The cast requires selector 24 to yield TrackRow values.
            TrackRow trackRow = (TrackRow) iterator.next();
            tracks.add(new EllavanTrack(trackRow.id, trackRow.title, trackRow.artist, null, trackRow.duration, trackRow.thumbnail, null, false, 32568));
        }
        return tracks;
    }

    /**
     * Returns true at the first non-null name found in the global set, or, when typeArtist is
     * false, in the female set as well; null entries are skipped and an empty list gives false.
     * For example, with typeArtist true, a name found only in the female set does not count as
     * blocked.
     */
    public final boolean containsBlocked(List names, boolean typeArtist) {
        for(Object name: names) {
            String s = (String)name;
            if(s != null) {
                if(((Set) this.blockedFilter.globalBlocked).contains(s)) {
                    return true;
                }
                // Artist-type checks skip the female set for this name.
                if(typeArtist) {
                    continue;
                }
                if(((Set) this.blockedFilter.femaleBlocked).contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }
}
