/*
 * A back-press callback with an enabled flag, an action and an owner. d records which owner type
 * the constructor stored so that a() can reach it. b() detaches the callback from its dispatcher
 * and resets any progress it held, and c() asks the processor to refresh after an enable change.
 */
package d;

import androidx.appcompat.app.f0_2;

import app.prefs.u8_2;

public final class w_2 {
    public u8_2 a;
    public boolean b;
    public final Object e;
    public o8.c_2 c;
    public final int d;

    public w_2(x_2 owner, y_2 onBackAction) {
        this.d = 0;
        // The x_2 constructor starts with the owner's current flag, while the f0_2 constructor
        // always starts disabled.
        boolean enabled = owner.b;
        this.a = onBackAction;
        this.b = enabled;
        this.e = owner;
    }

    public w_2(f0_2 owner, u8_2 onBackAction) {
        this.d = 1;
        this.e = owner;
        this.a = onBackAction;
        this.b = false;
    }

    public final void a() {
        switch (this.d) {
            case 0 -> ((x_2) e).a();
            default -> ((f0_2) e).k();
        }
    }

    public final void b() {
        o8.c_2 dispatcher = this.c;
        // A false result from remove means the callback was not registered there, so a repeated
        // call does nothing.
        if (dispatcher != null && dispatcher.c.remove(this)) {
            o8.g_2 processor = dispatcher.b;
            processor.getClass();
            if (this.equals(processor.f)) {
                // If this callback was the one in progress and g is -1, a() runs before the
                // progress fields are reset.
                if (processor.g == -1) {
                    a();
                }
                processor.f = null;
                processor.g = 0;
                processor.h = null;
            }
            processor.d.remove(this);
            processor.e.remove(this);
            this.c = null;
            // The processor is refreshed only after this callback has left both of its collections
            // and dropped its dispatcher link.
            processor.b();
        }
    }

    public final void c(boolean enabled) {
        // Setting the same value again skips the processor refresh.
        if (this.b != enabled) {
            this.b = enabled;
            o8.c_2 dispatcher = this.c;
            if (dispatcher != null) {
                o8.g_2 processor = dispatcher.b;
                if (processor != null) {
                    processor.b();
                }
            }
        }
    }

}
