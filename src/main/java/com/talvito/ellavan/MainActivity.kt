package com.talvito.ellavan

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.artist.SyncUtils
import app.cast.DownloadController
import app.cast.MusicServiceBinder
import app.cast.PlayerViewModel
import app.core4.AppComponent
import com.talvito.ellavan.playback.MusicService
import app.core4.MainWindow
import app.core4.PlaylistRequestLambda
import app.database.migration.AppDatabase
import com.talvito.ellavan.sync.ContentFilterSyncService
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import j1.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.ActivityContentInstaller

/**
 * The main window, as far as its classes build. Its content goes through the code's own installer
 * (ActivityContentInstaller) and is [MainWindow]: the top bar, the bottom tabs and the NavHost of ArtistDetailsAction
 * kind 16. VIEW intents (music links, ellavan:// routes) are routed by [routeDeepLinkIntent], new intents by
 * [handleIntent] (IntentHandler).
 *
 * The Hilt entry is the activity component of the application's singleton component; with an application that has
 * none (the real App is not in the build yet), the window runs without it and the injected members stay unset.
 * The fuller version in src/pending (ActivityMemberInjector kind 2 filling the members, ComposeBlock kind 16 as
 * content, the player connection through ServiceLink and the members that hand it out) replaces this one once
 * app.cast.PlayerViewModel, app.binding.ServiceLink, app.ui.ComposeBlock and the Hilt graph compile.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /** Set once the members below are filled (onCreate, from the singleton component). */
    @JvmField
    var injected = false

    // Filled in onCreate from the singleton component, as ActivityMemberInjector (kind 2) does.
    lateinit var database: AppDatabase
    lateinit var stateHolder: DownloadController
    lateinit var syncUtils: SyncUtils
    lateinit var contentFilterSyncService: ContentFilterSyncService

    /** The player connection (LocalPlayerConnection): set while MusicService is bound, from onStart to onStop. */
    val playerConnection: MutableState<PlayerViewModel?> = mutableStateOf(null)
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as? MusicServiceBinder ?: return
            playerConnection.value = PlayerViewModel(this@MainActivity, binder, binder.service.database, lifecycleScope)
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            playerConnection.value?.dispose()
            playerConnection.value = null
        }
    }
    private var bound = false

    /** An intent that arrived while the tree was not composed yet; MainActivityTask kind 0 routes it once. */
    var lastIntent: Intent? = null

    /** The text the pending sheet of MainScreenContent shows. */
    val dialogTextState: MutableState<String?> = mutableStateOf(null)

    /** Whether the application carries the Hilt singleton component (the real App does). */
    private val hasHiltComponent: Boolean
        get() = application is GeneratedComponentManager<*>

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
        get() = if (hasHiltComponent) {
            DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        } else {
            super.defaultViewModelProviderFactory
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasHiltComponent) {
            // The saved-state holder must be bound before any Hilt view model is created.
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
            // The members ActivityMemberInjector (kind 2) fills, from the singleton component.
            val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            database = component.databaseProvider.get()
            stateHolder = component.libraryRepositoryProvider.get()
            injected = true
        }
        ActivityContentInstaller.installContent(this, g_2(MainWindow(this), true, CONTENT_KEY))
    }

    override fun onStart() {
        super.onStart()
        // The player connection lives while the window is visible.
        bound = bindService(Intent(this, MusicService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        if (bound) {
            unbindService(serviceConnection)
            serviceConnection.onServiceDisconnected(null)
            bound = false
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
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
     * channel link opens the album or artist; an app route (ellavan://route) is navigated to as it is. Watch links
     * (playing a song) wait for the player connection (the src/pending version). Other intents are ignored.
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
