package app.corpus;

import androidx.media3.session.legacy.LegacySessionItem;

/**
 * Immutable bundle of a kind code, a long index, a SubsetCorpus and a media3 legacy session item,
 * all fixed in the constructor.
 */
public final class MediaSessionState {
    public final int kind;
    public final long smartIndex;
    public final SubsetCorpus chainDispatcher;
    public final LegacySessionItem legacyItem;

    public MediaSessionState(int kind, long smartIndex, SubsetCorpus chainDispatcher, LegacySessionItem legacyItem) {
        this.kind = kind;
        this.smartIndex = smartIndex;
        this.chainDispatcher = chainDispatcher;
        this.legacyItem = legacyItem;
    }
}
