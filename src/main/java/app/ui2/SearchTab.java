/*
 * Defines the search tab as one shared TabItem instance, with the search drawable in both icon
 * slots and the key search.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class SearchTab extends TabItem {
    public static final SearchTab searchTab = new SearchTab(R.string.search, R.drawable.search, R.drawable.search, "search");

    public SearchTab(int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
    }
}
