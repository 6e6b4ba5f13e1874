/*
 * Bundles three actions behind one Function0, chosen by caseId. Case 0 starts a download job at
 * most once, guarded by a boolean state. Case 1 runs a callback, navigates to a podcast or album
 * route built from a string id, then runs a second callback. Any other caseId launches a song job
 * on the IO dispatcher. The four Object fields hold different types per case and are cast back
 * inside invoke.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.playback.ui.MediaUtils;
import app.cast.DownloadController;
import ji.StringUtils;
import androidx.navigation.NavController;
import kotlin.Unit;
import mi.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import mi.Dispatchers;
import ti.IoDispatcher;
import ti.SchedulerDispatcher;
import com.obdenix.innertube.models.SongItem;
import app.database.migration.AppDatabase;

public final class PlaylistViewModel implements Function0 {
    public final int caseId;
    /**
     * Holds a CoroutineScope when built by the six-argument constructor, and a Function0 when
     * built by the five-argument one.
     */
    public final Object target;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller supplies caseId. Case 0 and the default branch read their scope, states and song
     * objects from the fields set here.
     */
    public PlaylistViewModel(CoroutineScope coroutineScope, Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.target = coroutineScope;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes caseId to 1. Here function0 goes to target, the string to first, function02 to second
     * and the NavController to third.
     */
    public PlaylistViewModel(Function0 function0, Function0 function02, String str, NavController navController, boolean z) {
        this.caseId = 1;
        this.target = function0;
        this.flag = z;
        this.first = str;
        this.second = function02;
        this.third = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = null;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.target;
        switch (this.caseId) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj4;
                MutableState mutableState = (MutableState) obj3;
                MutableState mutableState2 = (MutableState) obj2;
                MutableState mutableState3 = (MutableState) obj;
                // The guard state is set to TRUE before the launch, so a second invoke while it is
                // still true starts nothing. This method never clears it; the state is handed to
                // the job.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(coroutineScope, null, null, new DownloadTrackJob(this.flag, mutableState2, mutableState, mutableState3, null), 3);
                }
                return unit;
            case 1:
                Function0 function0 = (Function0) obj4;
                String str2 = (String) obj3;
                Function0 function02 = (Function0) obj2;
                NavController navController = (NavController) obj;
                function0.invoke();
                if (this.flag) {
                    // With flag set, the route is whatever onlinePodcastPath returns for the id. A
                    // null result skips navigation.
                    str = MediaUtils.onlinePodcastPath(str2);
                } else if (str2 != null) {
                    // A blank id is treated like null. For example, "   " gives no route, while
                    // "abc" gives "album/abc".
                    if (StringUtils.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        str = "album/".concat(str2);
                    }
                }
                if (str != null) {
                    k8.y_2_static.navigate(navController, str);
                }
                // The second callback runs whether or not a route was found, always after the
                // first callback and any navigation.
                function02.invoke();
                return unit;
            default:
                CoroutineScope scope = (CoroutineScope) obj4;
                SongItem songItem = (SongItem) obj3;
                AppDatabase appDatabase = (AppDatabase) obj2;
                DownloadController downloadController = (DownloadController) obj;
                // Reading the default dispatcher initializes Dispatchers before the IO dispatcher is used.
                SchedulerDispatcher defaultDispatcher = Dispatchers.Default;
                // The job runs on IoDispatcher and receives the song, the flag, the database and
                // the download controller.
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new androidx.compose.foundation.lazy.layout.y_2(songItem, this.flag, appDatabase, downloadController, null, 6), 2);
                return unit;
        }
    }
}
