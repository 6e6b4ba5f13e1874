/*
 * Click handler that navigates the stored NavHostController to the "artists" route when mode is 0,
 * or to "podcasts" for any other mode, and then calls onClick.
 */
package app.search;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import app.ui2.ArtistsTab;
import app.ui2.PodcastsTab;

public final class TabClickAction implements Function0 {

	public final int mode;
	public final NavHostController source;
	public final Function0 onClick;

	public TabClickAction(NavHostController source, Function0 onClick,int mode) {
		this.mode = mode;
		this.source = source;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke() {
		
		// In each branch navigate is called before onClick, so the callback runs only after the
		// navigate call has returned.
		switch (mode) {
    	case 0:
    		ArtistsTab artistsTab = ArtistsTab.artists;
    		k8.y_2_static.navigate(source, "artists");
    		onClick.invoke();
    		 return Unit.INSTANCE;

    	default:
    		PodcastsTab podcastsTab = PodcastsTab.podcastsTab;
    		k8.y_2_static.navigate(source, "podcasts");
    		onClick.invoke();
    		 return Unit.INSTANCE;
    	}
    }
	
}
