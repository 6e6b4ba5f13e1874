/*
 * Resume point for PreferenceMapper.emit. It stores the result it is resumed with and re-enters
 * emit with itself, so the suspended call can carry on.
 */
package app.core4;

import app.prefs.PreferenceMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {

    public Object result;
    public int label;
    public final PreferenceMapper mapper;

    public EmitContinuation3(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed continuation before emit is
        // re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
