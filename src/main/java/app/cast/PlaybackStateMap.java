/*
 * Lookup table from PlaybackState ordinals to switch case numbers: PLAYING gives 1, PAUSED gives
 * 2, other states stay 0; catching NoSuchFieldError still builds the table if a constant is absent
 * at runtime.
 */
package app.cast;

import org.dalratia.sender_sdk.PlaybackState;

public abstract class PlaybackStateMap {
    public static final int[] $SwitchMap$org$dalratia$sender_sdk$PlaybackState;

    static {
        int[] map = new int[PlaybackState.values().length];
        try {
            map[PlaybackState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$dalratia$sender_sdk$PlaybackState = map;
    }
}
