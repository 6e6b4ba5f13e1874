/*
 * Maps an index to a fixed value chosen by the flag, after first fetching that index from the
 * list. The fetched element is never used. The lookup matters only because it throws when the
 * argument is not a Number or the index is outside the list. The result depends only on the flag,
 * never on the list contents.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class IndexProbe implements Function1 {
    public final int $flags;
    public final List items;

    public IndexProbe(int flags, List items) {
        this.$flags = flags;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        List list = this.items;
        // Flags 4 and 5 return 3, flags 8 and 9 return 6, flags 17 through 21 return 2, and every
        // other flag returns null. For example, flag 18 with index 0 on a one-element list returns
        // the boxed Integer 2. The same call with index 1 throws before anything is returned.
        switch (this.$flags) {
            case 0:
                // intValue truncates the argument. A Double of 2.9 reads element 2, and a Long of
                // 4294967297 keeps only its low 32 bits and reads element 1. A non-Number argument
                // fails the cast with ClassCastException.
                list.get(((Number) index).intValue());
                return null;
            case 1:
                list.get(((Number) index).intValue());
                return null;
            case 2:
                list.get(((Number) index).intValue());
                return null;
            case 3:
                list.get(((Number) index).intValue());
                return null;
            case 4:
                list.get(((Number) index).intValue());
                return 3;
            case 5:
                list.get(((Number) index).intValue());
                return 3;
            case 6:
                list.get(((Number) index).intValue());
                return null;
            case 7:
                list.get(((Number) index).intValue());
                return null;
            case 8:
                list.get(((Number) index).intValue());
                return 6;
            case 9:
                list.get(((Number) index).intValue());
                return 6;
            case 10:
                list.get(((Number) index).intValue());
                return null;
            case 11:
                list.get(((Number) index).intValue());
                return null;
            case 12:
                list.get(((Number) index).intValue());
                return null;
            case 13:
                list.get(((Number) index).intValue());
                return null;
            case 14:
                list.get(((Number) index).intValue());
                return null;
            case 15:
                list.get(((Number) index).intValue());
                return null;
            case 16:
                list.get(((Number) index).intValue());
                return null;
            case 17:
                list.get(((Number) index).intValue());
                return 2;
            case 18:
                list.get(((Number) index).intValue());
                return 2;
            case 19:
                list.get(((Number) index).intValue());
                return 2;
            case 20:
                list.get(((Number) index).intValue());
                return 2;
            case 21:
                list.get(((Number) index).intValue());
                return 2;
            case 22:
                list.get(((Number) index).intValue());
                return null;
            case 23:
                list.get(((Number) index).intValue());
                return null;
            case 24:
                list.get(((Number) index).intValue());
                return null;
            case 25:
                list.get(((Number) index).intValue());
                return null;
            case 26:
                list.get(((Number) index).intValue());
                return null;
            case 27:
                list.get(((Number) index).intValue());
                return null;
            case 28:
                list.get(((Number) index).intValue());
                return null;
            // Any flag outside 0 to 28, including negative values, falls through to here and
            // yields null.
            default:
                list.get(((Number) index).intValue());
                return null;
        }
    }
}
