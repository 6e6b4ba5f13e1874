/*
 * Dispatches one two-argument function object to one of twenty-six behaviours chosen by an integer
 * kind, so a single class can stand for many Compose content lambdas and one scroll callback. Each
 * constructor stores three captured values, reordering its arguments into first, second and third.
 * invoke then casts those values to the types the chosen branch needs. Most branches forward them,
 * with the composer, to a screen, menu or dialog function. Branches 5, 11, 21 and 22 emit UI
 * inline through the composer's group, remembered-value and node calls, and branch 19 adjusts a
 * scroll offset. If a cast does not match the kind, invoke throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.actions
import f3.a
import f3.b
import androidx.compose.runtime.P
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.artist.PlayerState
import app.callbacks.CallbackLambda
import app.cast.PlayerViewModel
import app.db.entities.AlbumInfo
import app.db.entities.PodcastItem
import app.db.entities.SongItem
import app.details.TitledHeader
import app.details.ToggleModeScreen
import app.dialogs.showSongPickerDialog
import app.icons.ComposableIcons
import app.onboarding.ActionButtons
import app.onboarding.Content
import app.picker.SongPickerItem
import app.playback.ui.ToggleState
import app.prefs.ContentMode
import app.prefs.GenreDetailViewModel
import app.prefs.GenreViewModel
import app.prefs.HomeViewModel3
import app.prefs.LibraryViewModel3
import app.prefs.LoadedState
import app.prefs.PageViewModel
import app.prefs.ReportContentViewModel
import app.prefs.SeeAllRoutes
import app.prefs.SettingsViewModel
import app.prefs.SyncViewModel2
import app.prefs.ThemeViewModel
import app.prefs.ToggleMode
import app.sync.SyncContent
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.SectionTitle
import app.ui.resolveWidth
import app.ui.showArtistContent
import app.ui2.ContentScreens
import app.ui2.HomeContent
import app.ui2.HomeScreen
import app.ui2.PlayerStateRow
import app.ui2.SettingsContent
import app.ui2.TabContent
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import z.c

/**
 * Composable callbacks grouped in one class: [kind] selects the screen, dialog or scroll step
 * that receives the captured [first], [second] and [third] values.
 */
class ComposeSwitchLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * The first parameter is the composer for every kind except 19, where it carries a Float.
     * integer is the changed-flags value and is read only by the inline branches 5, 11, 21 and 22.
     */
    override fun invoke(composer: Any?, integer: Any?): Any? {
    // Compared by identity with rememberedValue(). A match means nothing has been stored in that
    // slot yet, so a new value is created and saved.
    val empty = p_2.a
    // Kinds outside 0 to 24 reach the last branch, which shows ActionButtons. The forwarding
    // branches do not keep the field order; for example, kind 4 passes second before first.
    when (kind) {
        0 -> { MenuDialogs.showPodcastMenu(first as PodcastItem, second as k8.y_2, third as () -> Unit, composer as u_2, v_2.U(1)) }
        1 -> { MenuDialogs.showMenuWithHeader(first as String, second as String, third as List<*>, composer as u_2, v_2.U(1)) }
        2 -> { MenuDialogs.showReportDialog(first as Map<*, *>, third as () -> Unit, second as ReportContentViewModel, composer as u_2, v_2.U(49)) }
        3 -> { (first as SongPickerItem).showSongPickerDialog(second as PlayerViewModel, third as () -> Unit, composer as u_2, v_2.U(1)) }
        4 -> { ContentScreens.showPodcastScreen(second as k8.y_2, first as TopAppBarScrollBehavior, third as ContentMode, composer as u_2, v_2.U(1)) }
        5 -> {
            val list = first as SnapshotStateList<ToggleState<*>>
            val selecting = second as d1_2<*>
            val albumState = third as d1_2<*>
            val composerImpl = composer as u_2
            val changed = integer as Int
            // The body runs only when shouldExecute agrees. With changed = 2, (2 and 3) != 2 is
            // false and the body may be skipped, while changed = 0 or 3 passes true. The else
            // branch must then call skipToGroupEnd to keep the composer's groups in step.
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (selecting.value as Boolean) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between the selection count and the album title replaces the old content
                    // instead of reusing it.
                    composerImpl.startReplaceGroup(720315268)
                    // With 3 of 10 items selected, selected is 3, and it is passed both as the
                    // plural quantity and as the format argument.
                    val selected = list.count { it.isSelected() }
                    SectionTitle(0, 0, 6, composerImpl, je.q8_2.P(R.plurals.n_song, selected, arrayOf<Any>(selected), composerImpl), null)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(720524115)
                    val value = albumState.value as AlbumInfo?
                    var title: String? = null
                    // When no album is loaded the title stays null, and it is shown below as an
                    // empty string.
                    if (value != null) {
                        title = value.album.title
                    }
                    SectionTitle(0, 0, 6, composerImpl, title ?: "", null)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
        6 -> { ContentScreens.showHomeContent(second as k8.y_2, first as TopAppBarScrollBehavior, third as GenreViewModel, composer as u_2, v_2.U(1)) }
        7 -> { ContentScreens.showRefreshableContent(second as k8.y_2, first as TopAppBarScrollBehavior, third as ThemeViewModel, composer as u_2, v_2.U(1)) }
        8 -> { ContentScreens.showPlayableList(first as List<*>, second as (Any?) -> Unit, third as p1.r_2, composer as u_2, v_2.U(1)) }
        9 -> { ContentScreens.showEpisodeItem(first as SongItem, third as () -> Unit, second as p1.r_2, composer as u_2, v_2.U(385)) }
        10 -> { TabContent(second as k8.y_2, first as TopAppBarScrollBehavior, third as SeeAllRoutes, composer as u_2, v_2.U(1)) }
        11 -> {
            val state = first as LoadedState<*>
            val list = second as List<*>
            val viewModel = third as GenreDetailViewModel
            val composerImpl = composer as u_2
            val changed = integer as Int
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Shows state.data together with the list, with the card width taken from the view
                // model's maxCardWidth through resolveWidth. Unlike the other inline branches,
                // this one opens no replace group.
                showArtistContent(state.data, list, resolveWidth(viewModel.maxCardWidth), null, null, composerImpl, 0, 24)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
        12 -> { ContentScreens.showPodcastSection(second as k8.y_2, first as TopAppBarScrollBehavior, third as GenreDetailViewModel, composer as u_2, v_2.U(1)) }
        13 -> { SettingsContent(second as k8.y_2, first as TopAppBarScrollBehavior, third as SettingsViewModel, composer as u_2, v_2.U(1)) }
        14 -> { PlayerStateRow(first as PlayerState, third as () -> Unit, second as p1.r_2, composer as u_2, v_2.U(1)) }
        15 -> { HomeScreen(second as k8.y_2, first as TopAppBarScrollBehavior, third as LibraryViewModel3, composer as u_2, v_2.U(1)) }
        16 -> { HomeContent(second as k8.y_2, first as TopAppBarScrollBehavior, third as HomeViewModel3, composer as u_2, v_2.U(1)) }
        17 -> { ToggleModeScreen(second as k8.y_2, third as () -> Unit, first as ToggleMode, composer as u_2, v_2.U(1)) }
        18 -> { TitledHeader(first as String, second as String, third as p1.r_2, composer as u_2, v_2.U(1)) }
        19 -> {
            // Scrolls by the change since the previous offset and adds the distance actually scrolled.
            val consumed = first as kotlin.jvm.internal.v_2
            val scrollLogic = second as x.p3_2
            val scrollScope = third as x.n3_2
            val offset = composer as Float
            // With consumed.a at 30 and an incoming offset of 100, the difference of 70 goes
            // through scrollLogic.d and then h before being handed to the scroll scope.
            val delta = scrollLogic.h(scrollLogic.d(offset - consumed.a))
            val logic = scrollScope.a
            // The scope can return less than it was asked to scroll. Only that returned amount is
            // added, so the next call measures its difference from what really moved.
            val scrolled = scrollLogic.d(scrollLogic.g(logic.c(logic.k, delta, 1)))
            consumed.a += scrolled
        }
        20 -> { x0.m_2.b(first as j1.g_2, second as p1.r_2, third as j1.g_2, composer as u_2, v_2.U(391)) }
        21 -> {
            val titleRes = first as Int?
            val activity = second as MainActivity
            val scope = third as kotlinx.coroutines.CoroutineScope
            val composerImpl = composer as u_2
            val changed = integer as Int
            if (composerImpl.shouldExecute((changed and 3) != 2, 1 and changed)) {
                // Two remembered values are created on the first composition only, one from 0 and
                // one from 0L. Later recompositions get the same objects back, and both are passed
                // to the click action built below.
                var rememberedInt = composerImpl.rememberedValue()
                if (rememberedInt === empty) {
                    rememberedInt = v_2.H(0)
                    composerImpl.updateRememberedValue(rememberedInt)
                }
                val intState = rememberedInt as d1_2<*>
                var rememberedLong = composerImpl.rememberedValue()
                if (rememberedLong === empty) {
                    rememberedLong = v_2.H(0L)
                    composerImpl.updateRememberedValue(rememberedLong)
                }
                val longState = rememberedLong as d1_2<*>
                var title: String? = null
                // The keys for the null and non-null branches differ by one, so the composer can
                // tell which path ran. A null titleRes leaves the text empty.
                if (titleRes == null) {
                    composerImpl.startReplaceGroup(-1884686231)
                } else {
                    composerImpl.startReplaceGroup(-1884686230)
                    title = je.q8_2.Z(titleRes, composerImpl)
                }
                composerImpl.endReplaceGroup()
                val text = title ?: ""
                var modifier: p1.r_2 = p1.o_2.b
                // The modifier stays plain unless titleRes equals R.string.home.
                if (titleRes == null || titleRes != R.string.home) {
                    composerImpl.startReplaceGroup(-1883134804)
                    composerImpl.endReplaceGroup()
                } else {
                    // Only the home title is clickable.
                    composerImpl.startReplaceGroup(-1884509096)
                    val rememberedSource = composerImpl.rememberedValue()
                    // When the slot is still empty, the value comes from s.x0_2.m(composerImpl);
                    // either way it is passed to the click modifier below.
                    val interactionSource = (if (rememberedSource === empty) s.x0_2.m(composerImpl) else rememberedSource) as z.l_2
                    // The click action is rebuilt on first composition, or whenever the activity
                    // or scope instance differs from the last one seen. Otherwise the stored
                    // StateActionLambda with kind 14 is reused.
                    val instancesChanged = composerImpl.changedInstance(activity) or composerImpl.changedInstance(scope)
                    var onClick = composerImpl.rememberedValue()
                    if (instancesChanged || onClick === empty) {
                        val action = StateActionLambda(activity, intState, longState, scope, 14)
                        composerImpl.updateRememberedValue(action)
                        onClick = action
                    }
                    modifier = v.n_2.l(modifier, interactionSource, null, false, null, null, onClick as () -> Unit, 28)
                    composerImpl.endReplaceGroup()
                }
                // Both paths end with the same SectionTitle call, with the modifier either
                // clickable or plain.
                SectionTitle(0, 0, 4, composerImpl, text, modifier)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
        22 -> {
            val textValue = first as f3.v_2
            val onAction = second as (Any?) -> Unit
            val visible = third as d1_2<*>
            val composerImpl = composer as u_2
            val changed = integer as Int
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                val verticalAlignment = p1.c_2.y
                // The row policy, compound key hash, composition locals and modifier are all read
                // before the node starts, because they are applied to it right after.
                val rowPolicy = b0.z1_2.a(b0.j_2.a, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val rowModifier = p1.a_2.c(composerImpl, p1.o_2.b)
                val factory = p2.g_2.b
                // A new node is built with factory only while the composer is inserting. On
                // recomposition the existing node is reused instead.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.useNode()
                }
                // The values gathered above are handed to the node through these v_2 calls before
                // any child is emitted.
                v_2.Q(p2.g_2.f, composerImpl, rowPolicy)
                v_2.Q(p2.g_2.e, composerImpl, locals)
                v_2.A(composerImpl, keyHash, p2.g_2.g)
                v_2.M(p2.g_2.h, composerImpl)
                v_2.Q(p2.g_2.d, composerImpl, rowModifier)
                if (visible.value as Boolean) {
                    composerImpl.startReplaceGroup(1875802542)
                    // The button is shown only while there is text.
                    if (textValue.a.b.length > 0) {
                        composerImpl.startReplaceGroup(1875880755)
                        // The clear callback is a CallbackLambda with kind 8 over onAction and
                        // false. It is rebuilt only when onAction changes, or when nothing has
                        // been remembered yet.
                        val actionChanged = composerImpl.changed(onAction)
                        var onClick = composerImpl.rememberedValue()
                        if (actionChanged || onClick === empty) {
                            onClick = CallbackLambda(8, onAction, false)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        x0.g6_2.h(onClick as () -> Unit, null, false, null, null, ComposableIcons.clearButton, composerImpl, 1572864, 62)
                    } else {
                        // An empty group keeps the start and end calls balanced when no button is
                        // drawn.
                        composerImpl.startReplaceGroup(1775685128)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1775685128)
                }
                composerImpl.endReplaceGroup()
                // endNode closes the node opened by startReusableNode, after the replace group has
                // been ended.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
        23 -> { SyncContent(third as () -> Unit, first as () -> Unit, second as SyncViewModel2, composer as u_2, v_2.U(1)) }
        24 -> { Content(second as k8.y_2, first as TopAppBarScrollBehavior, third as PageViewModel, composer as u_2, v_2.U(1)) }
        else -> { ActionButtons(third as () -> Unit, first as () -> Unit, second as p1.r_2, composer as u_2, v_2.U(1)) }
    }
    // Every branch returns Unit, including the scroll branch.
    return Unit
    }

    /**
     * The secondary constructors only reorder their arguments into kind, first, second and third,
     * and flags is not stored. This one takes third, then first, then second.
     */
    constructor(third: () -> Unit, first: () -> Unit, second: Any?, flags: Int, kind: Int) : this(kind, first, second, third)

    /**
     * Takes first, then second and third, with flags placed between first and second.
     */
    constructor(first: Any?, flags: Int, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Takes first, then third as a no-argument function, then second.
     */
    constructor(first: Any?, third: () -> Unit, second: Any?, flags: Int, kind: Int) : this(kind, first, second, third)

    /**
     * Fixes kind to 17, the branch that shows ToggleModeScreen.
     */
    constructor(second: k8.y_2, third: () -> Unit, first: ToggleMode, flags: Int) : this(17, first, second, third)

    /**
     * Suits the screen branches: its first argument is stored as second, and the scroll behaviour
     * that follows is stored as first.
     */
    constructor(second: k8.y_2, first: TopAppBarScrollBehavior, third: Any?, flags: Int, kind: Int) : this(kind, first, second, third)
}
