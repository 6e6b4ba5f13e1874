/*
 * Sends a SongItem model to the player of a PlayerViewModel and then runs a callback. Kind 0 adds
 * the item unchanged with addToQueue. Every other kind first copies the item with its thumbnail
 * URL resized to 544 by 544 and then uses playNext.
 */
package app.actions;

import app.cast.PlayerViewModel;
import app.playback.ui.MediaUtils;
import com.obdenix.innertube.models.SongItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.prefs.q8_2;
import lh.a0_2;
import mappers.QueueItemMapper;

public final class UpdateTrackAction implements Function0 {
    public final int kind;
    public final SongItem controller;
    public final Function0 track;
    public final PlayerViewModel viewModel;

    public UpdateTrackAction(PlayerViewModel viewModel2, SongItem controller2, Function0 track2, int kind2) {
        this.kind = kind2;
        this.viewModel = viewModel2;
        this.controller = controller2;
        this.track = track2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                List queueItems = q8_2.D(QueueItemMapper.fromModel(this.controller));
                PlayerViewModel playerViewModel = this.viewModel;
                playerViewModel.player.addToQueue(queueItems);
                // The callback runs only after addToQueue returns, the reverse of the order in
                // SyncSelectionAction.
                this.track.invoke();
                return a0_2.a;
            default:
                SongItem item = this.controller;
                // The same boxed 544 is passed for both width and height of the thumbnail.
                Integer valueOf = Integer.valueOf(544);
                String str = item.thumbnailUrl;
                // The copy receives the resized URL from MediaUtils.resizeThumbnail, while the
                // original item stays as it was. The two nulls and 65407 are passed to
                // SongItem.copy as they stand.
                List queueItems2 = q8_2.D(QueueItemMapper.fromModel(SongItem.copy(item, (String) null, (String) null, MediaUtils.resizeThumbnail(str, valueOf, valueOf), 65407)));
                PlayerViewModel playerViewModel2 = this.viewModel;
                playerViewModel2.player.playNext(queueItems2);
                this.track.invoke();
                return a0_2.a;
        }
    }
}
