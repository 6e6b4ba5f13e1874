/*
 * Writes one fixed string into a Compose mutable state when invoked, so composables reading that
 * state see the new value. The stored kind does not change what invoke does.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetStringStateAction implements Function0 {
    public final int kind;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    public SetStringStateAction(String str, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.value = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.state;
        String str = this.value;
        // The value is read from the field at each call, so every invoke writes the same string.
        mutableState.setValue(str);
        return Unit.INSTANCE;
    }
}
