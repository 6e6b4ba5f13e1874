/*
 * Provides a shared placeholder layout-info value and a composable helper that gets an a0_2 state
 * through a saver. The helper caches its factory lambda in the composition.
 */
package app.ui.content;

import androidx.compose.foundation.gestures.Orientation;

import app.prefs.o8_2;

import kotlin.jvm.functions.Function0;

import mi.h0_2;

public abstract class c0_2 {
    /**
     * A fixed instance in which every numeric argument is zero, every flag is false and the
     * orientation is vertical.
     */
    public static final q_2 a = new q_2(
            null,
            0,
            false,
            0.0F,
            new b0_2(),
            0.0F,
            false,
            h0_2.c(ph.i_2.a),
            o8_2.a(),
            n3.b_2.b(0, 0, 15),
            mh.r_2.a,
            0,
            0,
            0,
            Orientation.Vertical,
            0,
            0
    );

    public static final a0_2 a(androidx.compose.runtime.Composer composer) {
        Object[] emptyArray = new Object[0];
        s0.k saver = a0_2.x;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object value = composer.rememberedValue();
        // The factory is rebuilt only when either changed check is true or the remembered value
        // equals p_2.a. Otherwise the lambda from the previous composition is reused.
        if (changed || value == androidx.compose.runtime.p_2.a) {
            value = new a1.m_2(21);
            composer.updateRememberedValue(value);
        }
        return (a0_2) m1.k.e(emptyArray, saver, (Function0) value, composer, 0);
    }
}
