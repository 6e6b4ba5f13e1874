/*
 * Implements a two-argument function whose body is picked by caseIndex, with the three captured
 * values cast to the types that case expects. In most cases the first argument is a composer and
 * the second is an Int of change flags; these cases render a recognition, settings, download,
 * player, layout or menu screen. Cases 20 and 24 take other arguments: case 20 launches a
 * coroutine task, and case 24 computes a value from a pointer change and a Float and passes it to
 * a callback. Several cases build a callback only when the remembered slot still holds emptySlot
 * or a captured input has changed, then store it so later calls reuse it. The constructors only
 * reorder their arguments into the primary one, so each caseIndex must come with captured values
 * of the matching types, or the casts throw ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.content
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import android.content.Context
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.tooling.PreviewActivity
import androidx.glance.appwidget.protobuf.c1_2
import app.settings.AccountSyncViewModel
import launcher.LauncherHolder
import app.animation.TextColorsLambda
import app.collections.ArrayUtils
import app.collections.EmptyCollections
import app.collections.IterableUtils
import app.config.AutoMode
import app.settings.PreferenceKeys
import androidx.compose.runtime.internal.ComposableLambda
import app.core.ComposableLambdas
import app.coroutines.CoroutineLauncher
import app.coroutines.TaskScope
import app.db.entities.AlbumDetails
import app.db.entities.RecognitionHistory
import app.gestures.PointerChange
import app.paging.Direction
import app.locale.LocaleSettings
import app.media.MediaItem
import app.actions.MenuDialogs
import app.motion.Animator
import app.navigation.Destination
import app.settings.LibraryControls
import app.player.PlayerHelpers
import app.player.PodcastInfo
import app.prefs.BrowseCategoryCard
import app.prefs.ButtonSetupUiState
import app.prefs.Events
import app.prefs.Lists
import app.prefs.LoadStateMarker
import app.prefs.PainterLoader
import app.prefs.PlaybackModel
import app.prefs.PlaylistHolder
import app.prefs.PreviewInvoker
import app.prefs.SheetLayouts
import app.prefs.SyncViewModel
import app.player.DownloadScreens
import app.player.PlayerScreens
import app.settings.ChipComponents
import app.settings.LocaleAndUriCallback
import app.settings.MediaCallback
import app.settings.MessageScreen
import app.settings.PlaybackEvent
import app.settings.SettingsActionCallback
import app.settings.SettingsActionCallbackScreen
import app.settings.SettingsComposables
import app.settings.SettingsLambda
import app.settings.SettingsScreens
import app.settings.StateTracker
import app.sheets.SheetAnchor
import androidx.compose.material3.TopAppBarScrollBehavior
import app.sync.SyncStatus
import app.ui.callbacks.StateWriter
import app.ui.draw.DrawModifiers
import app.ui.layout.BoxLayouts
import app.ui.layout.SizeModifiers
import app.ui.material.IconSizes
import app.ui.material.IconView
import app.core3.LocalColors
import app.core3.TextColors
import app.ui.material.TopBars
import app.ui.modifier.BoxAlignments
import app.ui.modifier.ModifierUtils
import app.ui.modifier.UiModifier
import app.ui.modifier.UiModifierRoot
import app.ui.node.LayoutObservers
import app.ui.node.NodeFactories
import app.ui.scroll.ListScrollState
import app.ui.scroll.ScrollStateModifiers
import app.ui.shared.SharedLayouts
import app.ui.surface.SurfaceStyle
import app.ui.widgets.LabelButtons
import app.ui.widgets.PreferenceItems
import app.ui.widgets.WidgetDefaults
import app.ui.widgets.WidgetFrames

import java.util.Arrays

/**
 * Shared body for several composable and callback lambdas; [caseIndex] selects which
 * body runs with the three captured values.
 */
class ComposableSwitchLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is dropped, and caseIndex moves from last place to first, so callers of
     * this form pass the case number at the end.
     */
    constructor(first: Any?, ignored: Int, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third)

    // The second and third captured values arrive in swapped order here.
    constructor(first: Any?, third: Any?, second: Any?, ignored: Boolean, caseIndex: Int) :
        this(caseIndex, first, second, third)

    /**
     * Always selects case 29, which no explicit branch matches, so the else branch renders the
     * podcast menu; the controls go in the first slot and the podcast in the second, matching the
     * casts there.
     */
    constructor(podcast: PodcastInfo, controls: LibraryControls, onDismiss: Function0<*>, ignored: Int) :
        this(29, controls, podcast, onDismiss)

    /**
     * Each branch returns Unit after its work, so the result is always Unit; a wrong caseIndex or
     * mismatched captured type surfaces here as a ClassCastException from the first failing cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call and shared by the branches that bind or size a modifier (cases 5, 13
        // and 25).
        val modifierRoot = UiModifierRoot.instance
        // Compared by identity with composer.rememberedValue() in the branches that cache
        // callbacks, to tell whether anything has been stored yet.
        val emptySlot = p_2.a
        // Values 0 through 28 have explicit branches; every other value, including the 29 set by
        // the podcast constructor, falls through to else.
        when (caseIndex) {
            0 -> {
                val controls = capturedFirst as LibraryControls
                val actionsState = capturedSecond as j3<*>
                val menuState = capturedThird as d1_2<*>
                val composer = p1 as u_2
                val changed = p2 as Int
                // The bit test parses as (changed and 3) != 2, so for example changed = 2 gives
                // false and the body may be skipped, while changed = 0 or 1 gives true; the second
                // argument passes bit 0 on.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The navigation icon and actions are wrapped as composable lambdas here, so
                    // TopBars.show gets them as slots instead of calling them directly.
                    val navigationIcon = ComposableLambdas.create(1991512494, ScreenContent(controls, 0), composer)
                    val actions = ComposableLambdas.create(213505317, ScreenActions(1, actionsState, menuState), composer)
                    TopBars.show(
                        RecognitionScreens.titleContent, null, navigationIcon, actions, 0.0f, null,
                        WidgetDefaults.topBarColors(composer), null, composer, 3462, 178
                    )
                } else {
                    // Taken when shouldExecute returns false; none of the top bar is emitted on
                    // that pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val item = capturedFirst as RecognitionHistory
                val onClick = capturedSecond as Function0<Unit>
                val onDelete = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                // Cases 1, 2 and 3 forward the captured values straight to one RecognitionScreens
                // function, and change flags are derived through v_2.U(1) rather than from the
                // incoming changed value.
                RecognitionScreens.historyItem(item, onClick, onDelete, composer, v_2.U(1))
                return Unit
            }
            2 -> {
                val state = capturedFirst as LoadStateMarker
                val onStart = capturedSecond as Function0<Unit>
                val onStop = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                RecognitionScreens.recognitionStatus(state, onStart, onStop, composer, v_2.U(1))
                return Unit
            }
            3 -> {
                val state = capturedFirst as PlayerHelpers
                val isListening = capturedSecond as Function0<Unit>
                val onStartListening = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                RecognitionScreens.topBar(state, isListening, onStartListening, composer, v_2.U(1))
                return Unit
            }
            4 -> {
                val composable = capturedFirst as SettingsActionCallbackScreen
                val sectionId = capturedSecond as String
                val refreshDisplayName = capturedThird as d1_2<*>
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The display name comes from calling the captured screen with the section id
                    // and the composer, and is cast to String, so that screen must return a
                    // String.
                    val name = composable.invoke(sectionId, composer, 0) as String
                    val title = SettingsComposables.sectionTitle
                    val icon = SettingsComposables.sectionIcon
                    // The StateAction is cached only when the slot still holds emptySlot; unlike
                    // cases 5, 8, 10, 11 and 25, no captured input is checked, so the first
                    // callback built for this position stays in use.
                    var onClick = composer.rememberedValue()
                    if (onClick === emptySlot) {
                        onClick = StateAction(refreshDisplayName, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceItems.clickable(
                        null, title, name, icon, null, onClick as Function0<Unit>, false, composer, 1597488, 169
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scrollState = capturedFirst as ListScrollState
                val draftState = capturedSecond as LauncherHolder
                val context = capturedThird as Context
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = ScrollStateModifiers.bind(modifierRoot, scrollState)
                    val title = SettingsComposables.launcherTitle
                    val icon = SettingsComposables.launcherIcon
                    // Both checks run before the or, so both inputs are always compared; a new
                    // LauncherHolder or Context instance rebuilds the click callback.
                    val inputsChanged = composer.changedInstance(draftState) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === emptySlot) {
                        // Built with both captured values and 0, and stored so later calls with
                        // the same inputs reuse the same callback object.
                        onClick = SettingsActionCallback(draftState, context, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    PreferenceItems.clickable(
                        modifier, title, null, icon, null, onClick as Function0<Unit>, false, composer, 24624, 172
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val screenState = capturedFirst as LibraryControls
                val playerState = capturedSecond as TopAppBarScrollBehavior
                val viewModel = capturedThird as Events
                val composer = p1 as u_2
                val changed = p2 as Int
                // Cases 6, 9, 12, 16 and 17 each pass controls, a TopAppBarScrollBehavior and a
                // screen-specific model straight to one screen function.
                SettingsComposables.mainScreen(screenState, playerState, viewModel, composer, v_2.U(1))
                return Unit
            }
            7 -> {
                val status = capturedFirst as Direction
                val assigned = capturedSecond as Int?
                val onClick = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                SettingsComposables.buttonRow(status, assigned, onClick, composer, v_2.U(1))
                return Unit
            }
            8 -> {
                val status = capturedFirst as Direction
                val bookmarks = capturedSecond as BrowseCategoryCard
                val item = capturedThird as d1_2<*>
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The row's assignment is looked up by direction in the current
                    // ButtonSetupUiState; a direction with no entry yields null, which buttonRow
                    // receives unchanged.
                    val assigned = (item.value as ButtonSetupUiState).assignments.get(status) as Int?
                    val inputsChanged = composer.changedInstance(bookmarks) or composer.changed(status.ordinal)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === emptySlot) {
                        // ButtonAction takes 9 with bookmarks and status, so a click acts on this
                        // row's direction.
                        onClick = ButtonAction(9, bookmarks, status)
                        composer.updateRememberedValue(onClick)
                    }
                    // Same composable that case 7 calls directly, but here the assignment is read
                    // from state and the click callback is built and cached in this branch.
                    SettingsComposables.buttonRow(status, assigned, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val screenState = capturedFirst as LibraryControls
                val playerState = capturedSecond as TopAppBarScrollBehavior
                val playback = capturedThird as MediaCallback
                val composer = p1 as u_2
                val changed = p2 as Int
                SettingsScreens.SettingsScreen(screenState, playerState, playback, composer, v_2.U(1))
                return Unit
            }
            10 -> {
                val status = capturedFirst as String
                val localeSettings = capturedSecond as LocaleSettings
                val context = capturedThird as Context
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val title = SettingsComposables.languageTitle
                    val icon = SettingsComposables.languageIcon
                    // The system-default option is a one-element list so it can be appended after
                    // the language keys.
                    val systemDefaultString = Lists.of("SYSTEM_DEFAULT")
                    // Options are the keys of PreferenceKeys.languages in the map's iteration
                    // order, followed by "SYSTEM_DEFAULT"; with keys en and de this gives [en, de,
                    // SYSTEM_DEFAULT].
                    val options = IterableUtils.concat(
                        IterableUtils.toList((PreferenceKeys.languages as Map<*, *>).keys),
                        systemDefaultString
                    )
                    val labels = SettingsLambda(5)
                    // Uses changed (value comparison) for the locale settings but changedInstance
                    // for the Context, so the select callback is rebuilt when either differs.
                    val inputsChanged = composer.changed(localeSettings) or composer.changedInstance(context)
                    var onSelect = composer.rememberedValue()
                    if (inputsChanged || onSelect === emptySlot) {
                        // Receives the chosen option string; it is cast to Function1<String, Unit>
                        // when handed to PreferenceItems.choice.
                        onSelect = LocaleAndUriCallback(localeSettings, context)
                        composer.updateRememberedValue(onSelect)
                    }
                    PreferenceItems.choice(
                        null,
                        title,
                        icon,
                        status,
                        options,
                        labels,
                        onSelect as Function1<String, Unit>,
                        false,
                        composer,
                        432,
                        129
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val description = capturedFirst as String
                val status = capturedSecond as SyncViewModel
                val refreshDisplayName = capturedThird as d1_2<*>
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The title is a composable lambda reading refreshDisplayName, so the row's
                    // title follows that state and not a fixed string.
                    val title = ComposableLambdas.create(381160690, PlaybackEvent(refreshDisplayName, 1), composer)
                    val icon = SettingsComposables.syncIcon
                    // Only a new SyncViewModel instance or an empty slot rebuilds the click
                    // callback; changes to refreshDisplayName do not.
                    val viewModelChanged = composer.changedInstance(status)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === emptySlot) {
                        onClick = AccountSyncViewModel(status, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    // The enabled argument is the negation of SyncStatus.running, so the row
                    // cannot be clicked while a sync is running.
                    PreferenceItems.clickable(
                        null,
                        title,
                        description,
                        icon,
                        null,
                        onClick as Function0<Unit>,
                        !(refreshDisplayName.value as SyncStatus).running,
                        composer,
                        24624,
                        41
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val screenState = capturedFirst as LibraryControls
                val playerState = capturedSecond as TopAppBarScrollBehavior
                val viewModel = capturedThird as SyncViewModel
                val composer = p1 as u_2
                val changed = p2 as Int
                ChipComponents.content(screenState, playerState, viewModel, composer, v_2.U(1))
                return Unit
            }
            13 -> {
                val status = capturedFirst as ListScrollState
                val bookmarks = capturedSecond as AutoMode
                val focusRequester = capturedThird as Function1<AutoMode, Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The modifier is tied to the captured ListScrollState before being passed as
                    // the first argument of the choice item.
                    val modifier = ScrollStateModifiers.bind(modifierRoot, status)
                    val title = SettingsComposables.modeTitle
                    val icon = SettingsComposables.modeIcon
                    val labels = SettingsLambda(7)
                    // Options are every AutoMode constant in declaration order; the captured
                    // function is passed straight through as the select handler, so nothing is
                    // remembered here.
                    PreferenceItems.choice(
                        modifier,
                        title,
                        icon,
                        bookmarks,
                        ArrayUtils.asList(AutoMode.values()),
                        labels,
                        focusRequester,
                        true,
                        composer,
                        432,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val status = capturedFirst as LibraryControls
                val errorMessage = capturedSecond as TopAppBarScrollBehavior
                val errorText = capturedThird as String
                val composer = p1 as u_2
                val changed = p2 as Int
                MessageScreen.content(status, errorMessage, errorText, composer, v_2.U(1))
                return Unit
            }
            15 -> {
                val tempResults = capturedFirst as List<*>
                val activeMetadataId = capturedSecond as String
                val onMenuClick = capturedThird as Function1<String, Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                // Forwards the result list, the active id and the menu handler unchanged to the
                // download list composable.
                DownloadScreens.downloadList(tempResults, activeMetadataId, onMenuClick, composer, v_2.U(1))
                return Unit
            }
            16 -> {
                val screenState = capturedFirst as LibraryControls
                val playerState = capturedSecond as TopAppBarScrollBehavior
                val downloadStates = capturedThird as PlaylistHolder
                val composer = p1 as u_2
                val changed = p2 as Int
                DownloadScreens.downloadsScreen(screenState, playerState, downloadStates, composer, v_2.U(1))
                return Unit
            }
            17 -> {
                val screenState = capturedFirst as LibraryControls
                val playerState = capturedSecond as TopAppBarScrollBehavior
                val playback = capturedThird as PlaybackModel
                val composer = p1 as u_2
                val changed = p2 as Int
                PlayerScreens.playerScreen(screenState, playerState, playback, composer, v_2.U(1))
                return Unit
            }
            18 -> {
                val modifier = capturedFirst as UiModifier
                val style = capturedSecond as SurfaceStyle
                val content = capturedThird as ComposableLambda
                val composer = p1 as u_2
                val changed = p2 as Int
                // Cases 18, 19 and 26 pass a composable lambda as content; their change-flag seeds
                // passed to v_2.U (385 and 391) differ from the 1 used elsewhere.
                SharedLayouts.frame(modifier, style, content, composer, v_2.U(385))
                return Unit
            }
            19 -> {
                val destination = capturedFirst as Destination
                val anchor = capturedSecond as SheetAnchor
                val content = capturedThird as ComposableLambda
                val composer = p1 as u_2
                val changed = p2 as Int
                SheetLayouts.container(destination, anchor, content, composer, v_2.U(385))
                return Unit
            }
            20 -> {
                val scope = capturedFirst as TaskScope
                val animator = capturedSecond as Animator
                val destination = capturedThird as Destination
                // Here the arguments are Floats, not a composer and flags; only the first is
                // passed on, into the TextColorsLambda together with the animator and destination.
                val coords = p1 as Float
                val delta = p2 as Float
                // The lambda is launched as a coroutine on the captured scope, so this call
                // returns without waiting for the work to finish.
                CoroutineLauncher.launch(
                    scope, null, null,
                    TextColorsLambda(coords, animator, destination, null),
                    3
                )
                return Unit
            }
            21 -> {
                val composableClass = capturedFirst as String
                val composableMethod = capturedSecond as String
                val action = capturedThird as Array<Any?>
                val composer = p1 as u_2
                val changed = p2 as Int
                PreviewActivity.a
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Copying to length 0 always yields an empty array, so the invoked preview
                    // gets no extra arguments whatever the captured array holds.
                    val empty = Arrays.copyOf(action, 0)
                    // The class and method names identify the composable to call, and the composer
                    // is passed with them.
                    PreviewInvoker.call(composableClass, composableMethod, composer, *empty)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val modifier = capturedFirst as UiModifier
                // This case reads the third captured value before the second: sizeState comes from
                // the third slot and content from the second.
                val sizeState = capturedThird as d1_2<*>
                val content = capturedSecond as ComposableLambda
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The StateWriter is created once per position and reused, so the observer
                    // given to LayoutObservers stays the same object across calls.
                    var info = composer.rememberedValue()
                    if (info === emptySlot) {
                        info = StateWriter(sizeState, 11)
                        composer.updateRememberedValue(info)
                    }
                    val observedModifier = LayoutObservers.observe(modifier, info as Function1<Any?, Unit>)
                    // The box content is placed from the top-start corner; the true argument is
                    // passed to the measure policy unchanged.
                    val align = BoxLayouts.measurePolicy(BoxAlignments.topStart, true)
                    // The composer's compound key hash is reduced to an Int so it can be written
                    // to the node with the key-hash setter.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val item = ModifierUtils.materialize(composer, observedModifier)
                    val nodeFactory = NodeFactories.create
                    // Emits the layout node by hand: create or reuse it, then apply its settings.
                    composer.startReusableNode()
                    // A fresh node is created only while inserting; otherwise the existing node is
                    // reused, and the setters below must run after either path so they act on the
                    // current node.
                    if (composer.inserting) {
                        composer.k(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash, init, then the materialized modifier.
                    v_2.Q(NodeFactories.setMeasurePolicy, composer, align)
                    v_2.Q(NodeFactories.setLocals, composer, currentCompositionLocalMap)
                    v_2.A(composer, keyHash, NodeFactories.setKeyHash)
                    v_2.M(NodeFactories.initNode, composer)
                    v_2.Q(NodeFactories.setModifier, composer, item)
                    // The content lambda is emitted last, after the node is set up.
                    android.support.v4.media.session.a_2.x(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val description = capturedFirst as String
                val playerState = capturedSecond as Function0<Unit>
                val modifier = capturedThird as UiModifier
                val composer = p1 as u_2
                val changed = p2 as Int
                // Captured values go to the label button in order: text, click callback, modifier.
                LabelButtons.button(description, playerState, modifier, composer, v_2.U(1))
                return Unit
            }
            24 -> {
                val delta = capturedFirst as Function1<Float, Unit>
                val coords = capturedSecond as Function0<Number>
                val updateConfig = capturedThird as t2_2
                p1 as PointerChange
                val delta2 = p2 as Float
                // The current value is read fresh from the supplier on each call, so repeated
                // calls build on the latest value and not a stale copy.
                val limit = coords.invoke().toFloat()
                // The drag amount is scaled by 1.2, divided by updateConfig.j(), and added to the
                // current value; the sum is passed with bounds 0 and 1 to c1_2.x before being
                // handed to the callback.
                delta.invoke(c1_2.x(delta2 * 1.2f / updateConfig.j() + limit, 0.0f, 1.0f))
                return Unit
            }
            25 -> {
                val iconResId = capturedFirst as Int?
                val label = capturedThird as String
                val text = capturedSecond as j3<*>
                val composer = p1 as u_2
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // A null icon id falls back to the default icon chosen for the label, so every
                    // label still gets a painter.
                    val painter = PainterLoader.load(iconResId ?: WidgetDefaults.iconFor(label), composer, 0)
                    // The icon tint comes from the current LocalColors value.
                    val contentColor = (composer.consume(LocalColors.local) as TextColors).color
                    val modifier = SizeModifiers.size(modifierRoot, IconSizes.regular)
                    // The StateTracker is rebuilt whenever the tracked state object differs from
                    // the last call, or on first use.
                    val stateChanged = composer.changed(text)
                    var snippet = composer.rememberedValue()
                    if (stateChanged || snippet === emptySlot) {
                        snippet = StateTracker(text, 2)
                        composer.updateRememberedValue(snippet)
                    }
                    // The cached StateTracker is attached to the sized modifier through
                    // DrawModifiers.withState before the icon is drawn with the consumed color.
                    IconView.draw(
                        painter, null, DrawModifiers.withState(modifier, snippet as Function1<Any?, Unit>),
                        contentColor, composer, 56, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val modifier = capturedFirst as UiModifier
                val id = capturedSecond as MediaItem
                val content = capturedThird as ComposableLambda
                val composer = p1 as u_2
                val changed = p2 as Int
                WidgetFrames.frame(modifier, id, content, composer, v_2.U(391))
                return Unit
            }
            27 -> {
                val options = capturedFirst as ArrayList<*>
                val leadingComposable = capturedSecond as Function0<Unit>
                val onSelect = capturedThird as Function1<Any?, Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                // The options list, leading composable and select handler are passed through
                // unchanged.
                PreferenceItems.options(options, leadingComposable, onSelect, composer, v_2.U(1))
                return Unit
            }
            28 -> {
                val item = capturedFirst as AlbumDetails
                val scope = capturedSecond as TaskScope
                val onDismiss = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                val changedFlags = v_2.U(1)
                // Both boolean flags are false and the extra list is the shared empty list, so
                // this album menu shows only what albumMenu builds from the item, scope and
                // dismiss callback.
                MenuDialogs.albumMenu(
                    item,
                    scope,
                    onDismiss,
                    false,
                    false,
                    EmptyCollections.list,
                    composer,
                    changedFlags
                )
                return Unit
            }
            else -> {
                // Slots match the podcast constructor: controls in the first, podcast in the
                // second, dismiss callback in the third.
                val item = capturedSecond as PodcastInfo
                val controls = capturedFirst as LibraryControls
                val onDismiss = capturedThird as Function0<Unit>
                val composer = p1 as u_2
                val changed = p2 as Int
                // Renders the podcast menu with the dismiss callback; unlike case 28 it passes no
                // extra flags or lists.
                MenuDialogs.podcastMenu(item, controls, onDismiss, composer, v_2.U(1))
                return Unit
            }
        }
    }
}
