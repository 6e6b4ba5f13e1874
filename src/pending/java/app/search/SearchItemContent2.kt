/*
 * Renders rows of two lazy lists through one Function4 chosen by mode. Mode 0 draws history rows
 * from ArtistEntity names with focus handling and click, mark and remove callbacks. Any other mode
 * draws song rows from SongItem with two cached actions and a selection or play indicator. The
 * private constructor stores every capture in untyped fields, and the two public constructors fix
 * mode to 0 or 1 while mapping their typed arguments onto those fields. Each branch of invoke
 * casts the fields back to what its constructor supplied, computes the same receiver and index
 * change mask, and caches callbacks in remembered slots read in a fixed order.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import app.actions.BrowseCategoryCard
import app.actions.SongClickAction
import app.callbacks.ItemCallback
import app.db.entities.ArtistEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.feedback.FeedbackHandler
import app.ui.ChipComponents
import app.ui.DialogState as MenuState
import app.menu.SongMenuAction
import app.navigation.Navigator
import app.paging.MediaMetadata
import app.player.PlaybackController
import app.state.SearchState
import app.ui.ClickModifiers
import app.ui.content.ComposableLambdas

/**
 * Field contents depend on mode, not on the field names. For example, in mode 1, modifier holds
 * MediaMetadata and onPick holds a FeedbackHandler.
 */
class SearchItemContent2 private constructor(
    val mode: Int,
    val items: List<*>,
    val showDelete: Boolean,
    val selectedKey: String?,
    val modifier: Any?,
    val onPick: Any?,
    val onDelete: Any?,
    val onEdit: Any?,
    val onSelect: Any?,
    val extras: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Mode 0 mapping: modifier is the highlight focus requester, onPick is the focus target, and
     * onDelete is the click callback. onEdit is the done callback, onSelect is the SearchState,
     * and extras is the remove callback.
     */
    constructor(
        items: List<*>,
        selectedKey: String?,
        modifier: FocusRequester,
        onPick: FocusRequester,
        onDelete: Function1<*, *>,
        onEdit: Function0<*>,
        onSelect: SearchState,
        extras: Function1<*, *>,
        showDelete: Boolean
    ) : this(0, items, showDelete, selectedKey, modifier, onPick, onDelete, onEdit, onSelect, extras)

    /**
     * Mode 1 mapping: modifier is the current MediaMetadata, which may be null, and onPick is the
     * feedback handler. onDelete is the menu state, extras is the navigator, onEdit is the
     * playback controller, and onSelect is a list handed to SongMenuAction.
     */
    constructor(
        items: List<*>,
        showDelete: Boolean,
        modifier: MediaMetadata?,
        onPick: FeedbackHandler,
        onDelete: MenuState,
        extras: Navigator,
        onEdit: PlaybackController,
        selectedKey: String?,
        onSelect: List<*>
    ) : this(1, items, showDelete, selectedKey, modifier, onPick, onDelete, onEdit, onSelect, extras)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only the constructors set mode, so only 0 and 1 occur, and every value other than 0
        // takes the song branch.
        when (mode) {
            0 -> {
                // Search history rows
                val receiver = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val localOnRemove = extras as Function1<*, *>
                val localState = onSelect as SearchState
                val localOnDone = onEdit as Function0<*>
                val localOnClick = onDelete as Function1<*, *>
                val localFocusTarget = onPick as FocusRequester
                var localChanged: Int
                // Fills the receiver and index bits exactly as in SuggestionItemContent, with 4/2
                // for the receiver and 32/16 for the index.
                if ((changed and 6) == 0) {
                    localChanged = (if (composer.changed(receiver)) 4 else 2) or changed
                } else {
                    localChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    localChanged = localChanged or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((localChanged and 0x93) != 146, localChanged and 1)) {
                    // The element at index must be an ArtistEntity, and its name serves as both
                    // the shown text and the key.
                    val details = items[index] as ArtistEntity
                    composer.startReplaceGroup(-1863018288)
                    val songKey = details.name

                    // The entry matching the selected key receives the focus requester
                    val historyKey = "history_$songKey"
                    // A null selectedKey matches no row, so no history row takes the highlight
                    // requester.
                    val isHighlight = selectedKey == historyKey
                    var showHighlight: Modifier = Modifier
                    if (isHighlight) {
                        showHighlight = showHighlight.focusRequester(modifier as FocusRequester)
                    }
                    val focusChanged = composer.changed(localFocusTarget)
                    var focusLambda = composer.rememberedValue()
                    if (focusChanged || focusLambda === Composer.Empty) {
                        focusLambda = FocusLambda(localFocusTarget, 0)
                        composer.updateRememberedValue(focusLambda)
                    }
                    val resultHighlight = with(receiver) {
                        showHighlight.focusProperties(focusLambda as FocusProperties.() -> Unit).animateItem()
                    }

                    // Boolean `or` does not short-circuit, so all three changed calls run on every
                    // composition and the sequence of slot accesses stays the same.
                    val clickChanged = composer.changed(localOnClick) or composer.changed(details) or
                            composer.changed(localOnDone)
                    var clickCallback = composer.rememberedValue()
                    if (clickChanged || clickCallback === Composer.Empty) {
                        clickCallback = ItemClickLambda(0, localOnClick, details, localOnDone)
                        composer.updateRememberedValue(clickCallback)
                    }
                    val clickResult = clickCallback as () -> Unit

                    // changedInstance compares the SearchState by identity, so a different
                    // instance rebuilds the mark callback even when its contents are equal.
                    val markChanged = composer.changedInstance(localState) or composer.changed(details)
                    var markCallback = composer.rememberedValue()
                    if (markChanged || markCallback === Composer.Empty) {
                        markCallback = ItemCallback(1, localState, details)
                        composer.updateRememberedValue(markCallback)
                    }
                    val markResult = markCallback as () -> Unit

                    val removeChanged = composer.changed(localOnRemove) or composer.changed(details)
                    var removeCallback = composer.rememberedValue()
                    if (removeChanged || removeCallback === Composer.Empty) {
                        // Built from the remove callback and the entity, so it is replaced
                        // whenever either one changes.
                        removeCallback = ItemCallback(2, localOnRemove, details)
                        composer.updateRememberedValue(removeCallback)
                    }
                    val removeResult = removeCallback as () -> Unit

                    // Passes false and the mark callback, where suggestion rows pass true and
                    // null.
                    SearchRows.searchRow(
                        resultHighlight,
                        songKey,
                        false,
                        clickResult,
                        markResult,
                        removeResult,
                        showDelete,
                        composer,
                        384,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Song rows
                val localPlayback = onEdit as PlaybackController
                val receiver = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val localFeedback = onPick as FeedbackHandler
                val localNavigator = extras as Navigator
                val localMenuState = onDelete as MenuState
                val localMetadata = modifier as MediaMetadata?
                var localChanged: Int
                if ((changed and 6) == 0) {
                    localChanged = (if (composer.changed(receiver)) 4 else 2) or changed
                } else {
                    localChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    localChanged = localChanged or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((localChanged and 0x93) != 146, localChanged and 1)) {
                    // The element at index must be a SongItem.
                    val item = items[index] as SongItem
                    composer.startReplaceGroup(473755938)
                    val songEntity = item.song
                    // The row displays a copy of the song built with fixed arguments. The
                    // callbacks still receive the original item, and songId is read from the
                    // original song.
                    val updatedSong = SongEntity.copyOf(
                        songEntity, null, 0, null, null, null, false, null, 0L, null, null,
                        null, null, false, null, false, true, 25165823
                    )
                    val songId = songEntity.id
                    val updatedItem = SongItem.copyOf(item, updatedSong)
                    // isSelected needs showDelete and a matching id, while showPlayButton needs
                    // only the id. For example, showDelete=false with equal ids gives
                    // isSelected=false and showPlayButton=true.
                    val isSelected = showDelete && localMetadata?.id == songId
                    val showPlayButton = localMetadata?.id == songId

                    // The feedback handler and navigator are compared by identity, while the menu
                    // state and item are compared with changed.
                    val clickChanged = composer.changedInstance(localFeedback) or composer.changed(localMenuState) or
                            composer.changed(item) or composer.changedInstance(localNavigator)
                    var clickSlot = composer.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = SongClickAction(localFeedback, localMenuState, item, localNavigator, 4)
                        composer.updateRememberedValue(clickSlot)
                    }
                    val onClickCallback = clickSlot as () -> Unit

                    val itemChanged = composer.changed(item)
                    // The index counts as changed when its dirty bits say so or the composer reports a new value
                    val longClickChanged = composer.changed(localMetadata) or itemChanged or
                            composer.changedInstance(localPlayback) or composer.changed(selectedKey) or
                            composer.changedInstance(onSelect as List<*>) or
                            ((((localChanged and 0x70) xor 0x30) > 32 && composer.changed(index)) ||
                                    (localChanged and 0x30) == 32)
                    var longClickSlot = composer.rememberedValue()
                    if (longClickChanged || longClickSlot === Composer.Empty) {
                        // Receives the same metadata as localMetadata, cast again from modifier,
                        // together with the item, the playback controller, selectedKey, the list
                        // and the index.
                        longClickSlot = SongMenuAction(
                            item,
                            modifier as MediaMetadata?,
                            localPlayback,
                            selectedKey,
                            onSelect as List<*>,
                            index
                        )
                        composer.updateRememberedValue(longClickSlot)
                    }
                    val callbackValue = longClickSlot as () -> Unit

                    // Shows the copied item and wraps both remembered actions into one clickable
                    // modifier. The trailing content is a BrowseCategoryCard built from the menu
                    // state, the item and the navigator, remembered through
                    // ComposableLambdas.rememberLambda.
                    ChipComponents.songListItem(
                        updatedItem,
                        ClickModifiers.itemClickable(Modifier, false, onClickCallback, callbackValue, 239),
                        null,
                        false,
                        true,
                        false,
                        null,
                        false,
                        showPlayButton,
                        isSelected,
                        false,
                        ComposableLambdas.rememberLambda(
                            1916610543,
                            BrowseCategoryCard(localMenuState, item, localNavigator, 18),
                            composer
                        ),
                        composer,
                        24576,
                        48,
                        1260
                    )
                    // Closes the group opened before reading the song, and must stay inside the
                    // same branch as startReplaceGroup.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
