/*
 * Renders one of two Compose bodies from one Function3 object: a clickable card with an icon and
 * two centred lines of text, or a header with the first song's thumbnail, a heading, the song
 * count, a duration and action buttons. The public constructor that was used sets kind, which
 * picks the branch and decides what the untyped captured and state fields hold. Both branches emit
 * layout nodes by hand through the composer, opening each with startReusableNode and closing it
 * with endNode in nesting order. The header keeps three click handlers in remembered slots and
 * rebuilds one only when a value it captures changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.P
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import actions.PlayerSongsAction
import callbacks.PlayerTitleAction
import com.talvito.ellavan.R
import components.ActionButtons
import components.iconButtonContent
import dimens.ThumbnailCornerRadius
import dimens.ThumbnailSize
import app.prefs.d8_2
import app.prefs.o8_2
import app.prefs.q8_2
import app.db.entities.SongItem
import p1.o_2
import utils.formatDuration
import app.cast.PlayerViewModel
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import x0.a
import x0.h
import x0.l
import x0.q
import x0.s_3
import e3.e
import e3.v

/**
 * Kind 0 keeps an onClick lambda in captured and a String in state, while kind 1 keeps a
 * PlayerViewModel in captured and a MutableState holding a song list in state. The constructor is
 * private, so only the two public constructors below set these pairs, and the casts in invoke
 * therefore match what was stored.
 */
class DownloadItemContent private constructor(
    val kind: Int,
    val title: String,
    val seconds: Int,
    val captured: Any,
    val state: Any
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 0 and reorders the arguments into the private (kind, title, seconds, captured,
     * state) order, so onClick goes to captured and playlistId goes to state.
     */
    constructor(onClick: () -> Unit, seconds: Int, title: String, playlistId: String) :
        this(0, title, seconds, onClick, playlistId)

    /**
     * Builds kind 1; in that branch title is never drawn and is only captured by the two
     * PlayerTitleAction handlers, while seconds is shown as a duration.
     */
    constructor(
        playerConnection: PlayerViewModel,
        title: String,
        songs: androidx.compose.runtime.MutableState<*>,
        seconds: Int
    ) : this(1, title, seconds, playerConnection, songs)

    /**
     * Neither branch reads scope; changedArg is the bitmask passed to shouldExecute, and the
     * result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Card body: icon, title and subtitle in a centred column
                val onClick = captured as () -> Unit
                val playlistId = state as String
                val composer = composerArg as androidx.compose.runtime.u_2
                val changed = changedArg as Int
                // Work runs unless changed masked with 0x11 equals exactly 16, and the low bit is
                // passed on as well: changed = 16 gives 16 and a false first argument, while
                // changed = 17 gives 17 and a true one.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = b0.d_2.B(v.n_2.m(cardStyle(b0.e2_2.c), false, null, onClick, 15), 10f, 16f)
                    val measurePolicy = b0.y_2.a(b0.j_2.e, p1.c_2.B, composer, 54)
                    // The key hash, the current locals and the materialized modifier are taken
                    // before the node starts and handed to the setters after it.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // A new node is built from factory only while inserting; on recomposition
                    // useNode reuses the existing node, so the setters below update it in place,
                    // and every node in this file repeats this pattern.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in one fixed order: measure policy, locals, key hash, the
                    // call that takes only the composer, then the modifier; the nested header
                    // nodes pass the two key-hash steps together to s.x0_2.p.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    // In this branch seconds is not a duration: it goes to o8_2.H unchanged, and
                    // the result becomes the first argument to x0.l2.a.
                    val painter = o8_2.H(seconds, composer, 0)
                    val companion = o_2.b
                    val iconModifier = b0.e2_2.l(companion, 48f)
                    val colorSchemeLocal = x0.w0_2.a
                    x0.l2.a(painter, null, iconModifier, (composer.consume(colorSchemeLocal) as ColorScheme).a, composer, 440, 0)
                    b0.d_2.g(composer, b0.e2_2.f(companion, 12f))
                    val typographyLocal = da_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).h
                    val titleWeight = e3.s_2.v
                    val titleColor = (composer.consume(colorSchemeLocal) as ColorScheme).q
                    val titleModifier = b0.e2_2.d(companion, 1.0f)
                    val titleAlign = l3.k(3)
                    // The title and the second line share the modifier expression, l3.k(3) and the
                    // 2, false, 1, 0 arguments; only the title gets titleWeight, and each line
                    // takes its own style and colour.
                    l9_2.b(
                        title, titleModifier, titleColor, null, 0L, titleWeight, null, 0L, titleAlign, 0L, 2, false, 1, 0,
                        null, titleStyle, composer, 1572912, 24960, 109496
                    )
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).l
                    val subtitleColor = (composer.consume(colorSchemeLocal) as ColorScheme).s_3
                    l9_2.b(
                        playlistId, b0.e2_2.d(companion, 1.0f), subtitleColor, null, 0L, null, null, 0L, l3.k(3), 0L, 2,
                        false, 1, 0, null, subtitleStyle, composer, 48, 24960, 109560
                    )
                    // Closes the only node kind 0 opens, so the icon, the b0.d_2.g call and both
                    // texts end up as its children.
                    composer.endNode()
                } else {
                    // When shouldExecute is false, nothing is emitted and the group keeps its
                    // previous output.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // List header: thumbnail, title, counts, duration and actions
                val playerConnection = captured as PlayerViewModel
                val songs = state as androidx.compose.runtime.MutableState<*>
                val composer = composerArg as androidx.compose.runtime.u_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // One spacing value feeds the column's arrangement, the b0.d_2.A call on its
                    // modifier and the row's arrangement at the next node, so changing it moves
                    // all three together.
                    val spacing = 12f
                    val spacedArrangement = b0.j_2.i(spacing)
                    val companion = o_2.b
                    val paddedModifier = b0.d_2.A(companion, spacing)
                    val startAlignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(spacedArrangement, startAlignment, composer, 6)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = p1.a_2.c(composer, paddedModifier)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = p2.g_2.e
                    androidx.compose.runtime.v_2.Q(setLocals, composer, columnLocals)
                    val setKeyHash = p2.g_2.g
                    androidx.compose.runtime.v_2.A(composer, columnHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    androidx.compose.runtime.v_2.M(applyKeyHash, composer)
                    val setModifier = p2.g_2.d
                    androidx.compose.runtime.v_2.Q(setModifier, composer, columnModifier)

                    val rowPolicy = b0.z1_2.a(b0.j_2.i(spacing), p1.c_2.y, composer, 54)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = p1.a_2.c(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocals)
                    s.x0_2.p(rowHash, composer, setKeyHash, composer, applyKeyHash)
                    androidx.compose.runtime.v_2.Q(setModifier, composer, rowModifier)

                    // Thumbnail box
                    val centerAlignment = p1.c_2.e
                    val sizedModifier = b0.e2_2.l(companion, ThumbnailSize)
                    val cornerRadius = ThumbnailCornerRadius
                    // The box and the image inside it are clipped through the same t1.g_2.c call
                    // with i0.e_2.b(cornerRadius), so both keep one radius; the box alone is also
                    // given ThumbnailSize.
                    val boxModifier = b0.e2_2.d(t1.g_2.c(sizedModifier, i0.e_2.b(cornerRadius)), 1.0f)
                    val boxPolicy = b0.q_2.d(centerAlignment, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, boxPolicy)
                    androidx.compose.runtime.v_2.Q(setLocals, composer, boxLocals)
                    s.x0_2.p(boxHash, composer, setKeyHash, composer, applyKeyHash)
                    androidx.compose.runtime.v_2.Q(setModifier, composer, boxMaterialized)
                    // songs.value must be a non-null list whose first item is a SongItem: a null
                    // value throws at !!, an empty list throws at index 0, and only that first
                    // song's thumbnailUrl is shown.
                    val songList = songs.value as List<*>?
                    ja.k.a(
                        (songList!![0] as SongItem).song.thumbnailUrl, null,
                        t1.g_2.c(b0.e2_2.d(companion, 1.0f), i0.e_2.b(cornerRadius)), null, composer, 48, 2040
                    )
                    // Closes only the thumbnail box; the row stays open, so the text column
                    // becomes its second child.
                    composer.endNode()

                    val textColumnPolicy = b0.y_2.a(b0.j_2.e, startAlignment, composer, 6)
                    val textColumnHash = composer.compoundKeyHash.hashCode()
                    val textColumnLocals = composer.currentCompositionLocalMap
                    val textColumnModifier = p1.a_2.c(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, textColumnPolicy)
                    androidx.compose.runtime.v_2.Q(setLocals, composer, textColumnLocals)
                    s.x0_2.p(textColumnHash, composer, setKeyHash, composer, applyKeyHash)
                    androidx.compose.runtime.v_2.Q(setModifier, composer, textColumnModifier)
                    val headerText = q8_2.Z(R.string.downloaded_videos, composer)
                    val headerWeight = e3.s_2.v
                    AutoResizeText(
                        headerText, FontSizeRange(d8_2.A(16), d8_2.A(22)), null, 0L, headerWeight, null, 0L, 0L, 2,
                        false, 2, null, composer, 196608, 3120, 22492
                    )
                    val size = (songs.value as List<*>?)!!.size
                    val formatArgs = arrayOf<Any?>((songs.value as List<*>?)!!.size)
                    // The list size is both the plural quantity and the only format argument: with
                    // 3 songs, R.plurals.n_video is passed 3 and arrayOf(3).
                    val countText = q8_2.P(R.plurals.n_video, size, formatArgs, composer)
                    val typographyLocal = da_2.a
                    val countStyle = (composer.consume(typographyLocal) as Typography).h
                    val countWeight = e3.s_2.e
                    l9_2.b(
                        countText, null, 0L, null, 0L, countWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                        countStyle, composer, 1572864, 0, 131006
                    )
                    // The Long literal makes seconds * 1000L a Long: 3725 becomes 3,725,000, and
                    // 3,000,000 becomes 3,000,000,000 instead of wrapping past Int.MAX_VALUE.
                    l9_2.b(
                        formatDuration(seconds * 1000L), null, 0L, null, 0L, countWeight, null, 0L, null, 0L, 0, false,
                        0, 0, null, (composer.consume(typographyLocal) as Typography).h, composer, 1572864, 0, 131006
                    )

                    // The button row is nested inside the still-open text column, below the count
                    // and duration texts.
                    val buttonRowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                    val buttonRowHash = composer.compoundKeyHash.hashCode()
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowModifier = p1.a_2.c(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, buttonRowPolicy)
                    androidx.compose.runtime.v_2.Q(setLocals, composer, buttonRowLocals)
                    s.x0_2.p(buttonRowHash, composer, setKeyHash, composer, applyKeyHash)
                    androidx.compose.runtime.v_2.Q(setModifier, composer, buttonRowModifier)
                    // Remembered click handlers are rebuilt only when their captures change
                    val menuChanged = composer.changedInstance(playerConnection) or composer.changed(songs)
                    var menuAction = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    // A new PlayerSongsAction is built when a capture changed or when the slot is
                    // identical to p_2.a; otherwise the stored instance is reused.
                    if (menuChanged || menuAction === empty) {
                        menuAction = PlayerSongsAction(playerConnection, songs, 5)
                        composer.updateRememberedValue(menuAction)
                    }
                    x0.g6_2.h(menuAction as () -> Unit, null, false, null, null, iconButtonContent, composer, 1572864, 62)
                    // These three calls close the button row, the text column and the row, in that
                    // order, which leaves only the outer column open.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()

                    val viewModelChanged = composer.changedInstance(playerConnection)
                    val currentTitle = this.title
                    // Each handler makes its own changed calls instead of reusing menuChanged or
                    // firstChanged, because every call has its own slot; the title joins
                    // playerConnection and songs as a capture here.
                    val firstChanged = viewModelChanged or composer.changed(currentTitle) or composer.changed(songs)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        // The two PlayerTitleAction instances take the same captures and differ
                        // only in the trailing 3 or 4.
                        firstAction = PlayerTitleAction(playerConnection, currentTitle, songs, 3)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as () -> Unit
                    val secondChanged = composer.changedInstance(playerConnection) or composer.changed(currentTitle) or composer.changed(songs)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = PlayerTitleAction(playerConnection, currentTitle, songs, 4)
                        composer.updateRememberedValue(secondAction)
                    }
                    // ActionButtons is emitted after the row has closed, so it sits in the outer
                    // column below the row, not beside the thumbnail.
                    ActionButtons(onFirst, secondAction as () -> Unit, null, composer, 0)
                    // Closes the outer column, which balances the five startReusableNode calls in
                    // this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
