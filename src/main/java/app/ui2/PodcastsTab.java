/*
 * Defines the podcasts tab as one shared TabItem instance, with one podcast drawable in both icon
 * slots and the key podcasts.
 */
package app.ui2;

import com.talvito.ellavan.R;

public final class PodcastsTab extends TabItem {
    public static final PodcastsTab podcastsTab = new PodcastsTab(R.string.podcasts, R.drawable.podcast, R.drawable.podcast, "podcasts");

    public PodcastsTab(int i, int i2, int i3, String str) {
        super(i, i2, i3, str);
    }
}
