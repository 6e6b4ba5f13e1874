/*
 * Table sized to the count of ProxyKind constants, filled once at class load, with slot 0 set to 1
 * and slot 1 set to 2; any other slots stay 0. A NoSuchFieldError while reading ProxyKind.SOCKS
 * skips that slot instead of failing the class load.
 */
package io.ktor.client.engine.cio;

import engines.ProxyKind;

public abstract class c_2 {
    public static final int[] $SwitchMap$engines$ProxyKind;

    static {
        int[] ordinals = new int[ProxyKind.values().length];
        try {
            ProxyKind kind = ProxyKind.SOCKS;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProxyKind kind = ProxyKind.SOCKS;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$engines$ProxyKind = ordinals;
    }
}
