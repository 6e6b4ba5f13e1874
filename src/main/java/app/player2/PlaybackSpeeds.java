/*
 * Keeps the fixed list of five playback speed multipliers, 1.0 to 2.0 in steps of 0.25, as one
 * shared static list.
 */
package app.player2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PlaybackSpeeds {
    public static final List speeds =
            CollectionsKt.listOf(
                    Float.valueOf(1.0f),
                    Float.valueOf(1.25f),
                    Float.valueOf(1.5f),
                    Float.valueOf(1.75f),
                    Float.valueOf(2.0f));
}
