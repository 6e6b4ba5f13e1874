/*
 * Compares two SongItem entries by one field picked with $r8$classId: 0 by creation time, 1 by
 * title, 2 by text built from their track lists, and any other value by duration. Each case hands
 * both values to v8_2.h and returns its result.
 */
package app.library2;

import app.db.entities.SongItem;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import app.prefs.v8_2;

public final class VideoComparator implements Comparator {
    public final int $r8$classId;

    public VideoComparator(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.$r8$classId;
        String str = "";
        switch (i) {
            case 0:
                LocalDateTime localDateTime = ((SongItem) obj).entity.createdAt;
                // A null createdAt becomes LocalDateTime.MIN, so an item without a date is
                // compared as holding the earliest possible time.
                if (localDateTime == null) {
                    localDateTime = LocalDateTime.MIN;
                }
                LocalDateTime otherDateTime = ((SongItem) obj2).entity.createdAt;
                if (otherDateTime == null) {
                    otherDateTime = LocalDateTime.MIN;
                }
                return v8_2.h(localDateTime, otherDateTime);
            case 1:
                return v8_2.h(((SongItem) obj).entity.title, ((SongItem) obj2).entity.title);
            case 2:
                List list = ((SongItem) obj).tracks;
                ValueExtractor valueExtractor = ValueExtractor.INVENTORY_KEY_EXTRACTOR;
                // Both track lists go through mh.m_2.B0 with the empty string str and
                // INVENTORY_KEY_EXTRACTOR, and the two resulting strings are compared.
                String joined = mh.m_2.B0(list, str, null, null, valueExtractor, 30);
                return v8_2.h(joined, mh.m_2.B0(((SongItem) obj2).tracks, str, null, null, valueExtractor, 30));
            default:
                // Reached for every $r8$classId other than 0, 1 or 2.
                return v8_2.h(((SongItem) obj).entity.duration, ((SongItem) obj2).entity.duration);
        }
    }
}
