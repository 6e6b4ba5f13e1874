/*
 * One class answers many callback interfaces. The kind passed at construction selects the branch
 * that runs in accept, c and j. In accept, kinds 17 to 27 each map to one command on the z4_2
 * argument. In c, kinds 14 and 15 only null-check the binder. In j, only kinds 10, 11 and 12 are
 * handled. Each of the other methods ignores kind and does the same thing for every instance.
 */
package app.codec;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Looper;
import android.os.RemoteException;
import android.window.OnBackInvokedDispatcher;

import androidx.media3.session.a2_2;
import androidx.media3.session.a3_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.i5_2;
import androidx.media3.session.j3;
import androidx.media3.session.o1_2;
import androidx.media3.session.q2_2;
import androidx.media3.session.q4;
import androidx.media3.session.r4_2;
import androidx.media3.session.z2_2;
import androidx.media3.session.z4_2;

import app.extract.Parser;
import app.extract.ParserFactory;
import app.extract.impl.BuiltInParser;
import app.player.PlayerOptions;
import app.player.PlayerState;
import app.util.Checks;
import app.util.EventCallback;
import app.util.ItemConsumer;

import app.cast.q1_2;

import java.util.List;
import java.util.Objects;

import app.prefs.ListenableFutures;
import app.playback2.PlaybackDispatcher;

/** Shared callback for several call sites; {@code kind} selects which behaviour runs. */
public final class ControllerListener implements ParserFactory, androidx.compose.runtime.j_2, androidx.media3.session.m_2, EventCallback, a2_2, j3, ItemConsumer, r4_2, q4 {
    /**
     * Set once by a constructor. A kind that a switch does not list runs that switch's default
     * branch.
     */
    public final int kind;

    public ControllerListener(int i) {
        this.kind = i;
    }

    public static OnBackInvokedDispatcher toBackDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    /**
     * Returns false for null, because instanceof is false for null.
     */
    public static boolean isForegroundServiceStartNotAllowed(Object o) {
        return o instanceof ForegroundServiceStartNotAllowedException;
    }

    @Override
    public void accept(Object o) {
        // The cast comes before the switch, so an argument that is not a z4_2 throws
        // ClassCastException for every kind.
        z4_2 commands = (z4_2) o;
        switch (this.kind) {
            case 17:
                commands.pause();
                return;
            case 18:
                commands.b0();
                return;
            case 19:
                commands.x0();
                return;
            case 20:
                commands.F0();
                return;
            case 21:
                commands.R();
                return;
            case 22:
                commands.A();
                return;
            case 23:
                commands.D0();
                return;
            case 24:
                commands.C0();
                return;
            // Kinds 25 and 26, and any unlisted kind, stop. That includes kinds meant for c or j,
            // such as 10 or 14.
            case 25:
            case 26:
            default:
                commands.stop();
                return;
            case 27:
                commands.F();
                return;
        }
    }

    @Override
    public void c(z2_2 binder, int kind) throws RemoteException {
        switch (this.kind) {
            case 14:
                // getClass only forces a NullPointerException on a null binder. Kinds 14 and 15 do
                // nothing else.
                binder.getClass();
                return;
            case 15:
                binder.getClass();
                return;
            default:
                // Forwards the method's own kind parameter, which shadows the field. It does not
                // forward this.kind.
                binder.c(kind);
                return;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public int d(e2_2 fadingEdgeEffect) {
        // Returns 1001 for any argument and any kind.
        return 1001;
    }

    @Override
    public Parser[] createParsers() {
        // Each call builds a new array holding a fresh BuiltInParser.
        return new Parser[]{new BuiltInParser()};
    }

    @Override
    public void f(z4_2 commands, a3_2 target, List values) {
        switch (this.kind) {
            // Both branches make the same call, so every kind forwards the list unchanged to u0.
            case 26:
                commands.u0(values);
                return;
            default:
                commands.u0(values);
                return;
        }
    }

    @Override
    public Object i(q2_2 remote, a3_2 path, int mode) {
        // Reads remote.e before calling remote.C(path), then null-checks it. Whatever the mode,
        // the result is an already-completed future holding i5_2(-6).
        q1_2 session = remote.e;
        remote.C(path);
        session.getClass();
        return ListenableFutures.immediateFuture(new i5_2(-6));
    }

    /**
     * Sets mode 1 on the given PlayerState for every kind. A different argument type throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerState) obj).setMode(1);
    }

    @Override
    public void j(o1_2 session) {
        switch (this.kind) {
            case 10:
                // Kind 10 acts only while the session is connected. It checks that the calling
                // thread's Looper is the one behind controller.e before it reaches controller.d.
                if (session.isConnected()) {
                    androidx.media3.session.a0_2 controller = session.a;
                    controller.getClass();
                    Checks.checkState(Looper.myLooper() == controller.e.getLooper());
                    controller.d.getClass();
                }
                return;
            case 11:
                // Kind 11 passes 26 and a PlaybackDispatcher of kind 26 to session.i.f.
                session.i.f(26, new PlaybackDispatcher(26));
                return;
            case 12:
                androidx.media3.session.a0_2 controller = session.a;
                Objects.requireNonNull(controller);
                // Kind 12 requires session.a to be non-null, then hands it to r0 wrapped in an
                // i0_2 of mode 1.
                controller.r0(new androidx.lifecycle.i0_2(controller, 1));
                return;
            default:
                // Any kind other than 10, 11 and 12 fails here, so a listener built for accept or
                // c must not be passed to j.
                throw new ClassCastException();
        }
    }

    /**
     * Both arguments are ignored. The instance always gets kind 25, so accept calls stop.
     */
    public ControllerListener(String str, PlayerOptions options) {
        this.kind = 25;
    }
}
