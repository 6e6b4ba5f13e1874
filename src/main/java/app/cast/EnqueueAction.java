/*
 * Database callback that writes one lyrics row: applied to an AppDatabase, it builds a
 * LyricsEntity from the stored item's id and the label text, upserts it through the DAO and
 * returns Unit.
 */
package app.cast;

import app.database.migration.AppDatabase;
import app.db.entities.LyricsEntity;
import app.paging.MediaMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnqueueAction implements Function1 {
    public final int kind;
    public final MediaMetadata item;
    public final String label;

    public EnqueueAction(MediaMetadata mediaItem, String str, int kind) {
        this.kind = kind;
        this.item = mediaItem;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = Unit.INSTANCE;
        AppDatabase appDatabase = (AppDatabase) obj;
        // Both branches build the same entity, so every kind value leads to the same upsert; a
        // null item fails here with NullPointerException.
        switch (kind) {
            case 0 -> {
                LyricsEntity lyricsEntity = new LyricsEntity(item.id, label);
                appDatabase.getDao().upsert(lyricsEntity);
            }
            default -> {
                LyricsEntity lyricsEntity2 = new LyricsEntity(item.id, label);
                appDatabase.getDao().upsert(lyricsEntity2);
            }
        }
        return obj2;
    }
}
