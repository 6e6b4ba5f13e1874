/*
 * Resets a boolean MutableState to false and then sends a ConfigBlocks event to the captured
 * AppDatabase: variant 0 sends ConfigBlocks(16) and every other value sends ConfigBlocks(17).
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import app.database.migration.AppDatabase;
import app.search.ConfigBlocks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateDispatchAction implements Function0 {
    // Selects which event is dispatched after the state is reset.
    public final int variant;
    public final MutableState state;
    public final AppDatabase viewModel;

  public StateDispatchAction(AppDatabase viewModel, MutableState mutableState, int i) {
    this.variant = i;
    this.state = mutableState;
    this.viewModel = viewModel;
  }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The state is cleared before the event is dispatched, so any work onEvent
                    // triggers already sees false; each variant follows this same order.
                    this.state.setValue(Boolean.FALSE);
                    ConfigBlocks c = new ConfigBlocks(16);
                    this.viewModel.onEvent(c);
                    break;
                }
            default:
                {
                    this.state.setValue(Boolean.FALSE);
                    ConfigBlocks c = new ConfigBlocks(17);
                    this.viewModel.onEvent(c);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
