/*
 * Defines the kid zone tab as one shared TabItem instance. It uses the same drawable for both icon
 * slots and the key kid_zone.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class KidZoneTab extends TabItem {
    public static final KidZoneTab kidZone = new KidZoneTab(R.string.kid_zone, R.drawable.kid_zone, R.drawable.kid_zone, "kid_zone");

    public KidZoneTab(int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
    }
}
