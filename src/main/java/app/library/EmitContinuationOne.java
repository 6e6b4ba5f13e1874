/*
 * Saves the state of a suspended PreferenceEnumReader.emit call; when resumed, it records the
 * result, flags label and calls emit again.
 */
package app.library;

import app.ui2.PreferenceEnumReader;

public final class EmitContinuationOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public int label;
        public Object result;
        public final PreferenceEnumReader this$0;

        public EmitContinuationOne(PreferenceEnumReader preferenceEnumReader, kotlin.coroutines.Continuation continuation) {
            super(continuation);
            this.this$0 = preferenceEnumReader;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sign bit marks the call as a resumption
            this.label |= 0x80000000;
            // Re-enters emit with a null first argument and this object as its continuation, and
            // returns whatever emit returns.
            return this.this$0.emit(null, this);
        }
    }
