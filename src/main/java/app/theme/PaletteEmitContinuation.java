/*
 * Resumable frame for PreferenceEnumMapper.emit; on resume it keeps the result, ORs
 * Integer.MIN_VALUE into label, then re-enters emit with a null value and itself.
 */
package app.theme;

import app.settings.PreferenceEnumMapper;

public final class PaletteEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final PreferenceEnumMapper collector;

	public PaletteEmitContinuation(PreferenceEnumMapper flowCollector, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.collector = flowCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
