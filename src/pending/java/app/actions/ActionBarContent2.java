/*
 * Adapts three callbacks to the Composer-and-flags function shape by forwarding them to one of two
 * composables, chosen by kind, and always returns Unit.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.library.LibraryScreens;

public final class ActionBarContent2 implements Function2 {
    public final Function0 contentSlot;
    public final int kind;
    public final Function0 secondSlot;
    public final Function0 thirdSlot;

    public ActionBarContent2(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = i2;
        this.contentSlot = function0;
        this.secondSlot = function02;
        this.thirdSlot = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Kind 0 leads to MenuDialogs.showEditMenu. Every other value, negative ones included,
        // leads to LibraryScreens.ActionRow. Both receive the slots in the same order: first,
        // second, third.
        switch (i) {
            case 0:
                MenuDialogs.showEditMenu(this.contentSlot, this.secondSlot, this.thirdSlot, composer, androidx.compose.runtime.v_2.U(1));
                break;
            default:
                LibraryScreens.ActionRow(this.contentSlot, this.secondSlot, this.thirdSlot, composer, androidx.compose.runtime.v_2.U(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
