/*
 * Carries PreferenceEnumReader.emit across a suspension: on resume it stores the result and passes
 * itself back into emit.
 */
package app.ui2;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumReader reader;

    public EmitContinuation(PreferenceEnumReader preferenceEnumReader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.reader = preferenceEnumReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps its lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.reader.emit(null, this);
    }
}
