/*
 * Queue with no items. One shared instance reports no preload item, no further pages and a status
 * built from fixed values, while the remaining getters fall back to the Queue interface defaults.
 */
package com.talvito.ellavan.playback.queues;

import app.paging.MediaMetadata;

import mh.r_2;

import kotlin.coroutines.Continuation;

public final class EmptyQueue implements Queue {
    public static final int $stable = 0;
    private static final MediaMetadata preloadItem = null;
    public static final EmptyQueue INSTANCE = new EmptyQueue();

    private EmptyQueue() {
    }

    @Override
    public boolean getContinuationIsContext() {
        return Queue.DefaultImpls.getContinuationIsContext(this);
    }

    @Override
    public boolean getInitialItemsAreContext() {
        return Queue.DefaultImpls.getInitialItemsAreContext(this);
    }

    @Override
    public Object getInitialStatus(Continuation continuation) {
        // A new Status is built on every call, and the continuation is never used, so nothing
        // suspends here.
        return new Queue.Status(null, r_2.a, -1, 0L, 8, null);
    }

    @Override
    public String getPlaySource() {
        return Queue.DefaultImpls.getPlaySource(this);
    }

    @Override
    public MediaMetadata getPreloadItem() {
        return preloadItem;
    }

    @Override
    public boolean hasNextPage() {
        // Always false, and nextPage() below returns at once without loading anything.
        return false;
    }

    @Override
    public Object nextPage(Continuation continuation) {
        return r_2.a;
    }
}
