/*
 * Bundles many parameterless UI callbacks into one Function0. Each constructor fixes an integer
 * kind and stores up to five captured values in generic slots. invoke switches on kind, casts the
 * slots back to the types that branch expects, and performs the action. Depending on the kind,
 * that action launches coroutines, runs database transactions, updates Compose state, navigates,
 * or opens dialogs and menus. Which slot a value lands in depends on the constructor, so the
 * constructor and the switch branch for a kind must agree on positions.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import app.actions.DatabaseAction;
import app.actions.DatabaseTransaction;
import app.actions.MediaMenus;
import app.artist.DownloadingState;
import app.artist.UpdateAvailable;
import app.cast.DownloadController;
import app.cast.DownloadState;
import j1.g_2;
import app.database.migration.AppDatabase;
import app.db.entities.Album;
import app.db.entities.AlbumDetails;
import app.db.entities.CoroutineTask;
import app.db.entities.ItemWithValue;
import app.db.entities.LibraryEntry;
import app.db.entities.SongEntity;
import app.db.entities.SongItem;
import app.haptics.HapticFeedback;
import app.input.AnnotatedText;
import app.lazygrid.GridState;
import app.lazylist.ListState;
import app.library.DownloadItem;
import app.library.DownloadManager;
import app.library.SongDetails;
import app.main.MainCoroutine;
import app.menu.BackgroundTask;
import app.menu.MenuContent;
import androidx.navigation.NavHostController;
import app.net.ListItem;
import app.paging.ArtistEntry;
import app.paging.MediaMetadata;
import app.playback.ui.MediaUtils;
import app.prefs.PrefsOwner;
import app.prefs.SyncStatusViewModel;
import app.snackbar.SnackbarState;
import app.tabs.TabState;
import app.ui.ContinuationLambda;
import app.ui.DialogState;
import app.ui.ExpandableState;
import app.ui.FastScrollState;
import app.ui2.DismissReference;
import app.ui2.LaunchedTask;
import app.ui2.PreferenceState;
import app.ui2.StateUpdater;
import app.util.FeatureFlags;

import com.talvito.ellavan.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Zero-argument callbacks sharing one class; {@code kind} selects which one runs. */
public final class ActionLambda implements Function0 {
    /**
     * Selects the branch of invoke and is fixed at construction, either by a dedicated constructor
     * or by the int argument of the generic ones. Kinds 0 to 19 have their own cases. Any other
     * value, including the 20 set by one constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Captured values whose types differ per kind and are recovered only by casts in invoke. A
     * value of the wrong type therefore surfaces as a ClassCastException when the callback runs,
     * not when it is built.
     */
    public final Object first;
    /**
     * Slot names do not follow constructor parameter order; several constructors put the Function0
     * callback in fourth and the scope in first whatever its position.
     */
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds kind 9, the download toggle for one song. The controller goes in second and the
     * context in third, matching the casts in that case.
     */
    public ActionLambda(SongItem songItem, Context context, DownloadController controller, ManagedActivityResultLauncher launcherHolder, MutableState mutableState) {
        this.kind = 9;
        this.first = songItem;
        this.third = context;
        this.second = controller;
        this.fourth = launcherHolder;
        this.fifth = mutableState;
    }

    /**
     * Runs the action chosen by kind and returns Unit.INSTANCE in every branch. Launched
     * coroutines are not awaited, so invoke returns before their work finishes.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 hands the view model, context, completion callback and state to a coroutine
            // on the given scope. EmptyCoroutineContext adds nothing, so the scope's own
            // dispatcher is used.
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                SyncStatusViewModel viewModel = (SyncStatusViewModel) second;
                Context context = (Context) third;
                Function0 onFinished = (Function0) fourth;
                MutableState mutableState = (MutableState) fifth;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new androidx.lifecycle.CoroutineBlock(viewModel, context, onFinished, mutableState, null, 2));
                return Unit.INSTANCE;
            }
            // Kind 1 resets progress to a DownloadingState of 0.0 and clears the previous result
            // before the coroutine starts. The UI then shows a fresh zero-progress state rather
            // than a stale result, and the coroutine receives the same downloadState to update.
            case 1: {
                CoroutineScope background = (CoroutineScope) first;
                MutableState downloadState = (MutableState) fifth;
                MutableState resultState = (MutableState) second;
                Context context = (Context) third;
                UpdateAvailable update = (UpdateAvailable) fourth;
                downloadState.setValue(new DownloadingState(0.0F));
                resultState.setValue(null);
                BuildersKt.launch(background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(context, update, downloadState, null, 11));
                return Unit.INSTANCE;
            }
            // Kind 2 dismisses first, then delivers text. When both the pair list and the
            // multi-value callback are present, each pair's second element is read as
            // AnnotatedText and its text collected; two pairs with texts "a" and "b" give
            // onMultiple the list [a, b]. Otherwise onSingle, which must then be non-null, gets
            // the text currently held in textState.
            case 2: {
                Function0 onDismiss = (Function0) fourth;
                Iterable entries = (List) first;
                Function1 onMultiple = (Function1) second;
                Function1 onSingle = (Function1) third;
                State textState = (MutableState) fifth;
                onDismiss.invoke();
                if (entries != null && onMultiple != null) {
                    // Initial capacity is the list's size, since it is a Collection; the 10
                    // applies only to non-collection iterables.
                    ArrayList texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (Pair pair : (Iterable<Pair>) entries) {
                        texts.add(((AnnotatedText) pair.getSecond()).value.text);
                    }
                    onMultiple.invoke(texts);
                } else {
                    onSingle.invoke(((AnnotatedText) textState.getValue()).value.text);
                }
                return Unit.INSTANCE;
            }
            // Kind 3 runs its coroutine on the IO dispatcher, unlike kind 4, which passes
            // EmptyCoroutineContext and so keeps whatever dispatcher the scope carries.
            case 3: {
                CoroutineScope scope = (CoroutineScope) first;
                AppDatabase database = (AppDatabase) second;
                DownloadItem downloadItem = (DownloadItem) fourth;
                DownloadState downloadState = (DownloadState) fifth;
                Context context = (Context) third;
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new androidx.compose.runtime.g3_2(database, downloadItem, downloadState, context, null));
                return Unit.INSTANCE;
            }
            // Same slot layout as kind 3 (scope, database, entry, state, context), filled by the
            // constructor that takes the scope first and the context last.
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                AppDatabase database = (AppDatabase) second;
                LibraryEntry entry = (LibraryEntry) fourth;
                DownloadState downloadState = (DownloadState) fifth;
                Context context = (Context) third;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationLambda(database, entry, downloadState, context, null, 0));
                return Unit.INSTANCE;
            }
            // Kind 5 clears its visibility flag and calls onDismiss before starting the
            // transaction, so the dialog is already closed whatever the transaction does. The
            // transaction gets the two states that the constructor stores in second and third.
            case 5: {
                Function0 onDismiss = (Function0) fourth;
                AppDatabase database = (AppDatabase) first;
                MutableState visible = (MutableState) fifth;
                MutableState pendingState = (MutableState) second;
                MutableState valueState = (MutableState) third;
                visible.setValue(Boolean.FALSE);
                onDismiss.invoke();
                database.runTransaction(new TransactionLambda(pendingState, valueState, 1));
                return Unit.INSTANCE;
            }
            // Kind 6 closes its dialog, then asks the system for a web search. The query joins the
            // two texts with a space and appends " lyrics": texts "Song" and "Band" give "Song
            // Band lyrics".
            case 6: {
                Function0 onDismiss = (Function0) fourth;
                Context context = (Context) third;
                MutableState visible = (MutableState) fifth;
                AnnotatedText title = (AnnotatedText) first;
                AnnotatedText artist = (AnnotatedText) second;
                visible.setValue(Boolean.FALSE);
                onDismiss.invoke();
                // Any exception from building or starting the intent, such as no activity handling
                // WEB_SEARCH, is caught and ignored. The callback still returns normally and the
                // dialog stays closed.
                try {
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    intent.putExtra("query", title.value.text + " " + artist.value.text + " lyrics");
                    context.startActivity(intent);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            }
            // Kind 7 keeps only artists whose name is non-null and not blank, then branches on how
            // many remain.
            case 7: {
                MediaMetadata metadata = (MediaMetadata) first;
                NavHostController navController = (NavHostController) second;
                FastScrollState scrollState = (FastScrollState) third;
                Function0 function0 = (Function0) fourth;
                MutableState chooserVisible = (MutableState) fifth;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = metadata.artists.iterator();
                while (iterator.hasNext()) {
                    Object artist = iterator.next();
                    String name = ((ArtistEntry) artist).name;
                    if (name != null && !StringsKt.isBlank(name)) {
                        arrayList.add(artist);
                    }
                }
                // With exactly one usable artist, it navigates to that name with the metadata's
                // explicit flag, springs the scroll back to the start and runs the callback. More
                // than one opens the chooser, and none does nothing. For names "A", "  " and null,
                // only "A" survives, so the route for A is pushed directly.
                if (arrayList.size() == 1) {
                    MediaUtils.pushArtistRoute(navController, ((ArtistEntry) arrayList.get(0)).name, metadata.isExplicit);
                    scrollState.springToStart();
                    function0.invoke();
                } else if (arrayList.size() > 1) {
                    chooserVisible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Kind 8 passes the scope, item and playlist type into the transaction action. onDone
            // runs only after runTransaction returns.
            case 8: {
                AppDatabase database3 = (AppDatabase) second;
                Function0 onDone = (Function0) fourth;
                CoroutineScope scope = (CoroutineScope) first;
                ItemWithValue item = (ItemWithValue) third;
                String playlistType = (String) fifth;
                database3.runTransaction(new DatabaseAction(0, (Object) scope, (Object) item, (Object) playlistType));
                onDone.invoke();
                return Unit.INSTANCE;
            }
            // Kind 9 first copies the song's current isDownloaded flag into mutableState, read
            // before any download call so it reflects the state at the moment of the tap.
            case 9: {
                SongItem song = (SongItem) first;
                Context context = (Context) third;
                DownloadController controller = (DownloadController) second;
                ManagedActivityResultLauncher launcherHolder = (ManagedActivityResultLauncher) fourth;
                MutableState mutableState = (MutableState) fifth;
                SongEntity entity = song.song;
                mutableState.setValue(entity.isDownloaded);
                // When ListItem.isConnected returns true, the download is toggled: a downloaded
                // song is removed and any other is added. Otherwise no download call is made, and
                // the launcher is started with the intent from ListItem.getNetworkIntent.
                boolean shouldSwipeTorrentImage = ListItem.isConnected(context);
                if (shouldSwipeTorrentImage) {
                    if (entity.isDownloaded) {
                        DownloadController.removeDownload(controller, song, null, 14);
                    } else {
                        DownloadController.addDownload(controller, song);
                    }
                } else {
                    launcherHolder.onLaunch(ListItem.getNetworkIntent());
                }
                return Unit.INSTANCE;
            }
            // Kind 10 picks its transaction by whether an album is known. If the details state
            // holds null, or details whose album is null, the DispatchingSuspendLambda path with
            // the download manager, scope, list and database is used. Otherwise
            // DatabaseTransaction receives the download manager and the details state.
            case 10: {
                AppDatabase database = (AppDatabase) second;
                State detailsState = (State) third;
                DownloadManager downloadManager = (DownloadManager) fourth;
                CoroutineScope scope = (CoroutineScope) first;
                List list = (List) fifth;
                AlbumDetails albumDetails = (AlbumDetails) detailsState.getValue();
                Album db = albumDetails != null ? albumDetails.album : null;
                if (db == null) {
                    database.runTransaction(new DispatchingSuspendLambda(downloadManager, scope, list, database, 7));
                } else {
                    database.runTransaction(new DatabaseTransaction(downloadManager, detailsState, 0));
                }
                return Unit.INSTANCE;
            }
            // Kind 11 applies the same non-blank filter and one-or-many rule as kind 7. It uses
            // the song details' explicit flag and touches no scroll state.
            case 11: {
                Iterable artists = (List) first;
                NavHostController navController = (NavHostController) second;
                SongDetails songDetails = (SongDetails) third;
                Function0 function0 = (Function0) fourth;
                MutableState chooserVisible = (MutableState) fifth;
                ArrayList arrayList7 = new ArrayList();
                Iterator iterator4 = artists.iterator();
                while (iterator4.hasNext()) {
                    Object rising = iterator4.next();
                    String name3 = ((ArtistEntry) rising).name;
                    if (name3 != null && !StringsKt.isBlank(name3)) {
                        arrayList7.add(rising);
                    }
                }
                if (arrayList7.size() == 1) {
                    MediaUtils.pushArtistRoute(navController, ((ArtistEntry) arrayList7.get(0)).name, songDetails.isExplicit);
                    function0.invoke();
                } else if (arrayList7.size() > 1) {
                    chooserVisible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Kind 12 builds a PlaylistHeaderContent from the metadata, navigation, scroll and
            // expandable states plus the dialog state itself, then shows it through a g_2 wrapper.
            case 12: {
                DialogState dialogState = (DialogState) first;
                MediaMetadata metadata = (MediaMetadata) second;
                NavHostController navController = (NavHostController) third;
                FastScrollState scrollState = (FastScrollState) fourth;
                ExpandableState expandableState = (ExpandableState) fifth;
                PlaylistHeaderContent lambda = new PlaylistHeaderContent(metadata, navController, scrollState, expandableState, dialogState, 10);
                dialogState.show(new g_2(lambda, true, 1543982377));
                return Unit.INSTANCE;
            }
            // Kind 13 follows the same pattern as kind 12 but passes a State in place of the
            // metadata.
            case 13: {
                DialogState dialogState = (DialogState) first;
                NavHostController navController = (NavHostController) second;
                FastScrollState scrollState = (FastScrollState) third;
                State state = (State) fourth;
                ExpandableState expandableState = (ExpandableState) fifth;
                PlaylistHeaderContent lambda = new PlaylistHeaderContent(navController, scrollState, state, expandableState, dialogState, 11);
                dialogState.show(new g_2(lambda, true, -418754471));
                return Unit.INSTANCE;
            }
            // Kind 14 lets a supplied onClick replace the default. Only when it is null does it
            // show a MenuContent built from the list, title and selection callback.
            case 14: {
                Function0 onClick = (Function0) fourth;
                DialogState dialogState = (DialogState) first;
                List list = (List) second;
                String title = (String) third;
                Function1 onSelect = (Function1) fifth;
                if (onClick != null) {
                    onClick.invoke();
                } else {
                    MenuContent content = new MenuContent(list, title, onSelect, dialogState, 8);
                    dialogState.show(new g_2(content, true, -506954880));
                }
                return Unit.INSTANCE;
            }
            // Kind 15 calls hapticFeedback.perform(0) before the menu is shown. The
            // DismissReference passed to songMenu is bound to dismiss() on this same dialog state,
            // and false is passed as the last menu argument.
            case 15: {
                HapticFeedback hapticFeedback = (HapticFeedback) second;
                DialogState dialogState = (DialogState) third;
                DownloadItem downloadItem = (DownloadItem) fourth;
                NavHostController navController = (NavHostController) fifth;
                CoroutineScope scope = (CoroutineScope) first;
                hapticFeedback.perform(0);
                dialogState.show(MediaMenus.songMenu(new DismissReference(0, dialogState, DialogState.class, "dismiss", "dismiss()V", 0, 12), navController, scope, downloadItem,
                        false));
                return Unit.INSTANCE;
            }
            // Kind 16 hands the tab, list, grid and preference states to one coroutine on the
            // scope's own dispatcher, changing no state before launch.
            case 16: {
                CoroutineScope scope = (CoroutineScope) first;
                TabState tabState = (TabState) second;
                ListState listState = (ListState) third;
                GridState gridState = (GridState) fourth;
                PreferenceState preferenceState = (PreferenceState) fifth;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationLambda(tabState, listState, gridState, preferenceState, null, 11));
                return Unit.INSTANCE;
            }
            // Kind 17 mirrors kind 1: it resets progress to 0.0 and clears the result first, then
            // launches. Here the coroutine gets the activity and its state instead of an update
            // object.
            case 17: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState downloadState = (MutableState) fifth;
                MutableState resultState = (MutableState) second;
                MainActivity activity = (MainActivity) third;
                MutableState activityState = (MutableState) fourth;
                downloadState.setValue(new DownloadingState(0.0F));
                resultState.setValue(null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCoroutine(activity, activityState, downloadState, null, 20));
                return Unit.INSTANCE;
            }
            // Kind 18 clears state5, queues the async transaction on pref, and launches the IO
            // task only when FeatureFlags.isEnabled. It then navigates up. Neither background job
            // is awaited, so navigation happens while they may still be running.
            case 18: {
                AppDatabase database5 = (AppDatabase) first;
                PrefsOwner prefsOwner = (PrefsOwner) second;
                NavHostController navController2 = (NavHostController) third;
                MutableState state5 = (MutableState) fifth;
                MutableState pref = (MutableState) fourth;
                state5.setValue(Boolean.FALSE);
                database5.runTransactionAsync(new StateUpdater(pref, 18));
                if (FeatureFlags.isEnabled()) {
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(prefsOwner);
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BackgroundTask(pref, null, 4));
                }
                navController2.navigateUp();
                return Unit.INSTANCE;
            }
            // Kind 19 launches two independent coroutines: the database work on IO and the
            // snackbar on Main. launch returns at once and the two are not joined, so the snackbar
            // may appear before the IO work completes.
            case 19: {
                CoroutineScope scope = (CoroutineScope) first;
                AlbumDetails albumDetails = (AlbumDetails) second;
                AppDatabase database = (AppDatabase) fourth;
                SnackbarState snackbarState = (SnackbarState) fifth;
                Context context = (Context) third;
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LaunchedTask(albumDetails, database, null, 28));
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LaunchedTask(snackbarState, context, null, 29));
                return Unit.INSTANCE;
            }
            // Reached by kind 20 and by any kind outside 0 to 19. The slots are cast in kind 20's
            // layout, so any other kind landing here must store its values the same way.
            default: {
                DialogState dialogState = (DialogState) second;
                DownloadManager downloadManager = (DownloadManager) third;
                CoroutineScope scope = (CoroutineScope) first;
                MutableState localVisible = (MutableState) fifth;
                MutableState downloadState = (MutableState) fourth;
                PlaylistHeaderContent lambda = new PlaylistHeaderContent(localVisible, downloadState, scope, dialogState, downloadManager);
                dialogState.show(new g_2(lambda, true, 289397204));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 6 constructor: onDismiss goes in fourth, annotatedText in first and annotatedText2 in
     * second. The search query therefore puts annotatedText before annotatedText2.
     */
    public ActionLambda(Function0 onDismiss, Context context, MutableState mutableState, AnnotatedText annotatedText, AnnotatedText annotatedText2) {
        this.kind = 6;
        this.fourth = onDismiss;
        this.third = context;
        this.fifth = mutableState;
        this.first = annotatedText;
        this.second = annotatedText2;
    }

    /**
     * Form whose callback goes in fourth, with the other four arguments filling first, second,
     * third and fifth in order. This matches the layouts read by kinds 2, 7, 11 and 14.
     */
    public ActionLambda(Function0 function0, Object obj, Object obj1, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.fourth = function0;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
        this.fifth = obj3;
    }

    /**
     * Kind 5: the database goes in first and the visibility flag in fifth. The two states handed
     * to the transaction go in second and third.
     */
    public ActionLambda(Function0 onDismiss, AppDatabase appDatabase, MutableState state, MutableState pref, MutableState log) {
        this.kind = 5;
        this.fourth = onDismiss;
        this.first = appDatabase;
        this.fifth = state;
        this.second = pref;
        this.third = log;
    }

    /**
     * Kind 18: the first parameter, the state cleared on invoke, lands in fifth, and pref lands in
     * fourth.
     */
    public ActionLambda(MutableState state, MutableState pref, PrefsOwner prefsOwner, NavHostController navController, AppDatabase appDatabase) {
        this.kind = 18;
        this.first = appDatabase;
        this.second = prefsOwner;
        this.third = navController;
        this.fifth = state;
        this.fourth = pref;
    }

    /**
     * Kind 20, handled by the default branch. The first two states go to fifth and fourth, in that
     * order.
     */
    public ActionLambda(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, DialogState dialogState, DownloadManager downloadManager) {
        this.kind = 20;
        this.second = dialogState;
        this.third = downloadManager;
        this.first = coroutineScope;
        this.fifth = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * Kind 15: the scope, though the last parameter, is stored in first.
     */
    public ActionLambda(HapticFeedback hapticFeedback, DialogState dialogState, DownloadItem downloadItem, NavHostController navController, CoroutineScope coroutineScope) {
        this.kind = 15;
        this.second = hapticFeedback;
        this.third = dialogState;
        this.fourth = downloadItem;
        this.fifth = navController;
        this.first = coroutineScope;
    }

    /**
     * Plain positional form in which the arguments fill first to fifth in order. This matches
     * kinds 0, 12, 13 and 16.
     */
    public ActionLambda(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }

    /**
     * Layout for kinds 1 and 17: the first state becomes the progress state in fifth and the
     * second the result state in second. The extra object goes in fourth.
     */
    public ActionLambda(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context,
            Object obj, int kind) {
        this.kind = kind;
        this.first = coroutineScope;
        this.fifth = mutableState;
        this.second = mutableState2;
        this.third = context;
        this.fourth = obj;
    }

    /**
     * Layout for kinds 3, 4 and 19: scope in first and context in third, with the three objects in
     * second, fourth and fifth.
     */
    public ActionLambda(CoroutineScope coroutineScope, Object obj, Object obj1, Object obj2, Context context, int kind) {
        this.kind = kind;
        this.first = coroutineScope;
        this.second = obj;
        this.fourth = obj1;
        this.fifth = obj2;
        this.third = context;
    }

    /**
     * Kind 8: database in second and onDone in fourth, with the scope, item and playlist type in
     * first, third and fifth.
     */
    public ActionLambda(AppDatabase appDatabase, Function0 onDone, CoroutineScope coroutineScope, ItemWithValue item, String playlistType) {
        this.kind = 8;
        this.second = appDatabase;
        this.fourth = onDone;
        this.first = coroutineScope;
        this.third = item;
        this.fifth = playlistType;
    }

    /**
     * Kind 10: the State goes in third and is read only when invoke runs, so the album check sees
     * its value at tap time, not at construction.
     */
    public ActionLambda(AppDatabase appDatabase, State state, DownloadManager downloadManager, CoroutineScope coroutineScope, List list) {
        this.kind = 10;
        this.second = appDatabase;
        this.third = state;
        this.fourth = downloadManager;
        this.first = coroutineScope;
        this.fifth = list;
    }
}
