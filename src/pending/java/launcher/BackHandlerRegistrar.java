/*
 * Turns off a back callback, with classId selecting how the host is treated. A value of 0 disables
 * a BackHandlerCallback directly, and any other value sends a BackCallbackController through
 * updateEnabled.
 */
package launcher;

import androidx.appcompat.app.f0_2;
import androidx.fragment.app.q0_2;
import app.activity.PageState;
import owners.BackOwner;

public final class BackHandlerRegistrar {
    public final int classId;
    public final f0_2 host;

    public BackHandlerRegistrar(BackOwner backOwner, f0_2 callback, int i) {
        this.classId = i;
        this.host = callback;
    }

    public final void dispatchToggle() {
        // The host must match the chosen case, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                BackHandlerCallback callback = (BackHandlerCallback) this.host;
                ((q0_2) callback.b).f(false);
                ((PageState) callback.c).setEnabled(false);
                break;
            default:
                BackCallbackController callbackController = (BackCallbackController) this.host;
                callbackController.updateEnabled(false);
                break;
        }
    }
}
