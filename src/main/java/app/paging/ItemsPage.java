/*
 * Wraps a list of items as a value object: two pages are equal when their item lists are equal,
 * the hash comes from the list's hash, and the text form always reports a null continuation.
 */
package app.paging;

import java.util.ArrayList;

public final class ItemsPage {
    public final ArrayList items;

    public ItemsPage(ArrayList items) {
        this.items = items;
    }

    /** A page of a list's items (SearchResultsLoader's local matches then the catalog's). */
    public ItemsPage(java.util.List items) {
        // Copies into a new ArrayList, so later changes to the passed list do not reach this page.
        this(new ArrayList(items));
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ItemsPage) {
                ItemsPage other = (ItemsPage) object;
                if (this.items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ItemsPage(items=" + this.items + ", continuation=null)";
    }
}
