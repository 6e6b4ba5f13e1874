/*
 * Composable body of the main screen, written as a (Composer, Int) function with explicit group
 * and remember calls. It first caches a callback built from scope and authState. Then it hands
 * d5_2.c a drawer and a scaffold built from the constructor values. Next it may add a home button,
 * then always places a snackbar host, an overlay host and a notice host. Last come a pending sheet
 * and a release notes dialog, both gated by MutableState fields. Those same fields are also handed
 * to the drawer, the scaffold and the remembered actions.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("OPT_IN_USAGE_ERROR")
package app.core4
import x0.c
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.k
import androidx.compose.runtime.E

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvito.ellavan.MainActivity
import common.ContextAction
import common.ItemCollection
import app.settings.ContentType
import core.Dialogs
import core.PlayerController
import app.artist.SettingsDataStoreKt as PreferenceStore
import kotlinx.coroutines.CoroutineScope
import app.settings.PreferenceKeys
import shared.ControllerAction
import androidx.compose.foundation.ScrollState
import ui.HomeButton
import ui.NoticeHost
import ui.NoticeState
import ui.OverlayHost
import ui.OverlayState
import ui.PendingSheet
import ui.PlayerState
import updates.ReleaseNotes
import app.core3.d5_2
import androidx.compose.material3.SnackbarHostState
import app.core3.g6_2
import app.core3.u4
import b0.a
import b0.c
import k8.b
import k8.e

class MainScreenContent(
    private val authState: x0.v1_2,
    private val scope: CoroutineScope,
    private val podcastsEnabled: Boolean,
    private val showNavigation: Boolean,
    private val playerState: PlayerState,
    private val context: Context,
    private val navigationState: b0.x_2,
    private val dimens: androidx.compose.foundation.layout.WindowInsets,
    private val bottomBar: SnackbarHostState,
    private val navigator: k8.y_2,
    private val mediaController: PlayerController,
    private val activity: MainActivity,
    private val themeState: ScrollState,
    private val isSignedIn: Boolean,
    private val isOffline: Boolean,
    private val bottomNavItems: List<*>,
    private val selectedTabState: MutableState<Boolean>,
    private val pendingState: MutableState<*>,
    private val contentPadding: u1.y_2,
    private val onNavigateBack: Function1<*, *>,
    private val onItemClick: bg.c_2,
    private val loadingState: MutableState<k8.i_2?>,
    private val isDarkTheme: Boolean,
    private val errorState: MutableState<*>,
    private val screenInsets: androidx.compose.foundation.layout.WindowInsets,
    private val initialTab: Int?,
    private val selectedAlbumState: MutableState<Boolean>,
    private val headerModifier: u1.y_2,
    private val listModifier: u1.y_2,
    private val fabModifier: u1.y_2,
    private val titleModifier: u1.y_2,
    private val isLandscape: Boolean,
    private val textStyle: u1.y_2,
    private val isExpanded: Boolean,
    private val onRefresh: f3.v_2,
    private val onDismiss: Function1<*, *>,
    private val shapeModifier: Function1<*, *>,
    private val backgroundModifier: u1.y_2,
    private val bottomModifier: u1.y_2,
    private val isPlaying: Boolean,
    private val timeoutMillis: Long,
    private val elevation: Float,
    private val cornerRadius: Float,
    private val isEnabled: Boolean,
    private val progressState: State<*>,
    private val queue: List<*>,
    private val recentItems: ItemCollection,
    private val suggestedItems: ItemCollection,
    private val onLogout: bg.c_2,
    private val changelogState: MutableState<ReleaseNotes?>
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The low bits of changed report whether the caller's inputs changed. With changed = 2, (2
        // and 3) == 2, so the first argument is false and the composer may skip the whole body
        // through skipToGroupEnd below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val drawerOpen = authState.c()
            // The cached callback is rebuilt only when the scope instance or authState changed, or
            // when nothing is cached yet (Composer.Empty). Otherwise the same object is reused
            // across recompositions.
            val closeInvalid = composer.changedInstance(scope) or composer.changed(authState)
            var onBack = composer.rememberedValue()
            if (closeInvalid || onBack == Composer.Empty) {
                onBack = u4(scope, authState)
                composer.updateRememberedValue(onBack)
            }
            ci.b_2.a(drawerOpen, onBack as () -> Unit, composer, 0, 0)
            // The drawer and scaffold receive the same navigator, scope, authState and
            // MutableState holders such as loadingState, so a change made through one is seen by
            // the other.
            d5_2.c(
                j1.h_2.d(
                    -390026403,
                    DrawerContent(
                        onNavigateBack, selectedTabState, loadingState, pendingState, onItemClick, bottomNavItems,
                        navigator, scope, contentPadding, themeState, authState, isSignedIn, isOffline
                    ),
                    composer
                ),
                null, authState, false, 0L,
                j1.h_2.d(
                    741795426,
                    MainScaffold(
                        contentPadding, authState, onItemClick, isDarkTheme, errorState, screenInsets, initialTab,
                        activity, scope, bottomNavItems, selectedAlbumState, onNavigateBack, navigator, loadingState,
                        headerModifier, listModifier, fabModifier, titleModifier, isLandscape, playerState, textStyle,
                        navigationState, isExpanded, onRefresh, onDismiss, shapeModifier, backgroundModifier,
                        bottomModifier, isPlaying, timeoutMillis, elevation, cornerRadius, isEnabled, progressState,
                        queue, recentItems, suggestedItems, onLogout, mediaController
                    ),
                    composer
                ),
                composer, 196614
            )
            // Reads the stored content type as Compose state, with "MUSIC" as the default, so a
            // change to the preference recomposes this body.
            val savedValue = PreferenceStore.rememberPreference(PreferenceKeys.contentTypeKey, "MUSIC", composer, 0).state.value as String?
            var savePodcastsTab = ContentType.MUSIC
            // A null value, or a name ContentType.valueOf does not know (it throws
            // IllegalArgumentException), leaves MUSIC in place.
            if (savedValue != null) {
                try {
                    savePodcastsTab = ContentType.valueOf(savedValue)
                } catch (e: IllegalArgumentException) {
                    // an unknown stored value keeps MUSIC
                }
            }
            // With podcastsEnabled true, a saved PODCASTS becomes MUSIC. With it false, the saved
            // value is kept, so PODCASTS hides the home button below.
            val effectivePodcastsTab = if (podcastsEnabled && savePodcastsTab == ContentType.PODCASTS) ContentType.MUSIC else savePodcastsTab
            val showMusicTab = effectivePodcastsTab == ContentType.MUSIC
            val boxScope = b0.v_2.a
            val modifier = p1.o_2.b
            // The home button needs all of these: navigation shown, selectedAlbumState false,
            // effective type MUSIC, the player playing or paused, and the current route equal to
            // "home".
            if (showNavigation && !selectedAlbumState.value && showMusicTab && (playerState.isPlaying() || playerState.isPaused())) {
                val currentTab = loadingState.value
                val destination = currentTab?.b
                // A null at any step of loadingState.value?.b?.b.e gives a null route, which takes
                // the else branch and shows nothing.
                val route = if (destination != null) destination.b.e as String? else null
                if (route == "home") {
                    // The two branches use different group keys, so the composer can tell them
                    // apart. Every path opens exactly one group here, and that group is closed at
                    // the shared endReplaceGroup below.
                    composer.startReplaceGroup(1234172443)
                    val contextChanged = composer.changedInstance(context)
                    var onHomeClick = composer.rememberedValue()
                    // The ContextAction is rebuilt only when the context instance changes, so the
                    // button keeps the same callback between recompositions.
                    if (contextChanged || onHomeClick == Composer.Empty) {
                        onHomeClick = ContextAction(context, 6)
                        composer.updateRememberedValue(onHomeClick)
                    }
                    val homeButtonAlignment = p1.c_2.w
                    // spacing is passed on its own and is also added to the value read from
                    // dimens. With 24 read from dimens, the later argument becomes 40.
                    val spacing = 16f
                    HomeButton.show(
                        onHomeClick as () -> Unit,
                        b0.d_2.E(boxScope.a(modifier, homeButtonAlignment), 0.0f, 0.0f, spacing, b0.d_2.k(dimens, composer).a() + spacing, 3),
                        composer,
                        0
                    )
                } else {
                    composer.startReplaceGroup(1116234462)
                }
            } else {
                composer.startReplaceGroup(1116234462)
            }
            // Closes the group opened by whichever branch ran. Adding a branch without its own
            // startReplaceGroup would unbalance the groups.
            composer.endReplaceGroup()
            val overlayAlignment = p1.c_2.v
            // The snackbar, overlay and notice hosts all use the same alignment. The value read
            // from dimens is passed without the extra 16 used for the home button.
            val navBarContainerModifier = b0.d_2.E(boxScope.a(modifier, overlayAlignment), 0.0f, 0.0f, 0.0f, b0.d_2.k(dimens, composer).a(), 7)
            g6_2.m(bottomBar, navBarContainerModifier, MainComposables.snackbarContent, composer, 390, 0)
            // OverlayState and NoticeState are read from composition locals, so an ancestor must
            // provide them for these hosts to show anything.
            val overlayState: OverlayState = composer.consume(OverlayHost.local)
            OverlayHost.show(boxScope.a(modifier, overlayAlignment), overlayState, 0L, composer, 0)
            val noticeState: NoticeState = composer.consume(NoticeHost.local)
            NoticeHost.show(boxScope.a(modifier, overlayAlignment), noticeState, 0L, composer, 0)
            // The pending sheet is composed only while selectedTabState is true. Its dismiss
            // action holds both mediaController and selectedTabState.
            if (selectedTabState.value) {
                composer.startReplaceGroup(1237073826)
                val controllerChanged = composer.changedInstance(mediaController)
                var onSheetDismiss = composer.rememberedValue()
                // The dismiss action is rebuilt only when the mediaController instance changes.
                if (controllerChanged || onSheetDismiss == Composer.Empty) {
                    onSheetDismiss = ControllerAction(10, mediaController, selectedTabState)
                    composer.updateRememberedValue(onSheetDismiss)
                }
                PendingSheet.show(navigator, onSheetDismiss as () -> Unit, activity.dialogTextState.value, composer, 0)
            } else {
                composer.startReplaceGroup(1116234462)
            }
            composer.endReplaceGroup()
            val releaseNotes = changelogState.value
            // The dialog needs changelogState to hold release notes and activity.dialogAnchor() to
            // be non-null. Each of these checks opens its own group, closed at the matching
            // endReplaceGroup calls after it.
            if (releaseNotes == null) {
                composer.startReplaceGroup(1237592052)
            } else {
                composer.startReplaceGroup(1237592053)
                if (activity.dialogAnchor() == null) {
                    composer.startReplaceGroup(-797823005)
                } else {
                    composer.startReplaceGroup(-797823004)
                    var onDialogDismiss = composer.rememberedValue()
                    // The dismiss action is cached on first creation, with no changed-check, and
                    // captures changelogState itself.
                    if (onDialogDismiss == Composer.Empty) {
                        onDialogDismiss = DismissDialogAction(changelogState, 0)
                        composer.updateRememberedValue(onDialogDismiss)
                    }
                    Dialogs.show(
                        onDialogDismiss as () -> Unit,
                        r3.r_2(3),
                        j1.h_2.d(1324154052, ReleaseNotesDialogContent(releaseNotes, navigator, changelogState, 0), composer),
                        composer,
                        438
                    )
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // When skipping, the output of the previous composition is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
