/*
 * Click action whose mode selects one of three jobs. Mode 0 triggers feedback and shows a media
 * menu in a DialogState. Mode 1 launches a DownloadTrackJob in the given scope. Any other mode
 * updates a song's library or liked state through the database. The four Object fields take a
 * different type in each mode and are cast back in invoke. The six-argument constructor always
 * sets mode 1.
 */
package app.search;

import app.actions.FavoriteUpdate;
import app.actions.MediaMenus;

import androidx.compose.runtime.State;

import app.artist.DbSideEffectLambda;
import app.artist.SyncUtils;

import app.cast.BackgroundTaskCoroutine;
import app.cast.DownloadController;
import app.cast.PlayerViewModel;

import app.ui.DialogState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import app.database.migration.AppDatabase;

import dispatch.CoroutineContext;
import dispatch.MainDispatcher;

import app.db.entities.SongEntity;
import entities.SongItem;

import app.util.FeatureFlags;

import kotlin.jvm.functions.Function0;

import haptics.Feedback;

import java.time.LocalDateTime;

import kotlin.Unit;

import mapping.SongMapper;

import media.MediaItem;
import media.SongMedia;

import androidx.navigation.NavHostController;

import app.paging.MediaMetadata;

import app.settings.DownloadTrackJob;

public final class ScreenAction implements Function0 {
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final CoroutineScope scope;
	public final boolean flag;
	public final int mode;

	/**
	 * General constructor; the caller supplies mode and must order first to fourth to match the
	 * casts in that mode's branch.
	 */
	public ScreenAction(final Object first, final Object second, final Object third, final Object fourth,
			final CoroutineScope scope, final boolean flag, final int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.scope = scope;
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		// Every branch sets n to Unit.INSTANCE before the method returns it.
		Unit n = null;
		switch(mode) {
		case 0: {
			// Mode 0: first is Feedback, second DialogState, third the MediaItem, fourth the
			// NavHostController. The menu's dismiss action refers to that DialogState's dismiss
			// method. The last menu argument is true only for a SongMedia with removable set while
			// flag is false.
			final MediaItem item = (MediaItem)third;
			((Feedback)first).perform(0);
			((DialogState)second).show(MediaMenus.createMenuContent(new RefreshFunctionRef(0, (DialogState)second, DialogState.class, "dismiss", "dismiss()V", 0, 4), (NavHostController)fourth, scope, item, (item instanceof SongMedia && ((SongMedia)item).removable) && !flag));
			 n = Unit.INSTANCE;
			 break;
		}
		case 1:
			CoroutineContext coroutineContext = Dispatchers.DEFAULT;
			// Mode 1 takes its fields from the six-argument constructor: database, metadata, flag,
			// download controller and view model go into the job launched on MainDispatcher.
			CoroutineLauncher.launch(scope, MainDispatcher.INSTANCE, null, new DownloadTrackJob((AppDatabase)first,(MediaMetadata)second,flag,(DownloadController)third,(PlayerViewModel)fourth, null), 2);
			n= Unit.INSTANCE;
			break;
		default:
			final SongMedia song = (SongMedia)first;
			final SyncUtils sync = (SyncUtils)second;
			final AppDatabase db = (AppDatabase)third;
			State remember = (State)fourth;
			// For a song already in the library, this branch syncs an entity and returns without
			// the like logic. It uses the remembered SongItem's entity when both item and entity
			// exist, and otherwise maps the song to metadata and then to an entity.
			if (song.inLibrary) {
				final SongItem item = (SongItem) remember.getValue();
				SongEntity songEntity;
		         if (item == null || (songEntity = item.entity) == null) {
		            songEntity = SongMapper.toMetadata(song).toEntity();
		         }
		         sync.sync(songEntity);
		          n = Unit.INSTANCE;
		          break;
			}
			SongItem item = (SongItem)remember.getValue();	
			LocalDateTime date = null;
			if(item !=null)
				if(item.entity != null)
					date =item.entity.likedAt;
			// The song counts as liked only if the remembered item, its entity and likedAt are all
			// non-null. When liked, unlikeId is sent; otherwise likeId.
			boolean liked = date != null;
			String browseId = liked ? song.unlikeId : song.likeId;
			// The background coroutine starts only when the feature flag is on and the chosen id
			// is non-null. The local database change below runs in either case.
			if (FeatureFlags.isEnabled() && browseId != null) {
				CoroutineLauncher.launch(scope, null, null, new BackgroundTaskCoroutine(browseId, null,
						3),3);
			}
			if (liked) {
				// Liked: runs a query with a DbSideEffectLambda built with code 4.
				db.runQuery(new DbSideEffectLambda(song, 4));
			}
			else {	
				// Not liked: writes the song's metadata through FavoriteUpdate in a transaction.
				// When flag is set, the metadata is first replaced by a copy with its boolean set
				// to true.
				MediaMetadata favoriteSong = SongMapper.toMetadata(song);
				if (flag) { 
					favoriteSong = MediaMetadata.copy(favoriteSong, 0, true, 24575); 
				}
				db.runTransaction(new FavoriteUpdate(favoriteSong, flag, song));
			}
			n = Unit.INSTANCE ;
		}
		return n;
	}

	/**
	 * The order of parameters differs from the general constructor: scope comes first and mode is
	 * always 1. Each value is stored in the field that the mode-1 branch casts it from.
	 */
	public ScreenAction(final CoroutineScope scope, final AppDatabase first, final MediaMetadata second,
			final boolean flag, final DownloadController third, final PlayerViewModel fourth) {
		this.mode = 1;
		this.scope = scope;
		this.first = first;
		this.second = second;
		this.flag = flag;
		this.third = third;
		this.fourth = fourth;
	}
}
