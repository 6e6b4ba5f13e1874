package app.genre;

import frames.SuspendFrame;

/**
 * Suspend frame for loadHomeRows; the filters are held across suspension.
 */
public final class LoadHomeRowsContinuation extends SuspendFrame {
    public SearchOptions filters;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public LoadHomeRowsContinuation(MusicRepository owner, SuspendFrame continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadHomeRows this frame is resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.loadHomeRows(null, null, this);
    }
}
