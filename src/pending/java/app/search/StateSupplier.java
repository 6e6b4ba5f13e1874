/*
 * Computes one value from a GridSpan each time it is invoked, chosen by mode. Modes 0 and 2 return
 * the scroll state's current value, and mode 1 returns the total item count. Modes 3, 7, 8, 10 and
 * 11 report whether the first visible index is past 0, and mode 5 reports whether the list is near
 * its top. Mode 9 returns the last visible index, and modes 4, 6 and the default pass that index
 * with the total count to GenreScreenKt.positionState.
 */
package app.search;

import collections.IterableUtils;

import kotlin.jvm.functions.Function0;

import java.util.List;

import app.lazylist.GridSpan;
import app.lazylist.LazyListItemInfo;

import app.ui2.GenreScreenKt;

public final class StateSupplier implements Function0 {
	
	public final int mode;
	public final GridSpan state;

	 public StateSupplier(GridSpan state, int mode) { 
	        this.mode = mode;
	    	this.state = state;
	        }

	@Override
	public final Object invoke() {
		
		 switch (mode) {
		    	case 0: return state.scrollState.current();
		    	case 1: return state.layoutInfo().totalItems;
		    	case 2: return state.scrollState.current();
		    	// Index 0 gives false; any index of 1 or more gives true, whatever the offset.
		    	case 3: return state.position.index() > 0;
		    	case 4: {
		    		// With no visible items lastOrNull yields null, so positionState receives a
		    		// null index along with the total count.
		    		LazyListItemInfo last = (LazyListItemInfo) IterableUtils.lastOrNull((List) state.layoutInfo().visibleItems);
		    		Integer index = last != null ? Integer.valueOf(last.index) : null;
		    		return GenreScreenKt.positionState(state.layoutInfo().totalItems, index);
		    	}
		    	// True only at index 0 with an offset under 100. For example, index 0 with offset
		    	// 99 gives true, offset 100 gives false, and index 1 gives false.
		    	case 5: return state.position.index() == 0 && state.position.offset() < 100;
		    	case 6: {
		    		LazyListItemInfo last = (LazyListItemInfo) IterableUtils.lastOrNull((List) state.layoutInfo().visibleItems);
		    		Integer index = last != null ? Integer.valueOf(last.index) : null;
		    		return GenreScreenKt.positionState(state.layoutInfo().totalItems, index);
		    	}
		    	case 7: return state.position.index() > 0;
		    	case 8: return state.position.index() > 0;
		    	case 9: {
		    		LazyListItemInfo last = (LazyListItemInfo) IterableUtils.lastOrNull((List) state.layoutInfo().visibleItems);
		    		return last != null ? Integer.valueOf(last.index) : null;
		    	}
		    	case 10: return state.position.index() > 0;
		    	case 11: return state.position.index() > 0;
		    	// Reached for any mode outside 0 to 11.
		    	default: {
		    		LazyListItemInfo last = (LazyListItemInfo) IterableUtils.lastOrNull((List) state.layoutInfo().visibleItems);
		    		Integer index = last != null ? Integer.valueOf(last.index) : null;
		    		return GenreScreenKt.positionState(state.layoutInfo().totalItems, index);
		    	}
		    }
		 }
}
