/*
 * Starts playback of a titled track list. invoke takes each ToggleState from the captured list,
 * casts its key to SongItem, maps it with QueueItemMapper.fromSong, and plays the resulting
 * ListQueue under the captured title through PlayerViewModel. kind 0 uses the list as given, and
 * other values map a StringResources.deepCopy of it.
 */
package app.library2;

import com.talvito.ellavan.playback.queues.ListQueue;

import app.cast.PlayerViewModel;
import app.db.entities.SongItem;
import app.playback.ui.ToggleState;
import app.prefs.StringResources;
import mapping.QueueItemMapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class PlayNamedTracksAction implements Function0 {
    public final int kind;
    public final PlayerViewModel repository;
    public final String title;
    /**
     * Elements must be ToggleState with a SongItem key; any other key type fails the cast inside
     * invoke.
     */
    public final List tracks;

    public PlayNamedTracksAction(PlayerViewModel playerViewModel, String str, List list, int i) {
        this.kind = i;
        this.repository = playerViewModel;
        this.title = str;
        this.tracks = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List tracks = this.tracks;
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                for (ToggleState toggleState : (Iterable<ToggleState>) tracks) {
                    queueItems.add(QueueItemMapper.fromSong((SongItem) toggleState.key));
                }
                // Queue order follows list order, and the remaining constructor arguments are
                // fixed constants.
                ListQueue listQueue = new ListQueue(this.title, queueItems, 0, 0L, null, 28, null);
                this.repository.play(listQueue);
                break;
            }
            default: {
                // The loop below casts this to ArrayList, so deepCopy has to return that type.
                List tracks = StringResources.deepCopy(this.tracks);
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                for (ToggleState toggleState : (ArrayList<ToggleState>) tracks) {
                    queueItems.add(QueueItemMapper.fromSong((SongItem) toggleState.key));
                }
                ListQueue listQueue2 = new ListQueue(this.title, queueItems, 0, 0L, null, 28, null);
                this.repository.play(listQueue2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
