/*
 * Wraps a single dispatch on an AppDatabase value: invoking it sends a PlaybackEvent built from
 * the held State, with code 3 when kind is 0 and code 4 for any other kind.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import app.database.migration.AppDatabase;
import app.settings.PlaybackEvent;
import lh.a0_2;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final AppDatabase viewModel;
    public final State state;

    public DispatchAction(AppDatabase viewModel, State state, int kind2) {
        this.kind = kind2;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.viewModel.dispatch(new PlaybackEvent(this.state, 3));
                return a0_2.a;
            default:
                // Every kind other than 0, including negative values, lands here and sends code 4.
                this.viewModel.dispatch(new PlaybackEvent(this.state, 4));
                return a0_2.a;
        }
    }
}
