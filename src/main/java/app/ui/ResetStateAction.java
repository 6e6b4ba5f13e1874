/*
 * Function0 callback that writes false into shownState and passes -1 with indexState to
 * DetailComponentsKt.setPressedIndex. The branch for kind 0 and the default branch do the same
 * work, so every kind value behaves alike. SliderDragHandler also writes -1 into a pressed index.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState shownState;
    public final MutableIntState indexState;

    /**
     * The constructor takes kind last, even though kind is the first field assigned.
     */
    public ResetStateAction(MutableState shownState, MutableIntState indexState, int kind) {
        this.kind = kind;
        this.shownState = shownState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.shownState.setValue(hidden);
                    // -1 is sent through setPressedIndex rather than written to indexState
                    // directly.
                    DetailComponentsKt.setPressedIndex(-1, indexState);
                    break;
                }
            default:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.shownState.setValue(hidden);
                    DetailComponentsKt.setPressedIndex(-1, indexState);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
