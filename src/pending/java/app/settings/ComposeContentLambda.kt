/*
 * Renders list rows and navigation destination content in Compose through one Function4 whose kind
 * field picks the branch. The constructors only store their arguments into owner, state, items,
 * extra and extra2. Invoke later casts those fields back, so a kind paired with the wrong
 * constructor fails with ClassCastException. Each list branch reads items at the given index and
 * uses the flag bits to decide whether to run. It then opens a replace group with its own fixed
 * key, remembers click handlers that are rebuilt only when their inputs change, and emits one row.
 * Kind 3 instead picks which destination, if any, to show inside a transition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.k

import app.player.ActionRunner
import actions.CopiedStubs
import android.content.Context
import androidx.compose.runtime.MutableState as a3_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.glance.appwidget.protobuf.c1_2
import browse.BrowseContentPaddingLambda
import browse.DemoScreenDataRefs
import app.input.LambdaDispatcher
import clicks.Clicks
import com.talvito.ellavan.R
import com.talvito.ellavan.evvevel.LatestRelease
import app.prefs.ContentFilterViewModel
import app.prefs.MathUtils
import app.prefs.PlaylistHolder
import common.StringResources
import app.ui.DetailComponents
import app.ui.DialogState
import components.ItemRows
import app.ui.MenuSheetsKt
import downloads.DownloadManager
import feedback.Haptics
import formatting.SongMapper
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Padding
import layout.RowLayout
import layout.Sizing
import app.ui.library.LazyListLayoutFactory
import app.lazylist.LazyItemModifiers
import app.library.LibraryScreens
import listitems.ListItem
import app.core3.AppColors
import app.core3.AppColorsKey
import material.RadioButtons
import material.TextLabels
import media.CurrentMedia
import app.db.entities.Album
import app.db.entities.GlanceElement
import app.db.entities.Podcast
import motion.TransitionScope
import nav.AppNavigator
import nav.Destination
import navactions.SetListLibraryIndexAction
import navhost.DestinationContent
import node.NodeSetters
import app.cast.PlayerViewModel
import saveable.StateHolder
import saveable.StateHolderImpl
import app.playback.ui.ToggleState
import app.ui2.PlaylistLoader
import songs.RadioSelectionRow
import app.status.StatusDownload
import styles.ItemStyle
import tasks.CoroutineHost
import transition.ContentTransition
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import java.util.ArrayList

/**
 * One class serves several list and navigation lambdas; kind picks the branch in invoke, and each
 * branch casts the shared fields to the types its constructor stored.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val state: Any?,
    val items: Any?,
    val extra: Any?,
    val extra2: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Builds kind 1: items holds the genre strings, extra the currently chosen genre, extra2 turns
     * a genre into its label text, and state is handed to the click handler.
     */
    constructor(
        items: ArrayList<*>,
        owner: LambdaDispatcher,
        state: d1_2<*>,
        extra: String,
        extra2: ListScrollState,
    ) : this(1, owner, state, items, extra, extra2)
    /**
     * Kinds 4 and 6 go through here, since both branches cast state to AppNavigator, owner to
     * CoroutineHost, extra to DialogState and extra2 to Haptics; kind 4 also needs items to be an
     * ArrayList.
     */
    constructor(
        items: List<*>,
        extra2: Haptics,
        extra: DialogState,
        owner: CoroutineHost,
        state: AppNavigator,
        kind: Int,
    ) : this(kind, owner, state, items, extra, extra2)
    /**
     * Arguments are stored out of order: first becomes extra, second owner, third extra2, fourth
     * state, so the casts in each branch must match this mapping.
     */
    constructor(
        items: List<*>,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) : this(kind, second, fourth, items, first, third)
    /**
     * Fixes kind 3: items is the transition whose current target is read, state a MutableState
     * holding a Boolean, and extra2 a State holding the destination list that is searched from the
     * end.
     */
    constructor(
        items: ContentTransition,
        extra: Destination?,
        owner: StateHolderImpl,
        state: d1_2<*>,
        extra2: j3<*>,
    ) : this(3, owner, state, items, extra, extra2)

    /**
     * Arguments arrive as scope, index or destination, composer, and flag bits; each branch casts
     * them to the types it expects, so the caller must pass them in this order.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (kind) {
            // Needs the generic constructor with first an ItemStyle, second a LambdaDispatcher,
            // third Haptics and fourth a MutableState, and items a list of Pairs of LanguageOption
            // and Boolean.
            0 -> {
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                var dirty = fourth as Int
                // The low three bits of the incoming flags describe the item scope; when they are
                // zero the composer is asked whether it changed, giving 4 for changed or 2 for
                // unchanged.
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                // Bits 3 to 5 do the same for the index, giving 32 or 16, so a changed index
                // forces recomposition.
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                // When both parameters are known unchanged (masked value 146 with no force bit),
                // the body is skipped and the composer skips the group instead.
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    // The index comes from the lazy list, so it must stay within items; a list
                    // shorter than the item count set on the lazy list throws here.
                    val lang = (this.items as List<*>)[idx] as Pair<*, *>
                    // Each start of a replace group is matched by endReplaceGroup in the same
                    // branch; the skip path opens no group, so skipToGroupEnd alone keeps the
                    // groups balanced.
                    composer.startReplaceGroup(89939475)
                    // A pair whose first is not a LanguageOption or whose second is not a Boolean
                    // throws ClassCastException here.
                    val option = lang.first as LanguageOption
                    val selected = lang.second as Boolean
                    // The option is shown as selected only through the flag carried in the pair,
                    // not by comparing against a stored value.
                    ListItem.show(items, extra as ItemStyle, option.title, null, false, null, ComposableLambdas.remember(-1679029920, BrowseCategoryClick(owner as LambdaDispatcher, option, selected, extra2 as Haptics, state as d1_2<*>), composer), composer, dirty.and(14) or 1572864)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // Kind 1 shows one genre per row with a radio button and a label, emitting the row's
            // layout node directly instead of calling a row composable.
            1 -> {
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                val category = owner as LambdaDispatcher
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                // Worked numbers: with incoming flags 0 and both inputs unchanged, dirty is 2 or
                // 16 = 18, and 18 and 147 gives 18, so the body still runs; only flags that
                // already carry 128 reach 146 and skip.
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val genre = (this.items as ArrayList<*>)[idx] as String
                    composer.startReplaceGroup(-1026030949)
                    val alignment = Alignments.centerVertically
                    val root = ModifierCompanion.instance
                    val row = DetailComponents.rowPadding(Sizing.fillWidth(root, 1.0f))
                    // The non-short-circuit or makes both changed calls run on every pass, so the
                    // composer sees the same sequence of calls whatever the first result is.
                    val clickable = composer.changed(category) or composer.changed(genre)
                    val next = composer.rememberedValue()
                    // A new click handler is built only when category or genre changed or nothing
                    // is remembered yet; otherwise the remembered one is reused so the row keeps a
                    // stable lambda.
                    val stableBrowseContentPaddingLambda = if (clickable || next === p_2.a) {
                        // The handler is stored with updateRememberedValue as soon as it is built,
                        // so the next pass gets it back from rememberedValue unless category or
                        // genre changed.
                        BrowseContentPaddingLambda(
                            2,
                            category,
                            genre,
                            state as d1_2<*>,
                        ).also { composer.updateRememberedValue(it) }
                    } else next
                    val clickableRow = Padding.symmetric(Clicks.clickable(row, false, null, stableBrowseContentPaddingLambda as Function0<*>, 15), 0.0f, 12.0f, 1)
                    // Children of the row are placed with the start arrangement and centered
                    // vertically.
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node is started and handed to it through the NodeSetters entries
                    // below.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, clickableRow)
                    val factory = NodeSetters.factory
                    // emit the row layout node
                    composer.startReusableNode()
                    // When composer.inserting is true the factory is handed to composer.k;
                    // otherwise useNode keeps the node already in place, so the setters below run
                    // for both new and reused nodes.
                    if (composer.inserting) composer.k(factory) else composer.useNode()
                    v_2.Q(NodeSetters.measurePolicy, composer, measurePolicy)
                    v_2.Q(NodeSetters.locals, composer, locals)
                    v_2.A(composer, keyHash, NodeSetters.keyHash)
                    v_2.M(NodeSetters.attach, composer)
                    // The radio and label that follow become children of this node until endNode
                    // closes it, so they must stay between these setters and endNode.
                    v_2.Q(NodeSetters.modifier, composer, materialized)
                    // The radio is selected when this genre equals the current string in extra; an
                    // equal string in two rows selects both.
                    RadioButtons.radio(genre == extra as String, null, null, false, null, composer, 48, 60)
                    // The label text comes from calling extra2 with the genre and is cast to
                    // String, so extra2 must return a String for every genre.
                    val stableLambda = (extra2 as ListScrollState).invoke(genre, composer, 0) as String
                    // The label color is read from AppColorsKey.local, so it follows whatever
                    // AppColors the surrounding composition provides.
                    val contentColor = (composer.consume(AppColorsKey.local) as AppColors).labelStyle
                    TextLabels.label(stableLambda, Padding.only(root, 16.0f, 0f, 0f, 0f, 14), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, contentColor, composer, 48, 0, 131068)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // With the generic constructor, first is an AppNavigator, second a DialogState, third
            // a PlaylistHolder and fourth a MutableState holding the selection flag.
            2 -> {
                val context = extra2 as PlaylistHolder
                val items = first as LazyListLayoutFactory
                val idx = (second as Number).toInt()
                val composer = third as u_2
                val navigator = extra as AppNavigator
                val selectionMode = state as d1_2<*>
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val download = (this.items as List<*>)[idx] as ToggleState
                    composer.startReplaceGroup(68216160)
                    val status = download.status as StatusDownload
                    // A card shows as downloading only while selection mode is on and the item
                    // itself is checked.
                    val isDownloading = selectionMode.value as Boolean && download.isChecked()
                    val modifier = Sizing.fillWidth(ModifierCompanion.instance, 1.0f)
                    // Stored objects are compared with f and stable ones with h; any change
                    // rebuilds the remembered handler so it does not capture old values.
                    val clickable = composer.changed(download) or composer.changedInstance(navigator) or composer.changed(status)
                    // rememberedValue is called once per handler in a fixed order; keep that order
                    // so each check pairs with its own stored handler.
                    val next = composer.rememberedValue()
                    val next2 = if (clickable || next === p_2.a) {
                        ActionRunner(
                            download,
                            status,
                            selectionMode,
                            navigator,
                            0,
                        ).also { composer.updateRememberedValue(it) }
                    } else next
                    val download1 = owner as DialogState
                    // The second handler also depends on the DialogState and the PlaylistHolder,
                    // while the first depends on item, navigator and status, so a new dialog state
                    // rebuilds only the second.
                    val clickable2 = composer.changed(download) or composer.changed(download1) or composer.changed(status) or composer.changedInstance(context)
                    val next3 = composer.rememberedValue()
                    val next4 = if (clickable2 || next3 === p_2.a) {
                        DemoScreenDataRefs(
                            selectionMode,
                            download,
                            context,
                            status,
                            download1,
                        ).also { composer.updateRememberedValue(it) }
                    } else next3
                    // The card gets the status, the computed downloading flag, both handlers in
                    // the order they were built and a full-width modifier.
                    CopiedStubs.DownloadItemCard(status, isDownloading, next2 as Function0<*>, next4 as Function0<*>, modifier, composer, 24576)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // Kind 3 has no dirty-bit check, so its body runs on every call.
            3 -> {
                val scrollBehavior = first as TransitionScope
                // This is a var because the search below may replace it with the matching list
                // entry or with null.
                var destination = second as Destination?
                val composer = third as u_2
                (fourth as Number).toInt()
                // This is true when the transition is already heading to the destination held in
                // extra.
                val lifecycle = ((items as ContentTransition)
                    .currentTarget as a3_2<*>).value == extra as Destination?
                if (!((state as d1_2<*>).value as Boolean) && !lifecycle) {
                    // The search runs only when state holds false and the transition is not
                    // already heading to the destination in extra; otherwise the passed
                    // destination is used as is.
                    val list = (extra2 as j3<*>).value as List<*>
                    // take the last matching entry, or none
                    var index = list.listIterator(list.size)
                    // Worked example: with list [A, B] and destination B the loop stops at B and
                    // keeps it; with destination C it runs out of entries and sets null, so the
                    // empty group is opened.
                    while (true) {
                        if (index.hasPrevious()) {
                            val current = index.previous()
                            if (destination != current) continue
                            destination = current as Destination?
                            break
                        }
                        destination = null
                        break
                    }
                }
                // The two groups get different keys so the composer does not mix the state of the
                // empty branch with the content branch.
                if (destination == null) {
                    // Nothing is emitted inside this group, so a null destination shows no
                    // content.
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    // The destination and the StateHolder go to provideOwners together with a
                    // remembered DestinationContent built from the same destination and the
                    // transition scope.
                    MathUtils.provideOwners(destination, owner as StateHolder, ComposableLambdas.remember(-1263531443, DestinationContent(destination, scrollBehavior), composer), composer, 384)
                }
                composer.endReplaceGroup()
            }
            // Kind 4 lists DownloadManager items from an ArrayList and, unlike kind 6, does not
            // pass the row modifier through LazyItemModifiers.animate.
            4 -> {
                val items = first as LazyListLayoutFactory
                val idx = (second as Number).toInt()
                val composer = third as u_2
                val navHostController = state as AppNavigator
                val coroutineScope = owner as CoroutineHost
                val bottomSheetNavigator = extra as DialogState
                val coroutineScope2 = extra2 as Haptics
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val download = (this.items as ArrayList<*>)[idx] as DownloadManager
                    composer.startReplaceGroup(-2006913024)
                    // The tap handler is an ActionRunner built with the argument 2. It is rebuilt
                    // when the haptics, dialog state, item or coroutine host changes, using
                    // instance checks for all but the dialog state.
                    val clickable = composer.changedInstance(coroutineScope2) or composer.changed(bottomSheetNavigator) or composer.changedInstance(download) or composer.changedInstance(coroutineScope)
                    val next = composer.rememberedValue()
                    val next2 = if (clickable || next === p_2.a) {
                        ActionRunner(
                            coroutineScope2,
                            bottomSheetNavigator,
                            download,
                            coroutineScope,
                            2,
                        ).also { composer.updateRememberedValue(it) }
                    } else next
                    // The long-press handler depends only on the navigator and the item, so a
                    // change in haptics, dialog state or host leaves it in place.
                    val navigationContentDescription = composer.changedInstance(navHostController) or composer.changedInstance(download)
                    val next3 = composer.rememberedValue()
                    // A tap runs the action; a long press opens the library entry, using the same
                    // remember-or-rebuild check as the tap handler.
                    ItemRows.mediaItem(download, Clicks.combinedClickable(ModifierCompanion.instance, false, next2 as Function0<*>, (if (navigationContentDescription || next3 === p_2.a) { SetListLibraryIndexAction(11, navHostController, download).also { composer.updateRememberedValue(it) } } else next3) as Function0<*>, 239), null, false, null, 0.0f, false, false, true, null, false, false, false, composer, 100663296, 0, 7932)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // Kind 5 passes the release, navigator and player view model to c1_2.a, reading the
            // current media and a Boolean from their State holders each time the body runs.
            5 -> {
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val release = (this.items as List<*>)[idx] as LatestRelease
                    composer.startReplaceGroup(-1178493044)
                    c1_2.a(release, extra as AppNavigator, owner as PlayerViewModel, (extra2 as j3<*>).value as CurrentMedia?, (state as j3<*>).value as Boolean, false, null, composer, 196608, 64)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // Kind 6 uses the same field mapping as kind 4, but with a plain List of GlanceElement
            // and an animated row modifier.
            6 -> {
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                val navHostController = state as AppNavigator
                val coroutineScope = owner as CoroutineHost
                val bottomSheetNavigator = extra as DialogState
                val coroutineScope2 = extra2 as Haptics
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val song = (this.items as List<*>)[idx] as GlanceElement
                    composer.startReplaceGroup(683319105)
                    // Numbering starts at 1, so index 0 gives a title such as "1. " followed by
                    // the track title.
                    val title = (idx.plus(1))
                        .toString() + ". " + song.track.title
                    val date = song.playCount
                    // The play count picks the plural form and is also the format argument, so a
                    // count of 3 gives the n_time form for 3 with 3 in the text.
                    val durationText = StringResources.pluralString(R.plurals.n_time, date, arrayOf<Any?>(date), composer)
                    val ms = song.totalDuration
                    // A null total duration is passed on as null, not as zero; the play count text
                    // and the duration are joined with a dot.
                    val duration = SongMapper.joinByDot(durationText, SongMapper.formatDuration(if (ms != null) ms.toLong() else null))
                    val artistName = song.track.artist
                    // The tap handler, a PlaylistLoader built with the argument 1, is rebuilt on a
                    // new haptics, dialog state, song or host; the long-press RadioSelectionRow
                    // below depends only on the navigator and the song.
                    val clickable = composer.changedInstance(coroutineScope2) or composer.changed(bottomSheetNavigator) or composer.changed(song) or composer.changedInstance(coroutineScope)
                    val next = composer.rememberedValue()
                    val next2 = if (clickable || next === p_2.a) {
                        PlaylistLoader(
                            coroutineScope2,
                            bottomSheetNavigator,
                            song,
                            coroutineScope,
                            1,
                        ).also { composer.updateRememberedValue(it) }
                    } else next
                    val navigationContentDescription = composer.changedInstance(navHostController) or composer.changed(song)
                    val next3 = composer.rememberedValue()
                    ItemRows.listEntry(title, duration, null, artistName, LazyItemModifiers.animate(items, Clicks.combinedClickable(ModifierCompanion.instance, false, next2 as Function0<*>, (if (navigationContentDescription || next3 === p_2.a) { RadioSelectionRow(navHostController, song, 1).also { composer.updateRememberedValue(it) } } else next3) as Function0<*>, 239)), composer, 0)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            // Kind 7 reads the current media from extra2 and a Boolean from state, both State
            // holders, and hands the album row to showTrackActions with an animated modifier.
            7 -> {
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val album = (this.items as ArrayList<*>)[idx] as Album
                    composer.startReplaceGroup(1880592636)
                    // The row is open when its album id equals the album of the current media;
                    // with no current media this is never true.
                    val isOpen = album.entity.id == ((extra2 as j3<*>).value as CurrentMedia?)?.album?.id
                    // This Boolean is passed to showTrackActions straight after isOpen.
                    val unit = (state as j3<*>).value as Boolean
                    MenuSheetsKt.showTrackActions(LazyItemModifiers.animate(items, ModifierCompanion.instance), extra as AppNavigator, owner as DialogState, album, isOpen, unit, composer, 0)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
            else -> {
                // Every kind other than 0 to 7 lands here, so the generic constructor must supply
                // an AppNavigator first, a DialogState second, a ContentFilterViewModel third and
                // a Context fourth.
                val items = first as LazyItemModifiers
                val idx = (second as Number).toInt()
                val composer = third as u_2
                val context = state as Context
                val dialogState = extra2 as ContentFilterViewModel
                val coroutineScope = owner as DialogState
                val navHostController = extra as AppNavigator
                var dirty = fourth as Int
                if (fourth.and(6) == 0) dirty = dirty.or(if (composer.changed(items)) 4 else 2)
                if (fourth.and(48) == 0) dirty = dirty.or(if (composer.changed(idx)) 32 else 16)
                if (composer.shouldExecute(dirty.and(147)!=146, dirty.and(1))) {
                    val podcast = (this.items as List<*>)[idx] as Podcast
                    composer.startReplaceGroup(1119096824)
                    // The first handler is a SetListLibraryIndexAction built with the argument 17,
                    // and it is rebuilt only when the navigator or the podcast changes.
                    val clickable = composer.changedInstance(navHostController) or composer.changed(podcast)
                    val next = composer.rememberedValue()
                    val next2 = if (clickable || next === p_2.a) {
                        SetListLibraryIndexAction(
                            17,
                            navHostController,
                            podcast,
                        ).also { composer.updateRememberedValue(it) }
                    } else next
                    // The delete handler depends on the dialog, view model, podcast and context,
                    // so a change in any of them builds a new one.
                    val deletePodcastOnly = composer.changed(coroutineScope) or composer.changedInstance(dialogState) or composer.changed(podcast) or composer.changedInstance(context)
                    val next3 = composer.rememberedValue()
                    // The header gets the podcast, both handlers in the order they were built, and
                    // a full-width animated modifier.
                    LibraryScreens.TrackHeader(podcast, next2 as Function0<*>, (if (deletePodcastOnly || next3 === p_2.a) { ActionRunner(coroutineScope, dialogState, podcast, context, 7).also { composer.updateRememberedValue(it) } } else next3) as Function0<*>, LazyItemModifiers.animate(items, Sizing.fillWidth(ModifierCompanion.instance, 1.0f)), composer, 0)
                    composer.endReplaceGroup()
                } else composer.skipToGroupEnd()
            }
        }
    }
}
