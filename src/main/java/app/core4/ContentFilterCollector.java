/*
 * Receives values from flows and pushes each one into a shared singleton: visitor data or the
 * data-sync ID on YouTube, or the current filter config on ContentFilterState. The variant fixed
 * at construction picks the branch, and the three static instances cover variants 0, 1 and 2.
 * Every branch returns Unit without suspending.
 */
package app.core4;

import com.talvito.ellavan.utils.ContentFilterConfig;
import com.talvito.ellavan.utils.ContentFilterState;

import com.obdenix.innertube.YouTube;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentFilterCollector implements FlowCollector {
    public static final ContentFilterCollector TEXT_COLLECTOR = new ContentFilterCollector(0);
    public static final ContentFilterCollector CONFIG_COLLECTOR = new ContentFilterCollector(1);
    public static final ContentFilterCollector PATTERN_COLLECTOR = new ContentFilterCollector(2);
    /**
     * The values 0 and 1 select their own cases; any other value falls into the data-sync branch.
     */
    public final int variant;

    public ContentFilterCollector(int i10) {
        this.variant = i10;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str2 = null;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                YouTube contentFilterRepository = YouTube.INSTANCE;
                String str = (String) obj;
                // A null value and the literal text "null" both clear visitor data by passing
                // null.
                if (str != null && !str.equals("null")) {
                    str2 = str;
                }
                YouTube.setVisitorData(str2);
                return unit;
            case 1:
                ContentFilterState.INSTANCE.setCurrent$app_release((ContentFilterConfig) obj);
                return unit;
            default:
                YouTube contentFilterRepository3 = YouTube.INSTANCE;
                String str3 = (String) obj;
                // Null input clears the data-sync ID. If ji.n_2.B0 returns false, the string is
                // used unchanged. Otherwise p0, n1 and i1 derive the value from the "||"
                // separator, and i1 runs only when the earlier steps leave null.
                if (str3 != null) {
                    str2 = ji.n_2.B0(str3, "||", false) ? null : str3;
                    if (str2 == null) {
                        String str4 = ji.u_2.p0(str3, "||", false) ? str3 : null;
                        if (str4 != null) {
                            str2 = ji.n_2.n1(str4, "||");
                        }
                        if (str2 == null) {
                            str2 = ji.n_2.i1(str3, "||", str3);
                        }
                    }
                }
                YouTube.setDataSyncId(str2);
                return unit;
        }
    }
}
