/*
 * Applies one of three fixed presets chosen by id. Each preset passes a DarkMode value to the
 * state callback and a boolean to the enabled callback.
 */
package app.settings;

import app.input.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetPlayerStateAction implements Function0 {
    public final int $$id;
    public final Function1 $onStateChange;
    public final LambdaDispatcher $onEnabledChange;

    public SetPlayerStateAction(Function1 function1, LambdaDispatcher lambdaDispatcher, int id) {
        this.$$id = id;
        this.$onStateChange = function1;
        this.$onEnabledChange = lambdaDispatcher;
    }

    @Override
    public final Object invoke() {
        // 0: off, 1: on, otherwise: on and enabled
        switch (this.$$id) {
            // In every branch the state callback is invoked before the enabled callback, so that
            // order holds for all ids.
            case 0:
                this.$onStateChange.invoke(DarkMode.OFF);
                this.$onEnabledChange.invoke(false);
                break;
            case 1:
                this.$onStateChange.invoke(DarkMode.ON);
                this.$onEnabledChange.invoke(false);
                break;
            default:
                // Any id other than 0 or 1 lands here; for example, id 2 gives ON together with
                // true.
                this.$onStateChange.invoke(DarkMode.ON);
                this.$onEnabledChange.invoke(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
