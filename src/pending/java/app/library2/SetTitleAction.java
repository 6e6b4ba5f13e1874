/*
 * Given an AppDatabase, writes a copy of the item's playlist whose title is $title back through
 * the database's dao. All three $r8$classId values run the same copy-and-update steps, so the
 * value passed to the constructor does not change the result.
 */
package app.library2;

import app.database.migration.AppDatabase;
import app.db.entities.AlbumDetails;
import app.db.entities.PlaylistEntity;

public final class SetTitleAction implements kotlin.jvm.functions.Function1 {
    public final int $r8$classId;
    public final AlbumDetails $item;
    public final String $title;

    public SetTitleAction(AlbumDetails albumDetails, String str, int i) {
        this.$r8$classId = i;
        this.$item = albumDetails;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        kotlin.Unit unit = lh.a0_2.a;
        // The argument must be an AppDatabase; any other type throws ClassCastException at this
        // cast.
        AppDatabase appDatabase = (AppDatabase) obj;
        // The playlist is read from $item when invoke runs, so the copy starts from the entity the
        // item holds at that moment.
        PlaylistEntity playlistEntity = this.$item.playlist;
        String str = this.$title;
        switch (i) {
            case 0:
                {
                    // The copy changes only the title slot; mask 8063 leaves the other fields at
                    // their current values, so only the title changes.
                    PlaylistEntity updated = PlaylistEntity.copy$default(playlistEntity, null, null, null, false, null, null, null, str, null, null, 8063);
                    appDatabase.dao.update(updated);
                    return unit;
                }
            case 1:
                {
                    // Identical to case 0, including the 8063 mask and the title argument.
                    PlaylistEntity updated = PlaylistEntity.copy$default(playlistEntity, null, null, null, false, null, null, null, str, null, null, 8063);
                    appDatabase.dao.update(updated);
                    return unit;
                }
            default:
                {
                    // Any $r8$classId other than 0 or 1 ends here, with the same update.
                    PlaylistEntity updated = PlaylistEntity.copy$default(playlistEntity, null, null, null, false, null, null, null, str, null, null, 8063);
                    appDatabase.dao.update(updated);
                    return unit;
                }
        }
    }
}
