/*
 * Defers a download or removal of one song: invoke reads the id from the stored SongItem and hands
 * it to the DownloadController, calling download when kind is 0 and remove for any other kind.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import app.cast.DownloadController;
import app.db.entities.SongItem;
import lh.a0_2;

public final class StringActionRunnable implements Function0 {
    public final int kind;
    public final DownloadController target;
    public final SongItem source;

    public StringActionRunnable(DownloadController target, SongItem source, int i) {
        kind = i;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String value = source.song.id;
                    target.download(value);
                    return a0_2.a;
                }
            // Any nonzero kind, for example 1 or -1, removes.
            default:
                {
                    String value = source.song.id;
                    target.remove(value);
                    return a0_2.a;
                }
        }
    }
}
