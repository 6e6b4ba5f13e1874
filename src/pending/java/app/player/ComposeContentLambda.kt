/*
 * Packs seventeen composable bodies behind one `Function3`: each constructor stores a kind and
 * four untyped captures, and `invoke` chooses the body by kind, with any kind outside 0–16 falling
 * to `renderCuratedPlaylistHeader`. Each body casts the captures back to the types it expects, so
 * a kind only works when built through a constructor that fills the slots in the order that body
 * reads them; several constructors do not fill them in argument order. Most bodies first ask
 * `Composer.shouldExecute` and skip their group when it declines, then remember click actions
 * keyed on the values they close over. Bodies that emit layout nodes follow a fixed
 * startReusableNode, createNode or useNode, setters, endNode sequence, and each startReplaceGroup
 * is closed by endReplaceGroup on every path.
 */
package app.player
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.B
import androidx.compose.runtime.E

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import com.talvito.ellavan.R
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanGenreHeader
import app.actions.ConfirmAction
import app.actions.GenreContentLambda
import app.ui.content.ScreenContentLambda
import app.appearance.DensitySelectAction
import app.library2.ChartScreens
import app.charts.ChartScreensAction
import app.prefs.AuthViewModel
import app.common.BrowseViewModel
import app.common.Dimensions
import androidx.compose.ui.graphics.painter.Painter
import app.prefs.LoadedState2
import app.prefs.PlaylistHolder
import app.prefs.SearchUiState
import app.common.StringResources
import app.components.ChartLine
import app.ui.DetailComponents
import app.ui.DialogState
import app.ui.ListItem
import app.components.MenuTextContent
import app.components.PlayerViews
import app.ui.UiComponents
import app.actions.FlagToggleAction
import app.actions.MediaMenus
import app.settings.ResetAction
import app.dialogs.ScreenDefaults
import app.dialogs.ShowDialogAction
import app.dialogs.SyncAccountAction
import app.genre.PageInfo
import app.items.ImportHandler
import app.library.NavItem
import app.library.NavigateToItem
import app.library.ResumeHandler
import app.search.ScreenAction2
import app.ui2.SelectableItem
import app.media.ActionIcon
import app.media.LibraryFilter
import app.menu.MenuAction
import app.navbar.NavIcon
import app.navbar.NavLabel
import app.ui2.NavigationAction
import app.playback.PlayerController
import app.playlists.PlaylistsViewModel
import app.style.CoverDefaults
import app.style.DensityOption
import app.player2.ActionFunctionRef
import app.core.ClickHandler
import app.text.CursorDrawer
import app.text.ResetStateAction
import app.text.SubmitTextAction
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import b0.a
import x0.C
import x0.G
import x0.h
import x0.k
import x0.l
import x0.q
import x0.s_3
import z.c
import k8.b
import k8.e
import a3.a
import e3.e
import e3.f
import e3.v
import w1.a
import w1.b

/**
 * Invoked by Compose with a scope (or `Modifier`), the `Composer` and the changed flags; the
 * captured values carry everything else a body needs.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Values 12, 7 and 16 come from the typed constructors; every other value is supplied by the
     * caller through the two generic constructors.
     */
    private val kind: Int
    /**
     * All four slots are `Any?`; each body casts them on entry, so a value of the wrong type in a
     * slot fails with `ClassCastException` the first time that body runs.
     */
    private val capture0: Any?
    private val capture1: Any?
    private val capture2: Any?
    private val capture3: Any?

    constructor(labelProvider: Function2<*, *, *>, config: w.d_2, content: Function3<*, *, *, *>, onDismiss: Function0<*>) {
        // Kind 12 keeps argument order: label provider, config, content and dismiss callback in
        // slots 0 to 3, as `renderLabeledContent` reads them.
        this.kind = 12
        this.capture0 = labelProvider
        this.capture1 = config
        this.capture2 = content
        this.capture3 = onDismiss
    }

    /**
     * Kind 7 puts the controller in `capture0`, the primary state in `capture1`, the visibility
     * flag in `capture2` and the secondary state in `capture3`, the layout `renderScrollOverlay`
     * expects.
     */
    constructor(visibility: MutableState<*>, controller: PlayerController, primaryState: MutableState<*>, secondaryState: MutableState<*>) {
        this.kind = 7
        this.capture2 = visibility
        this.capture0 = controller
        this.capture1 = primaryState
        this.capture3 = secondaryState
    }

    /**
     * The state always goes to `capture2` and the third argument to `capture3`; bodies built this
     * way (e.g. kind 13 and `renderOptionsColumn`) read their state from `capture2`.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.capture0 = first
        this.capture1 = second
        this.capture3 = third
        this.capture2 = state
    }

    /**
     * Plain slot order 0 to 3 under the caller's kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.capture0 = first
        this.capture1 = second
        this.capture2 = third
        this.capture3 = fourth
    }

    /**
     * Options go to `capture0`, the custom scale to `capture1`, the density state to `capture2`
     * and the selected state to `capture3`, matching the casts in `renderDensityOptions`.
     */
    constructor(options: EnumEntries<DensityOption>, densityState: MutableState<*>, selectedState: MutableState<*>, customScale: MutableState<*>) {
        this.kind = 16 // densityOptions branch
        this.capture0 = options
        this.capture2 = densityState
        this.capture3 = selectedState
        this.capture1 = customScale
    }

    /**
     * Every body returns Unit except kind 2, whose result is the value built by `cursorModifier`;
     * an unknown kind, negatives included, runs `renderCuratedPlaylistHeader` instead of failing.
     */
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? = when (kind) {
        0 -> renderMediaContent(scope, composerParam, changedParam)
        1 -> renderOptionsColumn(scope, composerParam, changedParam)
        2 -> cursorModifier(scope, composerParam, changedParam)
        3 -> renderFileDialogButtons(scope, composerParam, changedParam)
        4 -> renderTextFields(scope, composerParam, changedParam)
        5 -> renderActionButtons(scope, composerParam, changedParam)
        6 -> renderBackupMenu(scope, composerParam, changedParam)
        7 -> renderScrollOverlay(scope, composerParam, changedParam)
        8 -> renderPlaylistPicker(scope, composerParam, changedParam)
        9 -> renderGenreHeader(scope, composerParam, changedParam)
        10 -> renderTopBarActions(scope, composerParam, changedParam)
        11 -> renderLibraryContent(scope, composerParam, changedParam)
        12 -> renderLabeledContent(scope, composerParam, changedParam)
        13 -> renderNavItems(scope, composerParam, changedParam)
        14 -> renderSyncDialog(scope, composerParam, changedParam)
        15 -> renderOkCancelDialog(scope, composerParam, changedParam)
        16 -> renderDensityOptions(scope, composerParam, changedParam)
        else -> renderCuratedPlaylistHeader(scope, composerParam, changedParam)
    }

    /**
     * Lazy-list item that nests three nodes. An outer column holds a row; the row holds the cover
     * and an inner text column with the title, the song-count and duration summary, and an
     * optional update date. Play and shuffle buttons follow the row only when `tracks` is
     * non-empty, and the final `endNode` closes the outer column.
     */
    private fun renderCuratedPlaylistHeader(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val tracks = capture0 as List<*>
        val controller = capture1 as PlayerController
        val playlist = capture2 as EllavanCuratedPlaylist
        val songs = capture3 as List<*>
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerParam as Composer
        var flags = changedParam as Int
        // If the caller left the item-scope bits unset, they are filled from the composer: 4 when
        // the scope changed, 2 when not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(itemScope)) 4 else 2
        }
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            composer.skipToGroupEnd(); return
        }
        // The same 12 goes to `b0.d_2.A` for the column and to `b0.e2_2.f` before the buttons.
        val spacing = 12f
        val modifier = p1.o_2.b
        val columnModifier = d0.c_2s.a(itemScope, b0.d_2.A(modifier, spacing))
        val top = b0.j_2.c
        val start = p1.c_2.A
        val columnPolicy = b0.y_2.a(top, start, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, columnModifier)
        val factory = p2.g_2.b
        // Opens the outer column node: it is created while inserting and reused otherwise, and
        // then receives its measure policy, locals, key hash and materialized modifier in that
        // order.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        val setMeasurePolicy = p2.g_2.f
        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy)
        val setLocals = p2.g_2.e
        androidx.compose.runtime.v_2.Q(setLocals, composer, localMap)
        val setKeyHash = p2.g_2.g
        androidx.compose.runtime.v_2.A(composer, keyHash, setKeyHash)
        val applyNode = p2.g_2.h
        androidx.compose.runtime.v_2.M(applyNode, composer)
        val setModifier = p2.g_2.d
        androidx.compose.runtime.v_2.Q(setModifier, composer, materialized)
        val centerVertically = p1.c_2.y
        val rowPolicy = b0.z1_2.a(b0.j_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = p1.a_2.c(composer, modifier)
        // Second node, nested in the column, for the row with the cover and the text column.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy)
        androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocalMap)
        s.x0_2.p(rowKeyHash, composer, setKeyHash, composer, applyNode)
        androidx.compose.runtime.v_2.Q(setModifier, composer, rowMaterialized)
        // The image request takes the context from `LocalContext` and the playlist's `coverUrl`;
        // the same `queue_music` drawable is given as both painters to `ja.k.c`.
        val requestBuilder = wa.d_2(composer.consume(LocalContext) as Context)
        requestBuilder.c = playlist.coverUrl
        val request = requestBuilder.a()
        val placeholder = Painter.painterResource(R.drawable.queue_music, composer, 0)
        val fallback = Painter.painterResource(R.drawable.queue_music, composer, 0)
        ja.k.c(request, t1.g_2.c(b0.e2_2.l(modifier, CoverDefaults.size), i0.e_2.b(CoverDefaults.cornerRadius)), placeholder, fallback, null, null, composer, 36912, 0, 32736)
        b0.d_2.g(composer, b0.e2_2.p(modifier, 16f))
        val textPolicy = b0.y_2.a(b0.j_2.e, start, composer, 6)
        val textKeyHash = composer.compositeKeyHashCode.hashCode()
        val textLocalMap = composer.currentCompositionLocalMap
        val textMaterialized = p1.a_2.c(composer, modifier)
        // Third node, nested in the row, for the stacked text lines.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, textPolicy)
        androidx.compose.runtime.v_2.Q(setLocals, composer, textLocalMap)
        s.x0_2.p(textKeyHash, composer, setKeyHash, composer, applyNode)
        androidx.compose.runtime.v_2.Q(setModifier, composer, textMaterialized)
        val title = playlist.title
        val bold = e3.s_2.v
        UiComponents.StyledText(title, ChartLine(Dimensions.sp(16), Dimensions.sp(22)), null, 0L, bold, null, 0L, 0L, 2, false, 2, null, composer, 196608, 3120, 22492)
        // `songs.size` drives both the plural form and its format argument; with 3 songs, the form
        // for 3 is chosen and 3 is inserted. The duration text from `playlist.totalDuration` is
        // combined with it by `p9.a_2.C`.
        val summary = p9.a_2.C(StringResources.plural(R.plurals.n_song, songs.size, arrayOf<Any>(songs.size), composer), PlayerViews.durationText(playlist.totalDuration, composer))
        val summaryStyle = (composer.consume(x0.da_2.a) as x0.ca_2).h
        x0.l9_2.b(summary, null, 0L, null, 0L, e3.s_2.e, null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 1572864, 0, 131006)
        val updatedOn = playlist.updatedOn
        // Only the first locale of the current configuration formats the date.
        val locale = (composer.consume(LocalConfiguration) as Configuration).locales.get(0)
        // a blank or unparsable date shows no "since" line
        val updatedText: String? = if (updatedOn != null) {
            // `LocalDate.parse` accepts only the ISO local-date form; any other text throws inside
            // `runCatching` and becomes null, so null, blank and malformed values all end as null.
            val date = if (updatedOn.isBlank()) null else updatedOn
            if (date != null) {
                runCatching {
                    LocalDate.parse(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
                }.getOrNull()
            } else {
                null
            }
        } else {
            null
        }
        // Distinct group keys let the composer tell the layout with a date line from the one
        // without when the date appears or disappears.
        if (updatedText == null) {
            composer.startReplaceGroup(-1186285796)
        } else {
            composer.startReplaceGroup(-1186285795)
            val since = StringResources.formatted(R.string.chart_movement_since, arrayOf<Any>(updatedText), composer)
            val sinceStyle = (composer.consume(x0.da_2.a) as x0.ca_2).k
            x0.l9_2.b(since, null, (composer.consume(x0.w0_2.a) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, sinceStyle, composer, 0, 0, 131066)
        }
        composer.endReplaceGroup()
        // The two `endNode` calls close the text column and then the row, in reverse order of
        // opening.
        composer.endNode()
        composer.endNode()
        b0.d_2.g(composer, b0.e2_2.f(modifier, spacing))
        // The empty-list branch still opens a group, so the shared `endReplaceGroup` below stays
        // balanced on both paths.
        if (!tracks.isEmpty()) {
            composer.startReplaceGroup(-83660208)
            // Play and shuffle occupy two separate remembered slots with the same keys; they
            // differ only in the final `ChartScreensAction` argument, 0 for play and 1 for
            // shuffle.
            val playChanged = composer.changedInstance(controller) or composer.changed(playlist) or composer.changedInstance(tracks)
            var onPlay = composer.rememberedValue()
            if (playChanged || onPlay === Composer.Empty) { onPlay = ChartScreensAction(controller, playlist, tracks, 0); composer.updateRememberedValue(onPlay) }
            val play = onPlay as () -> Unit
            val shuffleChanged = composer.changedInstance(controller) or composer.changed(playlist) or composer.changedInstance(tracks)
            var onShuffle = composer.rememberedValue()
            if (shuffleChanged || onShuffle === Composer.Empty) { onShuffle = ChartScreensAction(controller, playlist, tracks, 1); composer.updateRememberedValue(onShuffle) }
            ChartScreens.PlayButtons(play, onShuffle as () -> Unit, null, composer, 0)
        } else composer.startReplaceGroup(-97862765)
        composer.endReplaceGroup()
        // Closes the outer column opened at the start.
        composer.endNode()
    }

    /**
     * Cancel and OK pair for a text-entry dialog. Cancel calls `onDismiss` directly; OK runs a
     * `SubmitTextAction` built over `onSubmit` and the text state.
     */
    private fun renderOkCancelDialog(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val onDismiss = capture0 as () -> Unit
        val onSubmit = capture1 as Function1<*, *>
        val text = capture2 as MutableState<*>
        val busy = capture3 as State<*>
        val composer = composerParam as Composer
        val flags = changedParam as Int
        // Bodies without a scope parameter use mask `0x11`: skipping is possible only when the
        // masked flags equal 16.
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        DetailComponents.DialogTextButton(StringResources.string(android.R.string.cancel, composer), onDismiss, null, false, composer, 0, 12)
        val ok = StringResources.string(R.string.ok, composer)
        // Only `onSubmit` keys the remembered action; the text state object is captured at
        // creation and is not a key.
        val changed = composer.changed(onSubmit)
        var onConfirm = composer.rememberedValue()
        if (changed || onConfirm === Composer.Empty) { onConfirm = SubmitTextAction(onSubmit, text, 3); composer.updateRememberedValue(onConfirm) }
        // OK is enabled only while `busy` is false and the text is non-empty: text "a" with `busy`
        // false enables it, while an empty string or `busy` true disables it.
        val idle = !(busy.value as Boolean)
        DetailComponents.DialogActionButton(ok, onConfirm as () -> Unit, null, idle && (text.value as String).length > 0, false, composer, 0, 20)
    }

    /**
     * Cancel and confirm buttons for creating a sync account; `progress` both labels the confirm
     * button and gates it.
     */
    private fun renderSyncDialog(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val coroutineScope = capture0 as CoroutineScope
        val viewModel = capture1 as AuthViewModel
        val dialogState = capture2 as MutableState<*>
        val progress = capture3 as MutableState<*>
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        val cancel = StringResources.string(android.R.string.cancel, composer)
        var onCancel = composer.rememberedValue()
        val empty = Composer.Empty
        // Remembered with no keys, so the reset action is built once and keeps the `dialogState`
        // and `progress` objects it first received.
        if (onCancel === empty) { onCancel = ResetStateAction(dialogState, progress, 4); composer.updateRememberedValue(onCancel) }
        DetailComponents.DialogTextButton(cancel, onCancel as () -> Unit, null, false, composer, 48, 12)
        // Progress 0 shows the create label and enables confirm; any other value shows the
        // please-wait label and disables the button, so it cannot be pressed again while progress
        // is non-zero.
        val confirm = StringResources.string(if ((progress.value as Number).toInt() == 0) R.string.sync_account_create else R.string.sync_account_please_wait, composer)
        val changed = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
        var onConfirm = composer.rememberedValue()
        // Only the coroutine scope and view model key this action; `progress` and `dialogState`
        // are captured when it is built.
        if (changed || onConfirm === empty) { val action = SyncAccountAction(coroutineScope, progress, viewModel, dialogState, 15); composer.updateRememberedValue(action); onConfirm = action }
        DetailComponents.DialogActionButton(confirm, onConfirm as () -> Unit, null, (progress.value as Number).toInt() == 0, false, composer, 0, 20)
    }

    /**
     * One navigation item per tab in `tabs`, all emitted into the same row scope.
     */
    private fun renderNavItems(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val tabs = capture0 as List<*>
        val onNavigate = capture1 as Function1<*, *>
        val navController = capture3 as k8.y_2
        // The state comes from `capture2` because the generic state constructor stores it there.
        val currentEntry = capture2 as State<*>
        val row = scope as b0.b2_2
        val composer = composerParam as Composer
        val changedFlags = changedParam as Int
        val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(row)) 4 else 2) else changedFlags
        // Skipping happens only when `flags and 0x13` equals 18; otherwise every tab is
        // re-emitted.
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        for (item in tabs) {
            val tab = item as NavItem
            val entry = currentEntry.value as k8.i_2?
            // the search tab also stays selected on its nested "search/..." routes
            var selected = false
            val destination = entry?.b
            if (destination != null) {
                // The hierarchy of the current destination is walked so that a tab whose route
                // belongs to any node in it is shown selected, not just the one matching the leaf.
                val iterator = StringResources.hierarchy(destination).iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as k8.t_2
                    // An exact route match selects the tab; a mismatch counts only for the
                    // "search" tab when the node route begins with "search/", and null routes are
                    // skipped.
                    if ((node.b.e as String?) != tab.route) {
                        if (tab.route != "search") continue
                        val route = node.b.e as String?
                        if (route == null || !route.startsWith("search/", false)) continue
                    }
                    selected = true
                    break
                }
            }
            // Each tab has its own remembered slot in list order, rebuilt when the tab, callback
            // or controller changes.
            val changed = composer.changed(tab) or composer.changed(onNavigate) or composer.changedInstance(navController)
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) { onClick = NavigationAction(3, tab, onNavigate, navController); composer.updateRememberedValue(onClick) }
            // The row's changed bits `(flags and 0xe)` are forwarded alongside the fixed
            // `0x180c00`.
            x0.p4.b(row, selected, onClick as () -> Unit, j1.h_2.d(-163991511, NavIcon(selected, tab, 1), composer), null, false,
                j1.h_2.d(82471494, NavLabel(tab, 0), composer), false, null, composer, (flags and 0xe) or 0x180c00)
        }
    }

    /**
     * Menu with a single entry whose icon and title come from `MenuLambdas`; its click runs a
     * `MenuAction` over the dialog, holder, items and state.
     */
    private fun renderOptionsColumn(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val dialog = capture0 as DialogState
        val holder = capture1 as PlaylistHolder
        // `capture3` holds the items and `capture2` the state, the slot order of the generic state
        // constructor.
        val items = capture3 as ArrayList<*>
        val state = capture2 as MutableState<*>
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        val icon = MenuLambdas.icon; val title = MenuLambdas.title
        // The state is captured but is not one of the keys, so changing it alone keeps the
        // previous action.
        val changed = composer.changed(dialog) or composer.changedInstance(holder) or composer.changedInstance(items)
        var onClick = composer.rememberedValue()
        if (changed || onClick === Composer.Empty) { val action = MenuAction(dialog, holder, items, state, 5); composer.updateRememberedValue(action); onClick = action }
        DetailComponents.MenuList(0, 2, composer, listOf(ListItem(icon, title, null, onClick as () -> Unit, 52)), null)
    }

    /**
     * Builds the drawing modifier for a text cursor. When every condition holds, the incoming
     * modifier is extended with a remembered `CursorDrawer`. When any condition fails, the result
     * is `p1.o_2.b`, not the incoming modifier.
     */
    private fun cursorModifier(scope: Any?, composerParam: Any?, changedParam: Any?): p1.r_2 {
        val brush = capture0 as w1.r0_2
        val fieldState = capture1 as j0.w0_2
        val value = capture2 as f3.v_2
        val offsetMapping = capture3 as f3.p_2
        val modifier = scope as p1.r_2
        val composer = composerParam as Composer
        var result: p1.r_2 = p1.o_2.b
        composer.startReplaceGroup(-84507373)
        // The animation object is rebuilt whenever the value read from `q2.l1_2.w` flips, so it
        // always matches the current setting.
        val blinkEnabled = composer.consume(q2.l1_2.w) as Boolean
        val changed = composer.changed(blinkEnabled)
        var cached = composer.rememberedValue()
        if (changed || cached === Composer.Empty) { cached = s0.h_2(blinkEnabled); composer.updateRememberedValue(cached) }
        val animationState = cached as s0.h_2
        // a brush holding the value 16L has no colour and draws no cursor
        val brushSpecified = brush.a != 16L
        val windowFocused = ((composer.consume(q2.l1_2.t) as q2.x1_2).a as androidx.compose.runtime.a3_2).value as Boolean
        // All four conditions must hold: the window is focused, `fieldState.b()` is true,
        // `a3.r0_2.c` accepts the selection, and the brush is specified. If any fails, the empty
        // group below is taken.
        if (windowFocused && fieldState.b() && a3.r0_2.c(value.b) && brushSpecified) {
            composer.startReplaceGroup(-707487962)
            val text = value.a
            val selection = value.b
            val range = a3.r0_2(selection)
            val animationChanged = composer.changedInstance(animationState)
            var effect = composer.rememberedValue()
            if (animationChanged || effect === Composer.Empty) {
                // The effect is rebuilt only when `animationState` changes; `text` and `range` go
                // alongside it to `v_2.i` on every composition.
                effect = androidx.compose.foundation.lazy.layout.e1_2(animationState, null, 15)
                composer.updateRememberedValue(effect)
            }
            androidx.compose.runtime.v_2.i(text, range, effect as Function2<Any?, Any?, Any?>, composer)
            // Five keys: a change to the animation, offset mapping, value, field state or brush
            // rebuilds the drawer.
            val drawChanged = composer.changedInstance(animationState) or composer.changedInstance(offsetMapping) or composer.changed(value) or composer.changedInstance(fieldState) or composer.changed(brush)
            var draw = composer.rememberedValue()
            if (drawChanged || draw === Composer.Empty) {
                val drawer = CursorDrawer(animationState, offsetMapping, value, fieldState, brush, 5)
                composer.updateRememberedValue(drawer)
                draw = drawer
            }
            result = t1.g_2.g(modifier, draw as Function1<Any?, Any?>)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-705473241)
            composer.endReplaceGroup()
        }
        // Closes the group opened at the start, on both branches.
        composer.endReplaceGroup()
        return result
    }

    /**
     * Menu with two entries. The first has icon and title built from `state` and runs a
     * `ResetAction` over the view model, state and import handler. The second shows the backup
     * entry and sets the dialog flag.
     */
    private fun renderBackupMenu(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val viewModel = capture0 as PlaylistsViewModel
        val state = capture1 as State<*>
        val importHandler = capture3 as ImportHandler
        val dialogVisible = capture2 as MutableState<*>
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        val modifier = b0.d_2.C(p1.o_2.b, 4f, 0.0f, 2)
        composer.startReplaceGroup(-779484441)
        // `buildList` runs inline, so the remember calls inside it happen in composition in this
        // fixed order, within the group opened just above.
        val items = buildList {
            val icon = j1.h_2.d(5133806, MenuTextContent(state, 5), composer)
            val title = j1.h_2.d(418040013, MenuTextContent(state, 6), composer)
            val changed = composer.changedInstance(viewModel) or composer.changed(state) or composer.changedInstance(importHandler)
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) { onClick = ResetAction(11, viewModel, importHandler, state); composer.updateRememberedValue(onClick) }
            add(ListItem(icon, title, null, onClick as () -> Unit, 52))
            val backupIcon = ScreenDefaults.backupIcon
            val backupTitle = ScreenDefaults.backupTitle
            val backupSubtitle = ScreenDefaults.backupSubtitle
            var onShow = composer.rememberedValue()
            // No keys: the show action is built once and stays bound to the first `dialogVisible`
            // it saw.
            if (onShow === Composer.Empty) { onShow = ShowDialogAction(dialogVisible, 27); composer.updateRememberedValue(onShow) }
            add(ListItem(backupIcon, backupTitle, backupSubtitle, onShow as () -> Unit, 48))
        }
        composer.endReplaceGroup()
        DetailComponents.MenuList(48, 0, composer, items, modifier)
    }

    /**
     * Full-size scrim with a sized sheet on top; it has no `shouldExecute` check, so it re-emits
     * on every invocation. Clicking the scrim runs a `FlagToggleAction` on `visibility`, and the
     * sheet content is a `ScreenContentLambda` over the controller, both states and `visibility`.
     */
    private fun renderScrollOverlay(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val visibility = capture2 as MutableState<*>
        val controller = capture0 as PlayerController
        val primaryState = capture1 as State<*>
        val secondaryState = capture3 as State<*>
        val composer = composerParam as Composer
        val fillMaxSize = b0.e2_2.c
        val colorsLocal = x0.w0_2.a
        // The scrim colour is the theme's `C` value passed with 0.6 to `w1.t_2.b`.
        val scrim = v.n_2.f(fillMaxSize, w1.t_2.b((composer.consume(colorsLocal) as x0.v0_2).C, 0.6f, 0f, 0f, 0f, 14), w1.a0_2.b)
        val cachedScrimSource = composer.rememberedValue()
        // An already remembered interaction object is reused; otherwise one comes from `s.x0_2.m`.
        val scrimInteraction = (if (cachedScrimSource === Composer.Empty) s.x0_2.m(composer) else cachedScrimSource) as z.l_2
        var onScrimClick = composer.rememberedValue()
        if (onScrimClick === Composer.Empty) { onScrimClick = FlagToggleAction(visibility, 21); composer.updateRememberedValue(onScrimClick) }
        val boxModifier = b0.d_2.J(v.n_2.l(scrim, scrimInteraction, null, false, null, null, onScrimClick as () -> Unit, 28), a3.b0_2(29))
        val boxPolicy = b0.q_2.d(p1.c_2.e, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, boxModifier)
        val factory = p2.g_2.b
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, boxPolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        val shape = i0.e_2.b(28f)
        val surfaceColor = (composer.consume(colorsLocal) as x0.v0_2).G
        val elevation = 3f
        // The sheet's own modifier chain starts from `p1.o_2.b`, taking 420 through `b0.e2_2.r`
        // and 360 through `b0.e2_2.h`.
        val sheetModifier = b0.e2_2.h(b0.e2_2.r(p1.o_2.b, 0f, 420f, 1), 0f, 360f, 1)
        val cachedSheetSource = composer.rememberedValue()
        val sheetInteraction = (if (cachedSheetSource === Composer.Empty) s.x0_2.m(composer) else cachedSheetSource) as z.l_2
        var onSheetClick = composer.rememberedValue()
        // The sheet gets its own clickable with `a1.m_2(25)`, separate from the scrim's toggle.
        if (onSheetClick === Composer.Empty) { onSheetClick = a1.m_2(25); composer.updateRememberedValue(onSheetClick) }
        x0.q8_2.a(v.n_2.l(sheetModifier, sheetInteraction, null, false, null, null, onSheetClick as () -> Unit, 28), shape, surfaceColor, 0L, elevation, 0f, null,
            j1.h_2.d(1215227541, ScreenContentLambda(controller, primaryState, secondaryState, visibility, 9), composer), composer, 12607488, 104)
        // Closes the box node that holds the scrim modifier and the sheet.
        composer.endNode()
    }

    /**
     * Shows one media item. A null item or null type emits an empty group. Any type other than
     * "video" goes as an image request for its URL to `ja.k.a`. "video" gets a box with the player
     * surface plus, until the video is ready, an overlay that may hold a preview.
     */
    private fun renderMediaContent(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val context = capture0 as Context
        val player = capture1 as ExoPlayer
        val videoReady = capture2 as State<*>
        val showPreview = capture3 as State<*>
        val media = scope as ActionIcon?
        val composer = composerParam as Composer
        var flags = changedParam as Int
        // Same rule as elsewhere, written inverted: 2 when the item is unchanged, 4 when it
        // changed.
        if ((flags and 6) == 0) flags = flags or if (!composer.changed(media)) 2 else 4
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        val type = media?.type
        if (type == null) { composer.startReplaceGroup(1191202205); composer.endReplaceGroup(); return }
        if (type != "video") {
            composer.startReplaceGroup(1192287732)
            // `media` cannot be null here because `type` was read from it and is non-null.
            val requestBuilder = wa.d_2(context); requestBuilder.c = media!!.url
            wa.h_2.a(requestBuilder, true)
            ja.k.a(requestBuilder.a(), null, b0.e2_2.c, n2.h_2.b, composer, 1573296, 1976)
            composer.endReplaceGroup(); return
        }
        composer.startReplaceGroup(-515761227)
        val fillMaxSize = b0.e2_2.c
        val topStart = p1.c_2.a
        val boxPolicy = b0.q_2.d(topStart, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, fillMaxSize)
        val factory = p2.g_2.b
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        val setMeasurePolicy = p2.g_2.f
        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, boxPolicy)
        val setLocals = p2.g_2.e
        androidx.compose.runtime.v_2.Q(setLocals, composer, localMap)
        val setKeyHash = p2.g_2.g
        androidx.compose.runtime.v_2.A(composer, keyHash, setKeyHash)
        val applyNode = p2.g_2.h
        androidx.compose.runtime.v_2.M(applyNode, composer)
        val setModifier = p2.g_2.d
        androidx.compose.runtime.v_2.Q(setModifier, composer, materialized)
        PlayerViews.PlayerSurface(player, fillMaxSize, composer, 48)
        // Once the video is ready, only the surface remains. This exit closes the empty group, the
        // box and the outer group in the same order as the full path below.
        if (videoReady.value as Boolean) { composer.startReplaceGroup(-1797223162); composer.endReplaceGroup(); composer.endNode(); composer.endReplaceGroup(); return }
        composer.startReplaceGroup(-1784903359)
        val overlayModifier = v.n_2.f(fillMaxSize, w1.t_2.b, w1.a0_2.b)
        val overlayPolicy = b0.q_2.d(topStart, false)
        val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
        val overlayLocalMap = composer.currentCompositionLocalMap
        val overlayMaterialized = p1.a_2.c(composer, overlayModifier)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, overlayPolicy)
        androidx.compose.runtime.v_2.Q(setLocals, composer, overlayLocalMap)
        s.x0_2.p(overlayKeyHash, composer, setKeyHash, composer, applyNode)
        androidx.compose.runtime.v_2.Q(setModifier, composer, overlayMaterialized)
        // The preview title is shown only while the overlay is up and `showPreview` is true; it
        // takes its image from the item's `previewUrl`.
        if (showPreview.value as Boolean) {
            composer.startReplaceGroup(-491606380)
            PlayerViews.PlayerTitle(fillMaxSize, SearchUiState.imageModelOf(media?.previewUrl), composer, 6, 0)
        } else composer.startReplaceGroup(-504064505)
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
        // Closes the overlay box and then the outer video box, each followed by its enclosing
        // group.
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Confirm and dismiss buttons. Confirm wraps `onConfirm` in a `ConfirmAction` together with
     * both states; dismiss calls `onDismiss` directly.
     */
    private fun renderActionButtons(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val onConfirm = capture0 as () -> Unit
        val onDismiss = capture1 as () -> Unit
        val firstState = capture2 as androidx.compose.runtime.t2_2
        val secondState = capture3 as androidx.compose.runtime.w2_2
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        // Only `onConfirm` keys the action; both states are captured at creation.
        val changed = composer.changed(onConfirm)
        var onClick = composer.rememberedValue()
        val empty = Composer.Empty
        if (changed || onClick === empty) { onClick = ConfirmAction(25, onConfirm, firstState, secondState); composer.updateRememberedValue(onClick) }
        x0.g6_2.p(onClick as () -> Unit, null, false, null, null, null, ScreenDefaults.confirmText, composer, 805306368, 510)
        x0.g6_2.p(onDismiss, null, false, null, null, null, ScreenDefaults.cancelText, composer, 805306368, 510)
    }

    /**
     * Title field, a 12 spacer, then description field, each paired with its own change callback
     * and label from `ScreenDefaults`.
     */
    private fun renderTextFields(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val titleValue = capture0 as f3.v_2; val onTitleChange = capture1 as Function1<*, *>
        val descriptionValue = capture2 as f3.v_2; val onDescriptionChange = capture3 as Function1<*, *>
        val composer = composerParam as Composer; val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        x0.p5_2.a(titleValue, onTitleChange, null, false, null, ScreenDefaults.titleFieldLabel, null, null, null, true, 0, 0, null, null, composer, 1572864)
        b0.d_2.g(composer, b0.e2_2.f(p1.o_2.b, 12f))
        x0.p5_2.a(descriptionValue, onDescriptionChange, null, false, null, ScreenDefaults.descriptionFieldLabel, null, null, null, true, 0, 0, null, null, composer, 1572864)
    }

    /**
     * Playlist picker whose dismiss callback is a bound reference to `DialogState.dismiss` on the
     * captured dialog.
     */
    private fun renderPlaylistPicker(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val playlists = capture0 as List<*>
        val title = capture1 as String?
        val onSelect = capture2 as Function1<*, *>
        val dialog = capture3 as DialogState
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        val changed = composer.changed(dialog)
        var onDismiss = composer.rememberedValue()
        // The reference is rebuilt when the dialog object changes, so it always targets the
        // current one.
        if (changed || onDismiss === Composer.Empty) { val reference = ActionFunctionRef(0, dialog, DialogState::class.java, "dismiss", "dismiss()V", 0, 14); composer.updateRememberedValue(reference); onDismiss = reference }
        MediaMenus.PlaylistPicker(playlists, title, onSelect, onDismiss as () -> Unit, composer, 0)
    }

    /**
     * Genre page header for a lazy-list item: the title, sections derived from the page, and the
     * parsed accent colour, with content from a `GenreContentLambda` over the controller and view
     * model.
     */
    private fun renderGenreHeader(scope: Any?, composerParam: Any?, changedParam: Any?) {
        // The cast happens before `page` is read, so `capture0` must be a `LoadedState2`.
        val page = (capture0 as LoadedState2).page
        val header = capture1 as EllavanGenreHeader
        val controller = capture2 as PlayerController
        val viewModel = capture3 as BrowseViewModel
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerParam as Composer
        var flags = changedParam as Int
        if ((flags and 6) == 0) flags = flags or if (composer.changed(itemScope)) 4 else 2
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        val changed = composer.changed(page)
        var sections = composer.rememberedValue()
        // Sections are recomputed only when `page` changes, not on every recomposition.
        if (changed || sections === Composer.Empty) { sections = PageInfo.sectionsOf(page); composer.updateRememberedValue(sections) }
        val list = sections as List<*>
        val title = header.title
        DetailComponents.GenreHeader(title, list, UiComponents.parseColor(header.accentColor), d0.c_2s.a(itemScope, p1.o_2.b), j1.h_2.d(1168114722, GenreContentLambda(27, controller, viewModel), composer), composer, 24576, 0)
    }

    /**
     * Top-bar actions. Outside selection mode it shows a select button unless `activated` is
     * already true. In selection mode it shows a toggle labelled by the selected count, followed
     * by a menu button.
     */
    private fun renderTopBarActions(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val items = capture0 as List<*>; val dialog = capture1 as DialogState
        val activated = capture2 as MutableState<*>; val selectionMode = capture3 as MutableState<*>
        val composer = composerParam as Composer; val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        // Both non-selection branches open and close a group, so the composer can tell the button
        // case from the empty case.
        if (!ResumeHandler.isActive(selectionMode)) {
            if (!(activated.value as Boolean)) {
                composer.startReplaceGroup(1265351887)
                val changed = composer.changed(activated)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || onClick === empty) { onClick = ClickHandler(activated, 3); composer.updateRememberedValue(onClick) }
                x0.g6_2.h(onClick as () -> Unit, null, false, null, null, ScreenAction2.selectIcon, composer, 1572864, 62)
                composer.endReplaceGroup()
            } else { composer.startReplaceGroup(1243931197); composer.endReplaceGroup() }
            return
        }
        composer.startReplaceGroup(1263947370)
        // number of selected items
        val selectedCount = items.count { (it as SelectableItem).isSelected() }
        // A change in the count or in the list rebuilds the toggle action, which captures both.
        val changed = composer.changed(selectedCount) or composer.changedInstance(items)
        var onToggle = composer.rememberedValue()
        if (changed || onToggle === Composer.Empty) { onToggle = f0.e0_2(selectedCount, items, 3); composer.updateRememberedValue(onToggle) }
        x0.g6_2.h(onToggle as () -> Unit, null, false, null, null, j1.h_2.d(1269060300, d0.j_2(selectedCount, items), composer), composer, 1572864, 62)
        val menuChanged = composer.changed(dialog) or composer.changedInstance(items)
        var onMenu = composer.rememberedValue()
        // The menu action captures `selectionMode` but is keyed only on the dialog and items.
        if (menuChanged || onMenu === Composer.Empty) { onMenu = ResetAction(20, dialog, items, selectionMode); composer.updateRememberedValue(onMenu) }
        DetailComponents.SelectionMenuButton(onMenu as () -> Unit, null, null, composer, 0, 6)
        composer.endReplaceGroup()
    }

    /**
     * Library list content for a lazy item, driven by the current selection set and filter, both
     * nullable.
     */
    private fun renderLibraryContent(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val items = capture0 as List<*>
        val navController = capture1 as k8.y_2
        val selection = capture2 as State<*>
        val filter = capture3 as State<*>
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerParam as Composer
        var flags = changedParam as Int
        if ((flags and 6) == 0) flags = flags or if (composer.changed(itemScope)) 4 else 2
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        val selected = selection.value as Set<*>?
        val currentFilter = filter.value as LibraryFilter?
        val changed = composer.changedInstance(navController)
        var onItemClick = composer.rememberedValue()
        if (changed || onItemClick === Composer.Empty) { onItemClick = NavigateToItem(navController, 6); composer.updateRememberedValue(onItemClick) }
        ScreenAction2.LibraryContent(items, selected, currentFilter, onItemClick as Function1<*, *>, d0.c_2s.a(itemScope, p1.o_2.b), composer, 0)
    }

    /**
     * Labeled content: the label is computed by calling `labelProvider` with the composer and 0,
     * then passed with `scope`, `content` and `onDismiss` to `w.b_2.a.b`.
     */
    private fun renderLabeledContent(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val labelProvider = capture0 as Function2<Any?, Any?, Any?>
        val config = capture1 as w.d_2
        val content = capture2 as Function3<*, *, *, *>
        val onDismiss = capture3 as Function0<*>
        val composer = composerParam as Composer
        var flags = changedParam as Int
        if ((flags and 6) == 0) flags = flags or if (composer.changed(scope)) 4 else 2
        if (!composer.shouldExecute((flags and 0x13) != 18, flags and 1)) { composer.skipToGroupEnd(); return }
        val label = labelProvider.invoke(composer, 0) as String
        // A blank label is passed to `a0.a_2.c` with its message before the content call.
        if (label.isBlank()) {
            a0.a_2.c("Label must not be blank")
        }
        // `(flags shl 9) and 0x1c00` moves the scope's changed bits into a higher parameter slot:
        // flags 4 becomes `0x800` and flags 2 becomes `0x400`.
        w.b_2.a.b(label, true, scope as w.c_2, content, onDismiss, composer, (flags shl 9) and 0x1c00)
    }

    /**
     * A column with one clickable row per `DensityOption` in declaration order; each row holds a
     * selector bound to that option and its label.
     */
    private fun renderDensityOptions(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val options = capture0 as EnumEntries<*>
        val densityState = capture2 as MutableState<*>
        val selectedState = capture3 as MutableState<*>
        val customScale = capture1 as State<*>
        val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        val padding = 4f
        val modifier = p1.o_2.b
        val columnModifier = b0.d_2.A(modifier, padding)
        val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, columnModifier)
        val factory = p2.g_2.b
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, columnPolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        composer.startReplaceGroup(-1628711944)
        // Each pass opens a row node inside the column group and closes it with `endNode` at the
        // end of the pass.
        for (entry in options) {
            val option = entry as DensityOption
            val centerVertically = p1.c_2.y
            val fullWidth = b0.e2_2.d(modifier, 1.0f)
            val rowSpacing = 6f
            val clipped = t1.g_2.c(fullWidth, i0.e_2.b(rowSpacing))
            // The row click and the selector use the same keys; their `DensitySelectAction`s
            // differ only in the final argument, 0 for the row and 1 for the selector.
            val rowChanged = composer.changed(option.ordinal) or composer.changed(densityState) or composer.changed(selectedState)
            var onRowClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (rowChanged || onRowClick === empty) { onRowClick = DensitySelectAction(option, densityState, selectedState, 0); composer.updateRememberedValue(onRowClick) }
            val rowModifier = b0.d_2.B(v.n_2.m(clipped, false, null, onRowClick as () -> Unit, 15), padding, rowSpacing)
            val rowPolicy = b0.z1_2.a(b0.j_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = p1.a_2.c(composer, rowModifier)
            val rowFactory = p2.g_2.b
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(rowFactory) else composer.useNode()
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowPolicy)
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, rowLocalMap)
            androidx.compose.runtime.v_2.A(composer, rowKeyHash, p2.g_2.g)
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, rowMaterialized)
            // A row is selected when the selected state holds this very option; a null state
            // selects none.
            val selected = (selectedState.value as DensityOption?) == option
            val selectChanged = composer.changed(option.ordinal) or composer.changed(densityState) or composer.changed(selectedState)
            var onSelect = composer.rememberedValue()
            if (selectChanged || onSelect === empty) { onSelect = DensitySelectAction(option, densityState, selectedState, 1); composer.updateRememberedValue(onSelect) }
            x0.e6_2.a(selected, onSelect as () -> Unit, b0.e2_2.l(modifier, 36f), false, null, composer, 384, 56)
            val custom = DensityOption.CUSTOM
            val label: String
            // The custom row shows a percentage only when it is also the selected option; for
            // example, a scale of 1.25 gives 125. `toInt` truncates the product toward zero.
            if (option == custom && (selectedState.value as DensityOption?) == custom) {
                composer.startReplaceGroup(-192461822)
                label = StringResources.formatted(R.string.density_label_custom_value, arrayOf<Any>(((customScale.value as Number).toFloat() * 100).toInt()), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-192299847)
                label = StringResources.string(option.labelRes, composer)
                composer.endReplaceGroup()
            }
            val labelStyle = a3.s0_2.a((composer.consume(x0.da_2.a) as x0.ca_2).l, 0L, 0L, e3.s_2.f, null, 0L, null, 0L, null, null, 16777211)
            val labelColor = (composer.consume(x0.w0_2.a) as x0.v0_2).q
            x0.l9_2.b(label, b0.d_2.E(modifier, padding, 0f, 0f, 0f, 14), labelColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 131064)
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Closes the column node opened before the loop.
        composer.endNode()
    }

    /**
     * File dialog buttons. Close is always shown; Share appears when a file exists, and Retry
     * appears in its place when it does not.
     */
    private fun renderFileDialogButtons(scope: Any?, composerParam: Any?, changedParam: Any?) {
        val onClose = capture0 as () -> Unit; val file = capture1 as File?; val onShare = capture2 as Function1<*, *>
        val onRetry = capture3 as () -> Unit; val composer = composerParam as Composer
        val flags = changedParam as Int
        if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) { composer.skipToGroupEnd(); return }
        x0.g6_2.p(onClose, null, false, null, null, null, UiComponents.closeText, composer, 805306368, 510)
        val empty = Composer.Empty
        if (file != null) {
            composer.startReplaceGroup(1524993069)
            val changed = composer.changed(onShare) or composer.changedInstance(file)
            var onClick = composer.rememberedValue()
            // The share action is rebuilt when the callback or the file object changes, so it
            // always targets the current file.
            if (changed || onClick === empty) { onClick = o1.d_2(8, onShare, file); composer.updateRememberedValue(onClick) }
            x0.g6_2.p(onClick as () -> Unit, null, false, null, null, null, UiComponents.shareText, composer, 805306368, 510)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1525273433)
            x0.g6_2.p(onRetry, null, false, null, null, null, UiComponents.retryText, composer, 805306368, 510)
            composer.endReplaceGroup()
        }
    }
}
