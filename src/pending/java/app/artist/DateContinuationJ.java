/*
 * Resume state for BlockDatabase.persistFilter, with slots for a record and a LocalDateTime
 * besides result and label.
 */
package app.artist;

import java.time.LocalDateTime;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateContinuationJ extends ContinuationImpl {
    public ad.c0_2 record;
    public LocalDateTime dateTime;
    public Object result;
    public int label;
    public final BlockDatabase owner;

    public DateContinuationJ(BlockDatabase service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static persistFilter, passing the owner, two nulls and this object.
        return BlockDatabase.persistFilter(this.owner, null, null, this);
    }
}
