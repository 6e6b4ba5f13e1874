/*
 * Lookup table from ProtocolType ordinals to switch case numbers: F_CAST gives 1, CHROMECAST gives
 * 2, others stay 0; catching NoSuchFieldError still builds the table if a constant is absent at
 * runtime.
 */
package app.cast;

import org.dalratia.sender_sdk.ProtocolType;

public abstract class ProtocolTypeMap {
    public static final int[] $SwitchMap$org$dalratia$sender_sdk$ProtocolType;

    static {
        int[] map = new int[ProtocolType.values().length];
        try {
            map[ProtocolType.F_CAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProtocolType.CHROMECAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$dalratia$sender_sdk$ProtocolType = map;
    }
}
