/*
 * Plays the songs held in a MutableState as a new titled queue on the PlayerViewModel. Kind 0 uses
 * the most played title and converts each song through a media item; any other kind uses the all
 * songs title and converts each song directly. The state is read once per invoke, so the queue
 * reflects the list at the moment of the call.
 */
package app.ui2;

import android.content.Context;

import com.talvito.ellavan.R;
import com.talvito.ellavan.playback.queues.ListQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.db.entities.SongEntity;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.cast.PlayerViewModel;
import app.prefs.ListUtils;
import kotlin.Unit;
import collections.CollectionUtils;
import app.mapping.SongMapper;
import x8.QueueItemMapper;

public final class PlayQueueAction implements Function0 {
    public final int kind;
    public final PlayerViewModel player;
    public final Context context;
    public final MutableState songs;

    public PlayQueueAction(PlayerViewModel player, Context context, MutableState songs, int i) {
        this.kind = i;
        this.player = player;
        this.context = context;
        this.songs = songs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String string = this.context.getString(R.string.most_played_songs);
                // Cast to a List of SongEntity; an empty list still reaches playQueue as a queue
                // with no items.
                List songs = (List) this.songs.getValue();
                ArrayList mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(songs, 10));
                Iterator<SongEntity> it = songs.iterator();
                while (it.hasNext()) {
                    // Two-step mapping from entity to media item to queue item; the default kind
                    // skips the media item step.
                    mapped.add(QueueItemMapper.fromMediaItem(SongMapper.toMediaItem(it.next())));
                }
                // ListUtils.toMutableList is applied after mapping here. The default kind applies
                // it to the source list before mapping and passes mapped2 as built.
                List queueItems = ListUtils.toMutableList(mapped);
                ListQueue queue = new ListQueue(string, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                return Unit.INSTANCE;
            default:
                String string2 = this.context.getString(R.string.queue_all_songs);
                List allSongs = ListUtils.toMutableList((List) this.songs.getValue());
                ArrayList mapped2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(allSongs, 10));
                Iterator<SongEntity> it2 = allSongs.iterator();
                while (it2.hasNext()) {
                    // Each SongEntity goes straight to a queue item through
                    // QueueItemMapper.fromSong.
                    mapped2.add(QueueItemMapper.fromSong(it2.next()));
                }
                ListQueue queue2 = new ListQueue(string2, mapped2, 0, 0L, null, 28, null);
                this.player.playQueue(queue2);
                return Unit.INSTANCE;
        }
    }
}
