/*
 * Maps each PodcastSyncLogic.UpsertAction ordinal to a switch case number: INSERT 1,
 * UPDATE_METADATA 2, SKIP_UNBOOKMARKED 3; any other constant stays 0.
 */
package app.artist;

import com.talvito.ellavan.sync.PodcastSyncLogic;

public abstract class UpsertActionMap {
    public static final int[] $SwitchMap$com$talvito$ellavan$sync$PodcastSyncLogic$UpsertAction;

    static {
        int[] ordinals = new int[PodcastSyncLogic.UpsertAction.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class setup.
        try {
            ordinals[PodcastSyncLogic.UpsertAction.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PodcastSyncLogic.UpsertAction.UPDATE_METADATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PodcastSyncLogic.UpsertAction.SKIP_UNBOOKMARKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvito$ellavan$sync$PodcastSyncLogic$UpsertAction = ordinals;
    }
}
