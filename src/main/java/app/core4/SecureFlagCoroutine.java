/*
 * Runs one of two window updates driven by a Boolean, picked by mode. Mode 0 comes from the
 * two-argument constructor: it receives the Boolean through create and sets or clears a window
 * flag on the activity. Mode 1 comes from the three-argument constructor: it uses the Boolean
 * fixed at construction, builds an insets controller suited to the running SDK and calls its v and
 * u with the negated value. In both modes invoke builds a fresh instance through create and runs
 * invokeSuspend at once, returning Unit.
 */
package app.core4;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function2;
import app.prefs.r8_2;
import lh.a0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SecureFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by the constructors: 0 selects the window-flag branch and 1 the insets branch.
     */
    public final int mode;

    public final MainActivity activity;

    public boolean enabled;

    public SecureFlagCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                SecureFlagCoroutine secureFlagCoroutine = new SecureFlagCoroutine(this.activity, continuation);
                // Mode 0 takes its Boolean from the argument; unboxing a null here throws
                // NullPointerException.
                secureFlagCoroutine.enabled = (Boolean) obj;
                return secureFlagCoroutine;
            default:
                // Mode 1 ignores the scope argument and copies this instance's enabled into the
                // new one.
                return new SecureFlagCoroutine(this.activity, this.enabled, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                // The Continuation is cast from the second argument. The result of invokeSuspend
                // is dropped and Unit is returned.
                SecureFlagCoroutine coroutine = (SecureFlagCoroutine) create(value, (Continuation) obj2);
                kotlin.Unit unit = a0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SecureFlagCoroutine coroutine2 = (SecureFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                kotlin.Unit unit2 = a0_2.a;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The MainActivity is used through its Activity type; both branches only need its window.
        Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                boolean enabled = this.enabled;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                // 8192 is the window's secure flag
                if (enabled) {
                    activity.getWindow().setFlags(8192, 8192);
                } else {
                    activity.getWindow().clearFlags(8192);
                }
                return a0_2.a;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                boolean enabled2 = this.enabled;
                int i = MainActivity.initMarker;
                Window window = activity.getWindow();
                View rootView = activity.getWindow().getDecorView().getRootView();
                androidx.core.view.SoftwareKeyboardControllerCompat keyboardController = new androidx.core.view.SoftwareKeyboardControllerCompat(rootView);
                int sdkInt = Build.VERSION.SDK_INT;
                x8.b0_2 insetsController;
                // Example: SDK 33 falls to z1_2, SDK 35 or above uses b2_2, and SDK 29 or below
                // uses y1_2.
                if (sdkInt >= 35) {
                    insetsController = new e4.b2_2(window, keyboardController);
                } else if (sdkInt >= 30) {
                    insetsController = new e4.z1_2(window, keyboardController);
                } else {
                    insetsController = new e4.y1_2(window, keyboardController);
                }
                // enabled true gives false to both v and u, and enabled false gives true.
                boolean light = !enabled2;
                insetsController.v(light);
                insetsController.u(light);
                return a0_2.a;
            }
        }
    }

    public SecureFlagCoroutine(MainActivity mainActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = mainActivity;
        this.enabled = z;
    }
}
