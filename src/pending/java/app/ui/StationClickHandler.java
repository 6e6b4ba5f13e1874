/*
 * Click callback for one station cell, branching on whether playingState holds true. When it holds
 * false, the callback may start playback through PlayerViewModel, launch a ScrollAdjustAction
 * coroutine in scope for the clicked index and reset content. When it holds true, the boxed index
 * is added to or removed from selectedItems, and limitState is raised in place of a sixth entry.
 * All inputs are captured at construction, so each press acts on those captured references.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.cast.PlayerViewModel;
import app.coroutine.state.StationKey;
import app.lazylist.GridSpan;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import app.scope.CoroutineScope;

/**
 * Outside selection mode, a press plays the station. Inside it, a press toggles the index, with a
 * limit of 5.
 */
public final class StationClickHandler implements Function0 {
    /**
     * invoke relies on this value and does not look index up in selectedItems itself.
     */
    public final boolean isSelected;
    public final SnapshotStateList selectedItems;
    public final int index;
    public final boolean enabled;
    public final PlayerViewModel player;
    public final StationKey station;
    public final CoroutineScope scope;
    public final MutableState playingState;
    public final MutableState limitState;
    public final MutableState addedState;
    public final GridSpan colors;
    public final MutableLongState content;

    public StationClickHandler(boolean isSelected, SnapshotStateList selectedItems, int index, boolean enabled, PlayerViewModel player, StationKey station, CoroutineScope scope, MutableState playingState, MutableState limitState, MutableState addedState, GridSpan colors, MutableLongState content) {
        this.isSelected = isSelected;
        this.selectedItems = selectedItems;
        this.index = index;
        this.enabled = enabled;
        this.player = player;
        this.station = station;
        this.scope = scope;
        this.playingState = playingState;
        this.limitState = limitState;
        this.addedState = addedState;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        int i = LyricsSliderKt.DefaultIndex;
        // Here, playingState holding true means selection mode is on.
        if (!((Boolean) this.playingState.getValue()).booleanValue()) {
            // Plays only when enabled and the added flag is set. Then it scrolls to the index in a
            // new coroutine and resets content to 0.
            if (this.enabled && ((Boolean) this.addedState.getValue()).booleanValue()) {
                long stationId = this.station.id;
                this.player.playStation(stationId);
                ScrollAdjustAction lambda = new ScrollAdjustAction(this.colors, this.index, null, 1);
                CoroutineLauncher.launch(this.scope, null, null, lambda, 3);
                this.content.setLongValue(0L);
            }
        } else if (this.isSelected) {
            // Integer.valueOf makes this call List.remove(Object), which removes the value.
            // remove(int) would instead delete by position.
            this.selectedItems.remove(Integer.valueOf(this.index));
            // Removing the last selected index also leaves selection mode.
            if (this.selectedItems.isEmpty()) {
                this.playingState.setValue(Boolean.FALSE);
            }
        } else if (this.selectedItems.size() < 5) {
            this.selectedItems.add(Integer.valueOf(this.index));
        } else {
            // This class only ever sets limitState to true. It is never reset here.
            this.limitState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }


}
