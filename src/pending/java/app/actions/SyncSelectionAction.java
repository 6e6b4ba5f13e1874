/*
 * Runs a supplied callback and then sends the held SongItem to the player of a PlayerViewModel.
 * Kind 0 uses playNext; every other kind uses addToQueue.
 */
package app.actions;

import app.cast.PlayerViewModel;
import app.db.entities.SongItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.prefs.q8_2;
import lh.a0_2;
import mappers.QueueItemMapper;

public final class SyncSelectionAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final PlayerViewModel viewModel;
    public final SongItem controller;

    public SyncSelectionAction(Function0 action2, PlayerViewModel viewModel2, SongItem controller2, int kind2) {
        this.kind = kind2;
        this.action = action2;
        this.viewModel = viewModel2;
        this.controller = controller2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callback runs before the entity is mapped, so it has already happened if the
                // mapping or the player call throws.
                this.action.invoke();
                // QueueItemMapper.fromEntity converts the one entity, and q8_2.D turns the result
                // into the List that the player call takes.
                List queueItems = q8_2.D(QueueItemMapper.fromEntity(this.controller));
                PlayerViewModel playerViewModel = this.viewModel;
                playerViewModel.player.playNext(queueItems);
                return a0_2.a;
            default:
                this.action.invoke();
                List queueItems2 = q8_2.D(QueueItemMapper.fromEntity(this.controller));
                PlayerViewModel playerViewModel2 = this.viewModel;
                playerViewModel2.player.addToQueue(queueItems2);
                return a0_2.a;
        }
    }
}
