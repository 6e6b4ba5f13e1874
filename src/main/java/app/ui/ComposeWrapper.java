/*
 * Holds the arguments for one of two DetailComponents button composables and replays that call
 * when invoked with a Composer. The kind field picks the target: 0 calls TextActionButton and any
 * other value calls showActionButton. Both receive the same text, action, modifier and enabled
 * flag.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeWrapper implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final int kind;
    public final int maxLines;
    public final Modifier style;
    public final String text;

    public ComposeWrapper(String str, Function0 function0, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.text = str;
        this.content = function0;
        this.style = modifier;
        this.enabled = z;
        this.maxLines = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The value in maxLines goes in the slot after the Composer with its low bit set
                // through v_2.U, and flags is passed last unchanged.
                DetailComponents.TextActionButton(this.text, this.content, this.style, this.enabled, (Composer) obj, v_2.U(this.maxLines | 1), this.flags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                DetailComponents.showActionButton(this.text, this.content, this.style, this.enabled, (Composer) obj, v_2.U(this.maxLines | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
