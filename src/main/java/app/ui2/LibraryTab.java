/*
 * Defines the library tab as one shared TabItem instance, with the outlined music drawable in the
 * first icon slot and the filled one in the second.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class LibraryTab extends TabItem {
    public static final LibraryTab libraryTab = new LibraryTab(R.string.filter_library, R.drawable.library_music_outlined, R.drawable.library_music_filled, "library");

    public LibraryTab(int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
    }
}
