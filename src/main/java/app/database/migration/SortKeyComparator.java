/*
 * Orders elements by a rule fixed at construction through kind. Kinds 0, 1 and 2 treat both
 * arguments as SongItem and compare a key built from each one's artists list, each kind with a
 * different FieldSelector. Any other kind treats them as PlaylistSongMap and compares songId.
 * Every branch compares through Helpers.compareNullable.
 */
package app.database.migration;

import java.util.Comparator;
import java.util.List;

import app.db.entities.PlaylistSongMap;
import app.db.entities.SongItem;
import app.prefs.Helpers;
import kotlin.collections.CollectionsKt;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Arguments are cast without checks, so passing the wrong element type for the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    List artists = ((SongItem) a).artists;
                    FieldSelector selector = FieldSelector.urlGetter;
                    // Both keys come from the same call with the same selector, so the order
                    // depends only on the two artists lists.
                    return Helpers.compareNullable(mh.m_2.B0(artists, "", null, null, selector, 30),
                            mh.m_2.B0(((SongItem) b).artists, "", null, null, selector, 30));
                }
            case 1:
                {
                    List artists = ((SongItem) a).artists;
                    FieldSelector selector = FieldSelector.flagGetter;
                    return Helpers.compareNullable(mh.m_2.B0(artists, "", null, null, selector, 30),
                            mh.m_2.B0(((SongItem) b).artists, "", null, null, selector, 30));
                }
            case 2:
                {
                    List artists = ((SongItem) a).artists;
                    FieldSelector selector = FieldSelector.orderGetter;
                    return Helpers.compareNullable(mh.m_2.B0(artists, "", null, null, selector, 30),
                            mh.m_2.B0(((SongItem) b).artists, "", null, null, selector, 30));
                }
            default:
                return Helpers.compareNullable(((PlaylistSongMap) a).songId, ((PlaylistSongMap) b).songId);
        }
    }
}
