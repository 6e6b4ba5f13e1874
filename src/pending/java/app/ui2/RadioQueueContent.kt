/*
 * Supplies the content for one index of a lazy list or grid, with the layout chosen by mode.
 * invoke casts its four untyped arguments and uses the changed flags to decide whether the item
 * can be skipped. Otherwise it reads items[index] and builds a long-click menu action and a click
 * action. It passes both in a clickable modifier to a Scaffold composable. Album items are marked
 * active when their id matches the album of the metadata in mediaMetadataState, and isPlayingState
 * supplies the playing flag. In every branch the menu action is remembered before the click
 * action, so the two remembered slots are read in a fixed order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.coroutines.CoroutineScope
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.functions.Action
import app.functions.LambdaContent
import app.lang.UnitValue
import app.layout.Padding
import app.layout.Sizes
import app.ui.library.LazyListLayoutFactory
import app.lazylist.LazyItemModifiers
import app.library.PlaylistContentLambda
import app.library.PlaylistNavigateAction
import app.library.PlaylistSelectAction
import app.models.AlbumItem
import app.coroutines.ClickableModifier
import androidx.navigation.NavHostController
import app.paging.MediaMetadata
import app.ui.DialogState
import app.ui.Scaffold
import app.ui.haptic.Haptics
import app.ui.library.ComposableLambdas
import app.ui.modifier.EmptyModifier

/**
 * Item content for lazy lists and grids.
 * Mode 0 shows album items in a row, mode 1 shows library entries as list rows,
 * any other mode shows library entries as grid cards.
 */
class RadioQueueContent : LambdaContent {
    /**
     * Selects the branch in invoke: 0 gives album item rows, 1 gives entry rows, and any other
     * value, including negatives, gives cards.
     */
    @JvmField val mode: Int
    /**
     * Indexed directly by the index argument. Elements must be AlbumItem when mode is 0 and
     * LibraryEntry otherwise, or the cast in invoke throws ClassCastException.
     */
    @JvmField val items: ArrayList<*>
    /**
     * Passed only into the menu actions, so a new instance rebuilds them on the next pass.
     */
    @JvmField val haptics: Haptics
    @JvmField val menuState: DialogState
    @JvmField val navController: NavHostController
    @JvmField val scope: CoroutineScope
    /**
     * Read on every non-skipped pass with getValue and cast to a nullable MediaMetadata. Only its
     * album id is used.
     */
    @JvmField val mediaMetadataState: j3
    /**
     * Cast to a non-null Boolean, so a null value here would throw.
     */
    @JvmField val isPlayingState: j3

    /**
     * Always sets mode to 0, so this constructor serves only the album item row layout.
     */
    constructor(
        items: ArrayList<*>,
        haptics: Haptics,
        menuState: DialogState,
        navController: NavHostController,
        scope: CoroutineScope,
        mediaMetadataState: j3,
        isPlayingState: j3
    ) {
        mode = 0
        this.items = items
        this.haptics = haptics
        this.menuState = menuState
        this.navController = navController
        this.scope = scope
        this.mediaMetadataState = mediaMetadataState
        this.isPlayingState = isPlayingState
    }

    /**
     * Differs from the first constructor by taking scope before navController and by accepting any
     * mode.
     */
    constructor(
        items: ArrayList<*>,
        haptics: Haptics,
        menuState: DialogState,
        scope: CoroutineScope,
        navController: NavHostController,
        mediaMetadataState: j3,
        isPlayingState: j3,
        mode: Int
    ) {
        this.mode = mode
        this.items = items
        this.haptics = haptics
        this.menuState = menuState
        this.scope = scope
        this.navController = navController
        this.mediaMetadataState = mediaMetadataState
        this.isPlayingState = isPlayingState
    }

    /**
     * Each branch returns UnitValue.INSTANCE. The receiver is a LazyItemModifiers in modes 0 and 1
     * and a LazyListLayoutFactory otherwise.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val itemScope = receiver as LazyItemModifiers
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // When the caller's flags say nothing about the receiver (bits in mask 6 are
                // zero), the receiver is compared directly: 4 marks it changed and 2 marks it the
                // same.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index gets the same treatment in mask 0x30, with 32 for changed and 16 for
                // same. Example: receiver same (2), index same (16) and bit 128 already set in
                // changed, with bit 1 clear, gives 146 under mask 0x93. The first argument of
                // shouldExecute is then false and the item may skip. Any other mix makes it true.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip recomposition when the inputs are unchanged
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The item is read only after the skip check, so a skipped pass never touches
                    // items.
                    val item = items[index] as AlbumItem
                    composer.startReplaceGroup(-839668554)
                    val metadata = mediaMetadataState.getValue() as MediaMetadata?
                    val playingAlbumId: String? = metadata?.album?.id
                    // With no metadata the playing id is null, so isActive is false unless item.id
                    // is also null.
                    val isActive = playingAlbumId == item.id
                    val isPlaying = isPlayingState.getValue() as Boolean
                    val modifier = Padding.padding(EmptyModifier.INSTANCE, 8, 0.0f, 2)
                    val haptics = this.haptics
                    val changedHaptics = composer.changedInstance(haptics)
                    val menuState = this.menuState
                    // Kotlin's or on Booleans evaluates every operand, so all three checks run on
                    // every pass rather than stopping at the first true one.
                    val invalid = changedHaptics or composer.changed(menuState) or composer.changedInstance(item)
                    val navController = this.navController
                    val invalidMenu = invalid or composer.changedInstance(navController)
                    // First remembered slot of this group: the long-click menu action.
                    var menuAction = composer.rememberedValue()
                    val empty = p_2.a
                    // Rebuilt when any captured input changed, or when the slot still holds the
                    // p_2.a value it has before anything was stored.
                    if (invalidMenu || menuAction === empty) {
                        val action = AlbumItemMenuAction(haptics, menuState, item, navController, 2)
                        composer.updateRememberedValue(action)
                        menuAction = action
                    }
                    val longClickAction = menuAction as Action
                    // Second remembered slot. The click action captures only navController and
                    // item, so only those two are checked.
                    val invalidClick = composer.changedInstance(navController) or composer.changedInstance(item)
                    var clickAction = composer.rememberedValue()
                    if (invalidClick || clickAction === empty) {
                        clickAction = AlbumItemNavigateAction(navController, item, 2)
                        composer.updateRememberedValue(clickAction)
                    }
                    Scaffold.AlbumItemRow(
                        item,
                        ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239),
                        scope, false, null, 0.0f, isActive, isPlaying,
                        false, null, false, false, false, composer, 100663296, 0, 7736
                    )
                    // Closes the group opened before the remembered reads, pairing with
                    // startReplaceGroup above.
                    composer.endReplaceGroup()
                } else {
                    // Reached when nothing relevant changed, and the previous output of this item
                    // is kept.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val itemScope = receiver as LazyItemModifiers
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip recomposition when the inputs are unchanged
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // A cast failure here throws for any element that is not a LibraryEntry.
                    val entry = items[index] as LibraryEntry
                    composer.startReplaceGroup(1596448914)
                    // AlbumDetails is tested before GlanceElement and Album and is drawn as a
                    // playlist. An entry that is none of the three opens and closes an empty group
                    // and draws nothing.
                    val isPlaylist = entry is AlbumDetails
                    val baseModifier = EmptyModifier.INSTANCE
                    val empty = p_2.a
                    val scope = this.scope
                    val haptics = this.haptics
                    var navController = this.navController
                    val menuState = this.menuState
                    if (isPlaylist) {
                        // Each entry kind gets its own group, so if an index changes kind, the
                        // remembered actions of the old kind are not reused.
                        composer.startReplaceGroup(1596361431)
                        val playlist = entry as AlbumDetails
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        // scope is checked because PlaylistSelectAction captures it. navController
                        // is not checked because the menu action does not capture it.
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(scope)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            val action = PlaylistSelectAction(haptics, menuState, playlist, scope, 0)
                            composer.updateRememberedValue(action)
                            menuAction = action
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            // The row branch passes 0 here and 1 to PlaylistSelectAction's last
                            // argument's sibling. The grid branch passes 1 to both constructors.
                            clickAction = PlaylistNavigateAction(0, playlist, navController)
                            composer.updateRememberedValue(clickAction)
                        }
                        // withAnimationSpecs wraps the clickable modifier with the item scope. The
                        // trailing content is a lambda remembered through
                        // rememberComposableLambda, holding menuState, the playlist and scope.
                        Scaffold.PlaylistRow(
                            playlist,
                            LazyItemModifiers.withAnimationSpecs(
                                itemScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            false, null,
                            ComposableLambdas.rememberComposableLambda(
                                -699067322, PlaylistContentLambda(menuState, playlist, scope), composer
                            ),
                            composer, 24576, 12
                        )
                        composer.endReplaceGroup()
                    } else if (entry is GlanceElement) {
                        composer.startReplaceGroup(1598547551)
                        // A GlanceElement is treated as a song and gets a song menu action and a
                        // song click action.
                        val song = entry
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(scope)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            val action = SongMenuAction(haptics, menuState, song, scope, 2)
                            composer.updateRememberedValue(action)
                            menuAction = action
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            clickAction = SongClickAction(navController, song, 2)
                            composer.updateRememberedValue(clickAction)
                        }
                        Scaffold.SongRow(
                            song,
                            LazyItemModifiers.withAnimationSpecs(
                                itemScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            null,
                            ComposableLambdas.rememberComposableLambda(
                                -1675064823, SongTrailingContent(menuState, song, scope), composer
                            ),
                            composer, 3072, 4
                        )
                        composer.endReplaceGroup()
                    } else if (entry is Album) {
                        // An Album is compared by its entity id, not by a top-level id.
                        composer.startReplaceGroup(1600729083)
                        val album = entry
                        val albumId: String? = album.entity.id
                        val metadata = mediaMetadataState.getValue() as MediaMetadata?
                        val playingAlbumId: String? = metadata?.album?.id
                        // The comparison is between nullable strings, so two null ids count as
                        // active.
                        val isActive = albumId == playingAlbumId
                        val isPlaying = isPlayingState.getValue() as Boolean
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        // The album menu captures navController instead of scope, so navController
                        // is checked here.
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(navController)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            menuAction = AlbumMenuAction(haptics, menuState, album, navController, 3)
                            composer.updateRememberedValue(menuAction)
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            clickAction = AlbumNavigateAction(navController, album, 3)
                            composer.updateRememberedValue(clickAction)
                        }
                        // The album row also receives isActive, isPlaying and a trailing lambda
                        // that captures menuState, the album and navController.
                        Scaffold.AlbumRow(
                            album,
                            LazyItemModifiers.withAnimationSpecs(
                                itemScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            false, null, isActive, isPlaying,
                            ComposableLambdas.rememberComposableLambda(
                                -720405741, AlbumTrailingContent(menuState, album, navController), composer
                            ),
                            composer, 1572864, 12
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the group structure the same when an entry is none
                        // of the handled kinds.
                        composer.startReplaceGroup(1602962726)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer group opened right after reading the entry. It runs after
                    // whichever kind-specific group closed.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Grid variant: the receiver is a LazyListLayoutFactory, and its
                // createLayoutModifier wraps the clickable modifier in place of
                // withAnimationSpecs.
                val gridScope = receiver as LazyListLayoutFactory
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(gridScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skip recomposition when the inputs are unchanged
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The same three entry kinds are handled as in mode 1, but each is drawn as a
                    // card.
                    val entry = items[index] as LibraryEntry
                    composer.startReplaceGroup(-2046045557)
                    val isPlaylist = entry is AlbumDetails
                    val baseModifier = EmptyModifier.INSTANCE
                    val scope = this.scope
                    val empty = p_2.a
                    val menuState = this.menuState
                    val haptics = this.haptics
                    var navController = this.navController
                    if (isPlaylist) {
                        composer.startReplaceGroup(-2046089919)
                        val playlist = entry as AlbumDetails
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(scope)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            // Same inputs and order as the row variant. Only the last constructor
                            // argument differs, 1 here instead of 0.
                            val action = PlaylistSelectAction(haptics, menuState, playlist, scope, 1)
                            composer.updateRememberedValue(action)
                            menuAction = action
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            clickAction = PlaylistNavigateAction(1, playlist, navController)
                            composer.updateRememberedValue(clickAction)
                        }
                        Scaffold.PlaylistCard(
                            playlist,
                            LazyListLayoutFactory.createLayoutModifier(
                                gridScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            false, null, true, composer, 24576, 12
                        )
                        composer.endReplaceGroup()
                    } else if (entry is GlanceElement) {
                        composer.startReplaceGroup(-2044626099)
                        val song = entry
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(scope)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            // The song actions get 3 here where the row variant passes 2. No
                            // trailing lambda is remembered for cards.
                            val action = SongMenuAction(haptics, menuState, song, scope, 3)
                            composer.updateRememberedValue(action)
                            menuAction = action
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            clickAction = SongClickAction(navController, song, 3)
                            composer.updateRememberedValue(clickAction)
                        }
                        Scaffold.SongCard(
                            song,
                            LazyListLayoutFactory.createLayoutModifier(
                                gridScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            null, true, composer, 3072, 4
                        )
                        composer.endReplaceGroup()
                    } else if (entry is Album) {
                        composer.startReplaceGroup(-2043168448)
                        val album = entry
                        val albumId: String? = album.entity.id
                        val metadata = mediaMetadataState.getValue() as MediaMetadata?
                        val playingAlbumId: String? = metadata?.album?.id
                        // A null metadata or a null album id gives a null playing id, matching
                        // only an album whose entity id is null.
                        val isActive = albumId == playingAlbumId
                        val isPlaying = isPlayingState.getValue() as Boolean
                        val modifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        val invalid = composer.changedInstance(haptics) or composer.changed(menuState) or composer.changed(entry) or composer.changedInstance(navController)
                        var menuAction = composer.rememberedValue()
                        if (invalid || menuAction === empty) {
                            // The album actions get 4 here, where the row variant passes 3.
                            menuAction = AlbumMenuAction(haptics, menuState, album, navController, 4)
                            composer.updateRememberedValue(menuAction)
                        }
                        val longClickAction = menuAction as Action
                        val changedNavController = composer.changedInstance(navController)
                        val invalidClick = composer.changed(entry) or changedNavController
                        var clickAction = composer.rememberedValue()
                        if (invalidClick || clickAction === empty) {
                            clickAction = AlbumNavigateAction(navController, album, 4)
                            composer.updateRememberedValue(clickAction)
                        }
                        // Unlike AlbumRow, AlbumCard receives this.scope directly instead of a
                        // remembered trailing lambda.
                        Scaffold.AlbumCard(
                            album,
                            LazyListLayoutFactory.createLayoutModifier(
                                gridScope,
                                ClickableModifier.clickable(modifier, false, longClickAction, clickAction as Action, 239)
                            ),
                            this.scope, null, isActive, isPlaying, true, composer, 1572864, 8
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2041568104)
                        composer.endReplaceGroup()
                    }
                    // Pairs with the outer startReplaceGroup for the grid item.
                    composer.endReplaceGroup()
                } else {
                    // Skips the whole grid item when the receiver and index flags allow it.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
