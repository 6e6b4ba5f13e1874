/*
 * Defines the home navigation tab as a shared singleton, with an outlined icon normally and a
 * filled icon when selected.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class HomeTab extends TabItem {

    public static final HomeTab home = new HomeTab(R.string.home, R.drawable.home_outlined, R.drawable.home_filled, "home");

    public HomeTab(int titleRes, int iconRes, int selectedIconRes, String route) {
        super(titleRes, iconRes, selectedIconRes, route);
    }
}
