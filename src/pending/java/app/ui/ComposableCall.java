/*
 * Replays one of two composables chosen by constructor. Mode 0 calls Scaffold.AlbumCard with album
 * details, a modifier and two Function3 values. Mode 1 calls CastScreenKt.DeviceRow with an int, a
 * name, a click function and two strings. payload, callback, label and extra hold different types
 * per mode and are cast back in invoke.
 */
package app.ui;

import app.db.entities.AlbumDetails;
import app.player2.CastScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCall implements Function2 {
    public final int mode;
    public final Object payload;
    /**
     * callback holds the Modifier in mode 0 and the click function in mode 1.
     */
    public final Object callback;
    public final Object label;
    public final Object extra;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    public ComposableCall(AlbumDetails albumDetails, androidx.compose.ui.Modifier modifier, boolean enabled, Function3 function32, Function3 function33, int flags, int changed) {
        this.mode = 0;
        this.payload = albumDetails;
        this.callback = modifier;
        this.enabled = enabled;
        this.label = function32;
        this.extra = function33;
        this.flags = flags;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        int changedBit = 1;
        ((Integer) object2).getClass();
        switch (this.mode) {
            case 0:
                // Mode 0 ORs flags with 1 before v_2.U, so flags 4 becomes 5.
                Scaffold.AlbumCard((AlbumDetails) this.payload, (androidx.compose.ui.Modifier) this.callback, this.enabled, (Function3) this.label, (Function3) this.extra, inner, androidx.compose.runtime.v_2.U(this.flags | changedBit), this.changed);
                break;
            default:
                // In mode 1, flags is DeviceRow's first argument rather than part of a mask, and
                // the changed value is a fixed v_2.U(1).
                CastScreenKt.DeviceRow(this.flags, (String) this.payload, (Function0) this.callback, (String) this.label, (String) this.extra, this.enabled, inner, androidx.compose.runtime.v_2.U(changedBit), this.changed);
                break;

        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 1 constructor. Its flags value is forwarded as DeviceRow's first argument in invoke.
     */
    public ComposableCall(int flags, String name, Function0 function0, String title, String subtitle, boolean enabled, int unusedFlags, int changed) {
        this.mode = 1;
        this.flags = flags;
        this.payload = name;
        this.callback = function0;
        this.label = title;
        this.extra = subtitle;
        this.enabled = enabled;
        this.changed = changed;
    }
}
