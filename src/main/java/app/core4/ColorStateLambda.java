/*
 * Each invoke boxes the stored color long through t_2.box and returns the result of passing that
 * box to v_2.H.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ColorStateLambda implements Function0 {

    public final long color;

    public ColorStateLambda(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MainActivity.initMarker;
        return androidx.compose.runtime.v_2.H(w1.t_2.box(color));
    }
}
