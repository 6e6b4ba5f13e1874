/*
 * Maps each PodcastSyncLogic.UnsaveAction ordinal to a switch case number: REMOVE 1,
 * NOTHING_TO_REMOVE 2, FAIL 3; any other constant stays 0.
 */
package app.artist;

import com.talvito.ellavan.sync.PodcastSyncLogic;

public abstract class UnsaveActionMap {
    public static final int[] $SwitchMap$com$talvito$ellavan$sync$PodcastSyncLogic$UnsaveAction;

    static {
        int[] ordinals = new int[PodcastSyncLogic.UnsaveAction.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class setup.
        try {
            ordinals[PodcastSyncLogic.UnsaveAction.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PodcastSyncLogic.UnsaveAction.NOTHING_TO_REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PodcastSyncLogic.UnsaveAction.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvito$ellavan$sync$PodcastSyncLogic$UnsaveAction = ordinals;
    }
}
