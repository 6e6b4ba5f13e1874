/*
 * Defines the artists navigation tab as a shared singleton that shows the same artist icon whether
 * selected or not.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class ArtistsTab extends TabItem {

    public static final ArtistsTab artists = new ArtistsTab(R.string.artists, R.drawable.artist, R.drawable.artist, "artists");

    public ArtistsTab(int titleRes, int iconRes, int selectedIconRes, String route) {
        super(titleRes, iconRes, selectedIconRes, route);
    }
}
