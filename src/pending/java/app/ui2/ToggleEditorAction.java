/*
 * Handles a click by first calling perform(0) on the FeedbackHandler, then setting the expanded
 * MutableState to true and updating the shared ToggleState list so that callback is visible after
 * the other items are hidden. Every kind follows that order and returns Unit. Kinds differ in the
 * helper used to read the state, and in whether the hide-and-show pass is skipped when that read
 * returns true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.playback.ui.ToggleState;
import app.library2.PlaylistScreenKt;
import app.library2.QueueCacheScreenKt;
import app.library2.DownloadsScreenKt;
import app.library2.ExpandedStateD;
import app.library2.PlaylistScreenKt2;
import app.library2.ChartScreens;
import feedback.FeedbackHandler;
import kotlin.Unit;

import java.util.ListIterator;

/**
 * Click handler for several screens: sends feedback, opens the expanded state, hides every item in
 * the list and then shows only callback.
 */
public final class ToggleEditorAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch; values other than 0 to 5 read the state through
     * ChartScreens.readVisible.
     */
    public final int kind;
    public final FeedbackHandler scope;
    /**
     * Each element is cast to ToggleState while iterating, so an element of another type throws
     * ClassCastException partway through, after earlier items were already hidden.
     */
    public final SnapshotStateList items;
    /**
     * Made visible last in every branch that resets the list; if it is also an element of items,
     * this order leaves it visible rather than hidden.
     */
    public final ToggleState callback;
    /**
     * Holds the open flag; the branches read it through helpers and only ever write true to it.
     */
    public final MutableState expandedState;

    public ToggleEditorAction(FeedbackHandler scope, SnapshotStateList items, ToggleState callback, MutableState expandedState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.items = items;
        this.callback = callback;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 4 and 5 always reset item visibility; the others do it only when the state
            // was not yet open.
            case 0:
                // Feedback comes before the state check, so it is sent even in branches that then
                // find the state open and change nothing else.
                this.scope.perform(0);
                MutableState state = this.expandedState;
                // Unlike the other kinds, this reads the value directly as a Boolean, so a null
                // value throws NullPointerException and a non-Boolean throws ClassCastException
                // here.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(true);
                }
                // Runs even when the state was already true, so a repeated click still re-hides
                // every item and re-shows callback.
                ListIterator iterator = this.items.listIterator();
                while (iterator.hasNext()) {
                    ((ToggleState) iterator.next()).setVisible(false);
                }
                this.callback.setVisible(true);
                return Unit.INSTANCE;
            case 1:
                this.scope.perform(0);
                MutableState state2 = this.expandedState;
                // The whole reset sits inside this check, so a click while the helper returns true
                // sends feedback but leaves visibility as it was.
                if (!PlaylistScreenKt.isSelectionActive(state2)) {
                    state2.setValue(true);
                    ListIterator iterator2 = this.items.listIterator();
                    while (iterator2.hasNext()) {
                        ((ToggleState) iterator2.next()).setVisible(false);
                    }
                    this.callback.setVisible(true);
                }
                return Unit.INSTANCE;
            case 2:
                this.scope.perform(0);
                MutableState state3 = this.expandedState;
                // Same guarded pattern as kind 1, with the state read through QueueCacheScreenKt.
                if (!QueueCacheScreenKt.readBooleanState(state3)) {
                    state3.setValue(true);
                    ListIterator iterator3 = this.items.listIterator();
                    while (iterator3.hasNext()) {
                        ((ToggleState) iterator3.next()).setVisible(false);
                    }
                    this.callback.setVisible(true);
                }
                return Unit.INSTANCE;
            case 3:
                this.scope.perform(0);
                MutableState state4 = this.expandedState;
                if (!DownloadsScreenKt.isDialogVisible(state4)) {
                    state4.setValue(true);
                    ListIterator iterator4 = this.items.listIterator();
                    while (iterator4.hasNext()) {
                        ((ToggleState) iterator4.next()).setVisible(false);
                    }
                    this.callback.setVisible(true);
                }
                return Unit.INSTANCE;
            case 4:
                this.scope.perform(0);
                MutableState state5 = this.expandedState;
                // Unlike kinds 1 to 3, only the write to the state is guarded; the reset below
                // runs on every click.
                if (!ExpandedStateD.isExpanded(state5)) {
                    state5.setValue(true);
                }
                ListIterator iterator5 = this.items.listIterator();
                while (iterator5.hasNext()) {
                    ((ToggleState) iterator5.next()).setVisible(false);
                }
                this.callback.setVisible(true);
                return Unit.INSTANCE;
            case 5:
                this.scope.perform(0);
                MutableState state6 = this.expandedState;
                if (!PlaylistScreenKt2.isConfirmShown(state6)) {
                    state6.setValue(true);
                }
                ListIterator iterator6 = this.items.listIterator();
                while (iterator6.hasNext()) {
                    ((ToggleState) iterator6.next()).setVisible(false);
                }
                this.callback.setVisible(true);
                return Unit.INSTANCE;
            default:
                this.scope.perform(0);
                MutableState state7 = this.expandedState;
                // The default branch guards the reset as kinds 1 to 3 do, so unlisted kinds skip
                // it while the helper returns true.
                if (!ChartScreens.readVisible(state7)) {
                    state7.setValue(true);
                    ListIterator iterator7 = this.items.listIterator();
                    while (iterator7.hasNext()) {
                        ((ToggleState) iterator7.next()).setVisible(false);
                    }
                    this.callback.setVisible(true);
                }
                return Unit.INSTANCE;
        }
    }
}
