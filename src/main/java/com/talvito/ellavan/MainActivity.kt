package com.talvito.ellavan

import app.utils.filterContent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import j1.g_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.artist.SyncUtils
import app.binding.ServiceLink
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.core4.PlaylistRequestLambda
import app.core4.StartYouTubeQueue
import app.database.migration.AppDatabase
import app.models.SongItem
import app.ui.ComposeBlock
import app.ui.content.ActivityMemberInjector
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.sync.ContentFilterSyncService
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.RemoteApi
import launcher.ActivityContentInstaller

/**
 * The main window. Hilt injects it through the generated activity component (ActivityMemberInjector kind 2, run
 * from the context-available listener, so before onCreate); its content is the main-screen tree: ComposeBlock
 * kind 16 (theme, dark mode, dynamic colour) around MainContentLambda, which builds the state of MainScreenContent
 * (drawer, scaffold, bottom bar, NavHost). It binds to MusicService through ServiceLink and keeps the player
 * connection (PlayerViewModel) that the screens read; VIEW intents (music links) are routed by
 * [routeDeepLinkIntent], new intents by [handleIntent] (IntentHandler).
 *
 * The tree is composed once the player connection is bound (ComposeBlock kind 16 reads the player's state).
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** Set by ActivityMemberInjector once the members below are filled. */
    @JvmField
    var injected = false

    // Filled by ActivityMemberInjector (kind 2) from the singleton component.
    lateinit var database: AppDatabase
    lateinit var stateHolder: DownloadController
    lateinit var syncUtils: SyncUtils
    lateinit var contentFilterSyncService: ContentFilterSyncService

    /** An intent that arrived while the tree was not composed yet; MainActivityTask kind 0 routes it once. */
    var lastIntent: Intent? = null

    /** The text the pending sheet of MainScreenContent shows. */
    val dialogTextState: MutableState<String?> = mutableStateOf(null)

    /** The player connection: set and cleared by ServiceLink when MusicService binds and unbinds. */
    val playerConnection: MutableState<PlayerViewModel?> = mutableStateOf(null)
    private val serviceLink = ServiceLink(this, 2)
    private var bound = false

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 2))
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state holder must be bound before any Hilt view model is created.
        val holder = componentManager().savedStateHandleHolder
        savedStateHandleHolder = holder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        ActivityContentInstaller.installContent(this, g_2(ConnectedContent(this), true, CONTENT_KEY))
    }

    override fun onStart() {
        super.onStart()
        // The player connection lives while the window is visible.
        bound = bindService(Intent(this, MusicService::class.java), serviceLink, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        if (bound) {
            unbindService(serviceLink)
            bound = false
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    // ---- player connection (ServiceLink, StartYouTubeQueue, FilterRefreshTask, the screens)

    fun currentPlayerViewModel(): PlayerViewModel? = playerConnection.value

    fun getPlayerViewModel(): PlayerViewModel? = playerConnection.value

    fun updatePlayerViewModel(viewModel: PlayerViewModel?) {
        playerConnection.value = viewModel
    }

    /** The connection the composition reads (recomposes when MusicService binds). */
    fun connection(): PlayerViewModel? = playerConnection.value

    /** The connection, once bound; the player screens are composed only then. */
    fun playback(): PlayerViewModel = playerConnection.value ?: error("MusicService is not bound")

    val playerController: PlayerViewModel?
        get() = playerConnection.value

    /** What PlayerViewModel reads its songs and lyrics from. */
    fun playerRepository(): AppDatabase = database

    /** The scope a queue started here loads its pages in: the player's own, else this window's. */
    fun getQueueContext(): CoroutineScope = playerConnection.value?.scope ?: lifecycleScope

    /** The flow the theme seeds its colours from: the playing song's metadata. */
    fun themeSource() = playerConnection.value?.mediaMetadata

    /** Plays the songs a link resolved to, starting at the first (FilterRefreshTask kind 2). */
    fun playQueue(songs: List<SongItem>, source: String?) {
        lifecycleScope.launch(block = StartYouTubeQueue(this, songs, source, null) as suspend CoroutineScope.() -> Unit)
    }

    /** A link whose songs were all filtered out: nothing is played. */
    fun showEmptyQueue() {
        Toast.makeText(this, R.string.no_results_found, Toast.LENGTH_SHORT).show()
    }

    /** Where the release-notes dialog attaches: the window's decor view, null while there is no window. */
    fun dialogAnchor(): View? = window?.peekDecorView()

    // ---- intents

    override fun onNewIntent(intent: Intent) {
        // Kept until routed: the tree's IntentHandler (a new-intent listener, run by super) routes it at once and
        // clears it; without the tree, MainActivityTask kind 0 routes it when the tree comes up.
        lastIntent = intent
        super.onNewIntent(intent)
    }

    /** A new intent (IntentHandler, registered with addOnNewIntentListener by the tree): routed at once. */
    fun handleIntent(intent: Intent, navController: NavHostController) {
        lastIntent = null
        routeDeepLinkIntent(intent, navController)
    }

    /**
     * Routes a VIEW intent: a playlist link opens the playlist (an album when its id is an album's), a browse or
     * channel link opens the album or artist, a watch link (or a youtu.be short link) plays that song with its
     * playlist; an app route (ellavan://route) is navigated to as it is. Other intents are ignored.
     */
    fun routeDeepLinkIntent(intent: Intent, navController: NavHostController) {
        val uri: Uri = intent.data ?: intent.getStringExtra(Intent.EXTRA_TEXT)?.let { Uri.parse(it.trim()) } ?: return
        if (intent.action != Intent.ACTION_VIEW && intent.action != Intent.ACTION_SEND) return
        val segments = uri.pathSegments
        if (uri.scheme == ROUTE_SCHEME) {
            val route = (listOfNotNull(uri.host) + segments).joinToString("/")
            if (route.isNotEmpty()) launchRoute(PlaylistRequestLambda(navController, route, null, 3))
            return
        }
        when (segments.firstOrNull()) {
            "playlist" -> uri.getQueryParameter("list")?.let { list ->
                // Album playlists ("OLAK5uy_...") open as albums, the rest as online playlists.
                if (list.startsWith(ALBUM_PLAYLIST_PREFIX)) launchRoute(PlaylistRequestLambda(navController, list, null, 0))
                else launchRoute(PlaylistRequestLambda(navController, list, null, 1))
            }
            "browse" -> segments.getOrNull(1)?.let { launchRoute(PlaylistRequestLambda(navController, it, null, 2)) }
            "channel" -> segments.getOrNull(1)?.let { launchRoute(PlaylistRequestLambda(navController, "artist/$it", null, 3)) }
            else -> {
                val videoId = if (uri.host?.endsWith("youtu.be") == true) segments.firstOrNull()
                else uri.getQueryParameter("v") ?: segments.takeIf { it.firstOrNull() == "shorts" }?.getOrNull(1)
                if (videoId != null) playWatchLink(videoId, uri.getQueryParameter("list") ?: videoId)
            }
        }
    }

    /**
     * A watch link: its song's queue is fetched from the catalog, kept to the songs of artists that the whitelist
     * allows under the content filter in force, and played through the player connection ([playQueue]); a queue left
     * empty shows [showEmptyQueue]. (FilterRefreshTask kind 2 does the same, with its filter helpers; it waits in
     * src/pending with its other kinds' page loaders.)
     */
    private fun playWatchLink(videoId: String, source: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            RemoteApi.fetchQueue(listOf(videoId), source).onSuccess { items ->
                val songs = items.filterContent(database).filterIsInstance<com.obdenix.innertube.models.SongItem>()
                withContext(Dispatchers.Main) {
                    if (songs.isEmpty()) showEmptyQueue() else playQueue(songs, source)
                }
            }.onFailure { Log.w(TAG, "watch link not played: ${it.message}") }
        }
    }

    /**
     * Runs the route of a link on the main thread (navigation must happen there). A route the graph has no
     * destination for (its screen is not built yet, see ArtistDetailsAction) is refused by the NavController; the
     * link is then dropped with a log line instead of ending the window.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchRoute(request: PlaylistRequestLambda) {
        val navigate = request as suspend CoroutineScope.() -> Unit
        lifecycleScope.launch {
            try {
                navigate()
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "link not routed: ${e.message}")
            }
        }
    }

    /**
     * The window's content: ComposeBlock kind 16 (the theme around the main tree) once the player connection is
     * bound, nothing before (the tree reads the player's state).
     */
    private class ConnectedContent(private val activity: MainActivity) : (Composer, Int) -> Unit {
        private val block = ComposeBlock(activity, 16)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: Composer, changed: Int) {
            val content: @Composable () -> Unit = {
                if (activity.connection() != null) block.invoke(currentComposer, 0)
            }
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    companion object {
        /** Class-initialisation touches of the lowered callers (`int i = MainActivity.D;`): no meaning of their own. */
        @JvmField val D = 0
        @JvmField val FLAGS = 0
        @JvmField val initMarker = 0
        @JvmField val classInitToken = 0
        @JvmField val REQUEST_CODE = 0
        @JvmField val NONE = 0
        @JvmField val flags = 0
        @JvmField val launchState = 0
        @JvmField val instanceId = 0
        @JvmField val initFlag = 0
        @JvmField val state = 0

        /** The value of a Boolean state (ConditionalActionLambda, ComponentContent read it so). */
        @JvmStatic
        fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

        @JvmStatic
        fun readBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

        private const val CONTENT_KEY = 1458721934
        private const val TAG = "MainActivity"
        private const val ROUTE_SCHEME = "ellavan"
        private const val ALBUM_PLAYLIST_PREFIX = "OLAK5uy_"
    }
}
