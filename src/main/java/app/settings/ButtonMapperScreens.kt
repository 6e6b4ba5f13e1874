@file:JvmName("ButtonMapperScreensKt")

package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.paging.Direction
import app.artist.rememberPreference
import app.core4.LocalPlayerAwareWindowInsets
import app.ui.KitPreferenceEntry
import app.ui.KitSwitchRow
import app.ui.SettingsGroup
import app.ui.SettingsGroupSpacing
import app.ui.settingsTopAppBarColors
import com.talvito.ellavan.R
import j1.g_2
import android.view.KeyEvent
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import app.artist.dataStore
import app.prefs.AwaitingState
import app.prefs.CategoryViewModel
import app.prefs.CompletedState
import app.prefs.IdleState
import app.prefs.RemoveKeyPrefAction
import app.prefs.RestartState
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import app.artist.AccessibilityServiceObserver
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The composable singletons of the settings screens (the rows' title, icon and button-content lambdas that the
// lowered row classes read as ButtonMapperScreensKt.lambdaNNN), and the screens that live in this facade:
// LinksScreen (integrations and system links), AccessibilityScreen (accessibility service and system access
// pages), the button mapper (MapperScreen, on app.prefs.CategoryViewModel) and its sections (KeyMappingItem,
// MappingSection).
//
// A singleton is the app's own body class where one draws that row's label or icon (SettingsLabelContent,
// SettingsComposables, ContentLoader, by kind); the rest draw the string and drawable the row stands for. The numbers are the
// callers' own: where two callers read one number for different things, the lambda serves the row named here.

/** Read by ActivityComponentImpl only to load this class. */
@JvmField val FLAGS: Int = 0

private fun singleton(key: Int, body: Any): g_2 = g_2(body, false, key)

/** A title slot: the string [res] as the row's text. */
private fun title(key: Int, res: Int): g_2 {
    val body: @Composable () -> Unit = { Text(stringResource(res)) }
    return singleton(key, body)
}

/** An icon slot: the drawable [res], no content description (the row's title names it). */
private fun icon(key: Int, res: Int): g_2 {
    val body: @Composable () -> Unit = { Icon(painterResource(res), contentDescription = null) }
    return singleton(key, body)
}

/** A button's content (RowScope): the string [res]. */
private fun buttonText(key: Int, res: Int): g_2 {
    val body: @Composable RowScope.() -> Unit = { Text(stringResource(res)) }
    return singleton(key, body)
}

private fun labels(key: Int, kind: Int): g_2 = singleton(key, SettingsLabelContent(kind))
private fun composables(key: Int, kind: Int): g_2 = singleton(key, SettingsComposables(kind))
private fun loader(key: Int, kind: Int): g_2 = singleton(key, ContentLoader(kind))

// ---- about screen (AboutScreenContent) ----
@JvmField val lambda001: g_2 = icon(-1_001, R.drawable.small_icon)
@JvmField val lambda002: g_2 = title(-1_002, R.string.about_ellavan_team) // the team chip (opens the team page)
@JvmField val lambda003: g_2 = icon(-1_003, R.drawable.github)
// the version chip; the code gives the version as the fixed "38"
@JvmField val lambda004: g_2 = singleton(-1_004, @Composable { Text(stringResource(R.string.about_version, "38")) })

// ---- appearance (LabeledButtonContent) ----
@JvmField val lambda010: g_2 = composables(-1_010, 6) // show liked playlist
@JvmField val lambda011: g_2 = composables(-1_011, 7)
// ---- privacy (SettingsToggleLambda kinds 0, 1) ----
@JvmField val lambda016: g_2 = loader(-1_016, 11)
@JvmField val lambda017: g_2 = loader(-1_017, 12)
@JvmField val lambda018: g_2 = loader(-1_018, 15)
// the privacy screen's own rows (AreaWhiteControlsCard, BooleanWithMetrics, WellView) read these and 016/017/018, 209/210
@JvmField val searchHistoryIcon: g_2 = loader(-1_314, 16)
@JvmField val clearListenHistoryTitle: g_2 = loader(-1_315, 13)
@JvmField val clearListenHistoryIcon: g_2 = loader(-1_316, 14)
@JvmField val clearSearchHistoryTitle: g_2 = loader(-1_317, 17)
@JvmField val clearSearchHistoryIcon: g_2 = loader(-1_318, 18)
// 19 is also the privacy row's icon in SettingsToggleLambda kind 1; it serves the appearance title.
@JvmField val lambda019: g_2 = composables(-1_019, 8) // show downloaded playlist
@JvmField val lambda020: g_2 = composables(-1_020, 9)
@JvmField val lambda021: g_2 = composables(-1_021, 11) // show top playlist
@JvmField val lambda022: g_2 = composables(-1_022, 12)
@JvmField val lambda023: g_2 = composables(-1_023, 22) // new player design
@JvmField val lambda024: g_2 = composables(-1_024, 23)
@JvmField val lambda025: g_2 = composables(-1_025, 24) // new mini player design
@JvmField val lambda026: g_2 = composables(-1_026, 23)
@JvmField val lambda027: g_2 = composables(-1_027, 13) // show cached playlist
@JvmField val lambda028: g_2 = composables(-1_028, 14)
@JvmField val lambda029: g_2 = labels(-1_029, 16) // bottom navigation bar
@JvmField val lambda030: g_2 = labels(-1_030, 17)
@JvmField val lambda031: g_2 = labels(-1_031, 7) // floating mini player
@JvmField val lambda032: g_2 = labels(-1_032, 8)
@JvmField val lambda033: g_2 = composables(-1_033, 19) // hide player thumbnail
@JvmField val lambda034: g_2 = composables(-1_034, 25)
@JvmField val lambda035: g_2 = labels(-1_035, 21) // recognize-music button
@JvmField val lambda036: g_2 = labels(-1_036, 22)
@JvmField val lambda037: g_2 = composables(-1_037, 26) // crop album art
@JvmField val lambda038: g_2 = composables(-1_038, 27)
@JvmField val lambda039: g_2 = labels(-1_039, 26) // show genres row
@JvmField val lambda040: g_2 = labels(-1_040, 27)
@JvmField val lambda041: g_2 = labels(-1_041, 28) // show statuses row
@JvmField val lambda042: g_2 = composables(-1_042, 0)
@JvmField val lambda043: g_2 = composables(-1_043, 1) // hide text status
@JvmField val lambda044: g_2 = composables(-1_044, 2)
@JvmField val lambda045: g_2 = composables(-1_045, 3) // hide image status
@JvmField val lambda046: g_2 = composables(-1_046, 4)
@JvmField val lambda047: g_2 = labels(-1_047, 12) // swipe song to add
@JvmField val lambda048: g_2 = labels(-1_048, 13)
@JvmField val lambda049: g_2 = labels(-1_049, 14) // swipe song to remove
@JvmField val lambda050: g_2 = labels(-1_050, 15)
@JvmField val lambda051: g_2 = labels(-1_051, 2) // lyrics click change
@JvmField val lambda052: g_2 = labels(-1_052, 3)
@JvmField val lambda053: g_2 = labels(-1_053, 4) // lyrics auto scroll
@JvmField val lambda054: g_2 = labels(-1_054, 5)
// the appearance screen's own rows, which no lowered caller names: the bottom navigation chooser (the row's 19/20,
// the dialog's icon 18 and title, SettingsComposables 20), lyrics text position (0/1), grid item size (24/25) and the
// player background (the class's default kind; its icon SettingsComposables 10)
@JvmField val customizeBottomNavTitle: g_2 = labels(-1_319, 19)
@JvmField val customizeBottomNavIcon: g_2 = labels(-1_320, 20)
@JvmField val bottomNavDialogIcon: g_2 = labels(-1_321, 18)
@JvmField val bottomNavDialogTitle: g_2 = composables(-1_322, 20)
@JvmField val lyricsPositionTitle: g_2 = labels(-1_323, 0)
@JvmField val lyricsPositionIcon: g_2 = labels(-1_324, 1)
@JvmField val gridItemSizeTitle: g_2 = labels(-1_325, 24)
@JvmField val gridItemSizeIcon: g_2 = labels(-1_326, 25)
@JvmField val playerBackgroundTitle: g_2 = labels(-1_327, 29)
@JvmField val playerBackgroundIcon: g_2 = composables(-1_328, 10)

// ---- player swipe sensitivity (SensitivityContent) ----
@JvmField val lambda063: g_2 = title(-1_063, R.string.swipe_sensitivity)
@JvmField val lambda064: g_2 = icon(-1_064, R.drawable.tune)
@JvmField val lambda171: g_2 = title(-1_171, R.string.swipe_sensitivity)

// ---- default tab and library chips (SettingsComposeLambda kinds 0, 1) ----
@JvmField val lambda073: g_2 = labels(-1_073, 6) // default open tab
@JvmField val lambda074: g_2 = labels(-1_074, 10)
@JvmField val lambda079: g_2 = labels(-1_079, 9) // default library chips
@JvmField val lambda080: g_2 = labels(-1_080, 10)

// ---- storage (LibraryControls kinds 0, 2, 3, 4, 6; ContentLoader; ActionLambda2) ----
@JvmField val lambda081: g_2 = loader(-1_081, 23)
@JvmField val lambda082: g_2 = icon(-1_082, R.drawable.download)
@JvmField val lambda083: g_2 = loader(-1_083, 28)
@JvmField val lambda084: g_2 = icon(-1_084, R.drawable.ondemand_video)
@JvmField val lambda085: g_2 = title(-1_085, R.string.clear_all_downloads)
@JvmField val lambda086: g_2 = icon(-1_086, R.drawable.delete)
@JvmField val lambda087: g_2 = loader(-1_087, 24)
@JvmField val lambda088: g_2 = loader(-1_088, 26)
@JvmField val lambda214: g_2 = loader(-1_214, 28)
@JvmField val resetDownloadPathTitle: g_2 = title(-1_300, R.string.reset_download_path)

// ---- backup and restore (ButtonGroupContent) ----
@JvmField val lambda115: g_2 = composables(-1_115, 28) // backup
@JvmField val lambda116: g_2 = composables(-1_116, 29)
@JvmField val lambda117: g_2 = title(-1_117, R.string.action_restore)
@JvmField val lambda118: g_2 = icon(-1_118, R.drawable.restore)
@JvmField val lambda119: g_2 = title(-1_119, R.string.import_csv)
@JvmField val lambda120: g_2 = icon(-1_120, R.drawable.playlist_add)

// ---- content (SettingsPickerContent, ShareButtonContent) ----
@JvmField val lambda129: g_2 = title(-1_129, R.string.content_language)
@JvmField val lambda130: g_2 = icon(-1_130, R.drawable.language)
@JvmField val lambda131: g_2 = title(-1_131, R.string.content_country)
@JvmField val lambda132: g_2 = icon(-1_132, R.drawable.location_on)
@JvmField val lambda151: g_2 = title(-1_151, R.string.set_quick_picks)
@JvmField val lambda168: g_2 = title(-1_168, R.string.app_language)
@JvmField val lambda169: g_2 = icon(-1_169, R.drawable.language)
@JvmField val lambda133: g_2 = title(-1_133, R.string.app_language)
@JvmField val lambda134: g_2 = icon(-1_134, R.drawable.language)
@JvmField val lambda159: g_2 = title(-1_159, R.string.open_supported_links)
@JvmField val lambda160: g_2 = icon(-1_160, R.drawable.link)

// ---- player and audio, content filters (SettingsToggleLambda kinds 2...18) ----
@JvmField val lambda137: g_2 = loader(-1_137, 1)
@JvmField val lambda138: g_2 = loader(-1_138, 2)
@JvmField val lambda148: g_2 = title(-1_148, R.string.enable_lrclib)
@JvmField val lambda149: g_2 = icon(-1_149, R.drawable.lyrics)
@JvmField val lambda172: g_2 = title(-1_172, R.string.allow_female_singers)
@JvmField val lambda173: g_2 = icon(-1_173, R.drawable.person)
@JvmField val lambda174: g_2 = title(-1_174, R.string.enable_personal_filters)
@JvmField val lambda175: g_2 = icon(-1_175, R.drawable.settings)
@JvmField val lambda176: g_2 = title(-1_176, R.string.audio_offload)
@JvmField val lambda177: g_2 = loader(-1_177, 3)
@JvmField val lambda178: g_2 = loader(-1_178, 4)
@JvmField val lambda179: g_2 = loader(-1_179, 0)
@JvmField val lambda180: g_2 = loader(-1_180, 6)
@JvmField val lambda181: g_2 = loader(-1_181, 7)
@JvmField val lambda182: g_2 = loader(-1_182, 8)
@JvmField val lambda183: g_2 = loader(-1_183, 9)
@JvmField val lambda184: g_2 = loader(-1_184, 10)
@JvmField val lambda185: g_2 = loader(-1_185, 5)
@JvmField val lambda186: g_2 = title(-1_186, R.string.auto_download_on_like)
@JvmField val lambda187: g_2 = icon(-1_187, R.drawable.download)
@JvmField val lambda188: g_2 = title(-1_188, R.string.auto_skip_next_on_error)
@JvmField val lambda189: g_2 = icon(-1_189, R.drawable.skip_next)
@JvmField val lambda192: g_2 = title(-1_192, R.string.recommendations)
@JvmField val lambda193: g_2 = icon(-1_193, R.drawable.trending_up)
@JvmField val lambda205: g_2 = title(-1_205, R.string.video_downloads_in_music)
@JvmField val lambda206: g_2 = icon(-1_206, R.drawable.ondemand_video)
@JvmField val lambda209: g_2 = loader(-1_209, 19)
@JvmField val lambda210: g_2 = loader(-1_210, 20)

// ---- content filters that a locked account disables (ToggleRowComposable) ----
@JvmField val lambda142: g_2 = title(-1_142, R.string.onboarding_block_videos_title)
@JvmField val lambda143: g_2 = icon(-1_143, R.drawable.ondemand_video)
@JvmField val lambda144: g_2 = title(-1_144, R.string.onboarding_block_podcasts_title)
@JvmField val lambda145: g_2 = icon(-1_145, R.drawable.podcast)
@JvmField val lambda146: g_2 = title(-1_146, R.string.onboarding_allow_female_title)
@JvmField val lambda147: g_2 = icon(-1_147, R.drawable.person)

// ---- offline search, casting, density (SettingsComposeLambda kinds 3, 5; DialogContent) ----
@JvmField val lambda162: g_2 = title(-1_162, R.string.offline_search)
@JvmField val lambda163: g_2 = icon(-1_163, R.drawable.offline)
@JvmField val lambda190: g_2 = title(-1_190, R.string.enable_casting)
@JvmField val lambda191: g_2 = icon(-1_191, R.drawable.cast)
@JvmField val lambda245: g_2 = composables(-1_245, 16) // custom display density
@JvmField val lambda246: g_2 = composables(-1_246, 17)

// ---- updater (TitledCardContent) ----
@JvmField val lambda201: g_2 = title(-1_201, R.string.nightly_builds)
@JvmField val lambda202: g_2 = icon(-1_202, R.drawable.update)
@JvmField val lambda243: g_2 = title(-1_243, R.string.force_download_stable)
@JvmField val lambda244: g_2 = icon(-1_244, R.drawable.download)

// ---- stream sources (SettingsComposeLambda kind 4, SettingsToggleLambda, SettingsItemContent3) ----
@JvmField val lambda226: g_2 = title(-1_226, R.string.stream_relay_title)
@JvmField val lambda227: g_2 = icon(-1_227, R.drawable.play)
@JvmField val lambda230: g_2 = title(-1_230, R.string.stream_source_tvhtml5)
@JvmField val lambda231: g_2 = icon(-1_231, R.drawable.play)
@JvmField val lambda232: g_2 = title(-1_232, R.string.stream_source_visionos)
@JvmField val lambda233: g_2 = icon(-1_233, R.drawable.play)
@JvmField val lambda234: g_2 = title(-1_234, R.string.stream_source_android_vr)
@JvmField val lambda235: g_2 = icon(-1_235, R.drawable.play)
@JvmField val lambda236: g_2 = title(-1_236, R.string.stream_source_web_creator)
@JvmField val lambda237: g_2 = icon(-1_237, R.drawable.play)
@JvmField val itemTitle: g_2 = title(-1_301, R.string.stream_source_web_remix)
@JvmField val itemIcon: g_2 = icon(-1_302, R.drawable.play)

// ---- theme (ScreenContentLambda2's option picker, SettingsTextLambda's card) ----
@JvmField val optionTitle: g_2 = labels(-1_303, 11)
@JvmField val optionLabel: g_2 = labels(-1_304, 23)
@JvmField val cardContent: g_2 = run {
    val body: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.theme_desc),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    singleton(-1_305, body)
}

// ---- sleep timer toggle (ScreenLambda), the accessibility button (PlayerComposables) ----
@JvmField val toggleTitle: g_2 = title(-1_306, R.string.sleep_timer)
@JvmField val setupButtonContent: g_2 = buttonText(-1_307, R.string.button_setup_enable_accessibility)

// ---- system pages the screens open (SettingsIntentAction's kinds) ----

/** The cast receiver's download page, which SettingsIntentAction kinds 4 and 5 open and copy. */
private const val CAST_RECEIVER_URL = "https://dalratia.org/#downloads"

// ---- screens ----

/** The top bar of a settings sub-screen: [title] and a back arrow that navigates up. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsTopBar(title: String, navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
        },
        colors = settingsTopAppBarColors(),
        scrollBehavior = scrollBehavior,
    )
}

/** A scrolling settings column under the player-aware insets, starting below the screen's top bar (drawn over it). */
@Composable
internal fun SettingsColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .windowInsetsPadding(LocalPlayerAwareWindowInsets.current)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(Modifier.height(constants.AppBarHeight.dp + SettingsGroupSpacing))
        content()
    }
}

/**
 * Integrations and links: music recognition, the cast receiver's download link, the app's language page and
 * the page that lets the app open its links by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinksScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.recognize_music),
            items = listOf {
                KitPreferenceEntry(
                    Modifier, textSlot(R.string.recognize_music), null, iconSlot(R.drawable.mic), null,
                    { SettingsIntentAction(context, 6)() }, true,
                )
            },
        )
        SettingsGroup(
            title = stringResource(R.string.cast_download_title),
            items = listOf(
                {
                    KitPreferenceEntry(
                        Modifier, textSlot(R.string.cast_download), stringResource(R.string.enable_casting_description),
                        iconSlot(R.drawable.cast), null, { SettingsIntentAction(context, 4)() }, true,
                    )
                },
                {
                    KitPreferenceEntry(
                        Modifier, textSlot(R.string.copy_link), CAST_RECEIVER_URL, iconSlot(R.drawable.link), null,
                        { SettingsIntentAction(context, 5)() }, true,
                    )
                },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.integrations),
            items = listOf(
                { ShareButtonContent(0, context) },
                { ShareButtonContent(1, context) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.integrations), navController, scrollBehavior)
}

/**
 * Accessibility and system access: the accessibility service that forwards remote keys (with its setup), the
 * overlay and battery pages, and the switch that keeps the screen out of screenshots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessibilityScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val (disableScreenshot, onDisableScreenshotChange) = rememberPreference(PreferenceKeys.miscToggleKey, defaultValue = false)
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.dpad_setup_title),
            items = listOf(
                {
                    KitPreferenceEntry(
                        Modifier, textSlot(R.string.button_setup_enable_accessibility), stringResource(R.string.accessibility_service_description),
                        iconSlot(R.drawable.settings), null, { SettingsIntentAction(context, 0)() }, true,
                    )
                },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.advanced),
            items = listOf(
                {
                    KitPreferenceEntry(
                        Modifier, textSlot(R.string.overlay_permission), null, iconSlot(R.drawable.apps), null,
                        { SettingsIntentAction(context, 7)() }, true,
                    )
                },
                {
                    KitPreferenceEntry(
                        Modifier, textSlot(R.string.battery_optimization), null, iconSlot(R.drawable.speed), null,
                        { SettingsIntentAction(context, 8)() }, true,
                    )
                },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.privacy),
            items = listOf {
                KitSwitchRow(
                    Modifier, lambda209, stringResource(R.string.disable_screenshot_desc), lambda210,
                    disableScreenshot, onDisableScreenshotChange, true,
                )
            },
        )
    }
    SettingsTopBar(stringResource(R.string.accessibility), navController, scrollBehavior)
}

/** Slots the screens build in place (a title or icon with no singleton of its own). */
private fun textSlot(res: Int): @Composable () -> Unit = { Text(stringResource(res)) }
private fun iconSlot(res: Int): @Composable () -> Unit = { Icon(painterResource(res), contentDescription = null) }

// ---- key mapper sections ----

/** The icon of a direction in the setup. */
private fun directionIcon(direction: Direction): Int = when (direction) {
    Direction.UP -> R.drawable.arrow_upward
    Direction.DOWN -> R.drawable.arrow_downward
    Direction.LEFT -> R.drawable.arrow_back
    Direction.RIGHT -> R.drawable.arrow_forward
    Direction.CENTER -> R.drawable.radio_button_checked
}

/**
 * The setup step that waits for a key: the step's place ("Step 2 of 5"), the direction's icon and name, and the
 * hints that the app is listening and moves on by itself.
 */
@Composable
fun KeyMappingItem(direction: Direction, stepIndex: Int, stepCount: Int) {
    Column(Modifier.padding(24.dp)) {
        Text(
            stringResource(R.string.dpad_setup_step_progress, stepIndex + 1, stepCount),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(directionIcon(direction)), contentDescription = null, modifier = Modifier.size(56.dp))
            Column {
                Text(stringResource(direction.labelRes), style = MaterialTheme.typography.headlineSmall)
                Text(
                    stringResource(R.string.dpad_setup_listening_hint),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    stringResource(R.string.dpad_setup_auto_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/** The idle mapper section: what the setup does and the button that starts it. */
@Composable
fun MappingSection(onStart: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.dpad_setup_title), style = MaterialTheme.typography.titleLarge)
        Text(
            stringResource(R.string.dpad_setup_press_any_key),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dpad_setup_start)) }
    }
}

/** MappingSection in its lowered callers' order (changed flags, the start action, their composer). */
@Suppress("UNCHECKED_CAST")
fun MappingSection(changed: Int, onStart: Function0<*>, composer: Composer) {
    val body: @Composable () -> Unit = { MappingSection { onStart.invoke() } }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

// ---- button mapper ----

/**
 * The button mapper: the setup that asks, direction by direction, for the external button to use as that D-pad key
 * (the view model stores each key as it comes, SetIntPreferenceAction), and one row per direction with the key
 * stored for it and a button that clears it (RemoveKeyPrefAction). [viewModel] null takes the screen's Hilt one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapperScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: CategoryViewModel? = null) {
    val mapper = viewModel ?: hiltViewModel<CategoryViewModel>()
    val uiState by mapper.uiState.collectAsState()
    val context = LocalContext.current
    val storedFlow = remember(context) { context.dataStore.data.map { prefs -> Direction.entries.associateWith { prefs[it.key] } } }
    val stored by storedFlow.collectAsState(initial = emptyMap())
    val scope = rememberCoroutineScope()
    // Leaving the screen stops listening, so keys go back to the app.
    DisposableEffect(mapper) { onDispose { mapper.cancelSetup() } }
    // Whether the accessibility service that hands the keys over is on, kept up to date while the screen shows.
    val serviceEnabled = remember { mutableStateOf(false) }
    DisposableEffect(context) {
        val observer = AccessibilityServiceObserver(Handler(Looper.getMainLooper()), serviceEnabled, context)
        val resolver = context.contentResolver
        resolver.registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ACCESSIBILITY_ENABLED), false, observer)
        resolver.registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, observer)
        observer.onChange(false, null)
        onDispose { resolver.unregisterContentObserver(observer) }
    }
    SettingsColumn {
        if (!serviceEnabled.value) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    stringResource(R.string.button_setup_accessibility_required),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                )
                Button(onClick = { SettingsIntentAction(context, 0)() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.button_setup_enable_accessibility))
                }
            }
        }
        when (val step = uiState.currentStep) {
            IdleState -> MappingSection { mapper.startOrResumeSetup() }
            is AwaitingState -> {
                KeyMappingItem(step.direction, step.stepIndex, Direction.setupSteps.size)
                TextButton(onClick = { mapper.cancelSetup() }, modifier = Modifier.padding(horizontal = 24.dp)) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
            CompletedState -> SetupMessage(R.string.dpad_setup_completed, R.string.dpad_setup_completed_hint)
            RestartState -> SetupMessage(R.string.dpad_setup_press_any_key, R.string.dpad_setup_listening_hint)
        }
        SettingsGroup(
            title = stringResource(R.string.dpad_setup_title),
            items = Direction.entries.map { direction ->
                {
                    val code = stored[direction]
                    val clear: @Composable () -> Unit = {
                        TextButton(onClick = {
                            scope.launch {
                                @Suppress("UNCHECKED_CAST")
                                context.dataStore.edit(RemoveKeyPrefAction(direction, null) as suspend (MutablePreferences) -> Unit)
                            }
                        }) { Text(stringResource(R.string.dpad_clear_button)) }
                    }
                    KitPreferenceEntry(
                        Modifier, textSlot(direction.labelRes),
                        if (code == null) stringResource(R.string.dpad_not_assigned)
                        else stringResource(R.string.dpad_assigned_key, code) + " (" + KeyEvent.keyCodeToString(code) + ")",
                        iconSlot(directionIcon(direction)), if (code == null) null else clear, null, true,
                    )
                }
            },
        )
    }
    SettingsTopBar(stringResource(R.string.dpad_setup_title), navController, scrollBehavior)
}

/** MapperScreen in its lowered callers' order (NavGraphContent: the view model null, their composer, changed flags). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun MapperScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: CategoryViewModel?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { MapperScreen(navController, scrollBehavior, viewModel) }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A title and a hint under it (the setup's done and restart steps). */
@Composable
private fun SetupMessage(title: Int, hint: Int) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
        Text(
            stringResource(hint),
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
