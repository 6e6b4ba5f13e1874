/*
 * Maps an index argument to a result by reading the captured list at that index. Kinds 9 and 10
 * cast the element to GlanceElement and return 3, and every other kind returns null. The element
 * itself is never returned, but ArrayList.get still throws IndexOutOfBoundsException for a
 * negative index or one at or past the list size.
 */
package app.search;

import app.db.entities.GlanceElement;

import java.util.ArrayList;

public final class IndexValidator implements kotlin.jvm.functions.Function1 {

    /**
     * Any value not matched by a case falls to default, which behaves like kinds 1 to 8 and 11 to
     * 13.
     */
    public final int kind;
    public final ArrayList items;

    public IndexValidator(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 13: {
                // A null arg throws NullPointerException, and a non-Number throws
                // ClassCastException. intValue truncates, so a Double of 2.9 reads index 2.
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 12: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 11: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 10: {
                int i = ((Number) arg).intValue();
                // This cast checks the element's type, so anything other than a GlanceElement at
                // index i throws ClassCastException here.
                GlanceElement item = (GlanceElement) items.get(i);
                // The result is always the boxed Integer 3, whatever element sits at i.
                return 3;
            }
            case 9: {
                int i = ((Number) arg).intValue();
                GlanceElement item = (GlanceElement) items.get(i);
                return 3;
            }
            case 8: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 7: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 6: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 5: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 4: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 3: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 2: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            case 1: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
            default: {
                int i = ((Number) arg).intValue();
                items.get(i);
                return null;
            }
        }
    }
}
