/*
 * Lays out a player bottom sheet from a column scope, a composer handle and an int flag word. It
 * wraps a SheetPanelContent in a block, then branches on the configuration's orientation. One arm
 * is a row with a fixed-width SheetControls panel beside a weighted column showing the current
 * item. The other is a column with controls, item content and a spacer. Both arms set scrollState
 * to sheetVisible, which is passed to PlayerSheetLayout.layout with a background chosen by
 * isExpandable. A dialog follows when currentItemState holds a MediaItem, and an overlay follows
 * only while scrolling, dismissed and scroll-locked all hold.
 */
package app.player2
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.P
import androidx.compose.runtime.n0
import androidx.compose.runtime.c0
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.g0
import androidx.compose.runtime.k
import androidx.compose.runtime.q0
import androidx.compose.runtime.T

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.y2_2
import lowered.AndroidCompositionLocals_androidKt
import app.actions.ViewModelCallback
import app.cast.PlayerViewModel
import app.checks.Requirements
import app.compose.NodeHashes
import app.composeutil.ComposerGroups
import app.graphics.Colors
import app.input.ScrollLinking
import app.lambdas.ComposableBlocks
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnContentScope
import app.layout.ColumnLayout
import app.layout.ColumnScopeImpl
import app.layout.LayoutModifiers
import app.layout.RowLayout
import app.layout.SideLimitedInsets
import app.layout.SizeModifiers
import app.layout.SystemInsets
import app.layout.WeightElement
import app.media.MediaItem
import app.misc.ConstantAction
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import androidx.navigation.NavHostController
import app.node.NodeUpdaters
import app.sheet.ItemContent
import app.state.StateToggle
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.ui.BackgroundStyle
import app.ui.ExpandableState
import app.ui.FastScrollCallback
import app.ui.FastScrollConnection
import app.ui.FastScrollState
import app.ui.SheetController
import app.ui.SheetDialogs

/**
 * Holds every value the sheet needs as constructor fields, so an instance can be passed wherever a
 * (ColumnContentScope, u_2, Int) -> Unit function is expected. Many fields are never read by
 * invoke and are only forwarded into SheetPanelContent. sheetState supplies bottom padding and the
 * sheet layout state, sheetVisible supplies the scroll state, and onDismiss backs both the
 * scroll-dismiss callback and the dialog.
 */
class BottomSheetContent2(
    val sheetState: FastScrollState,
    val sheetVisible: FastScrollState,
    val sheetConfig: NavHostController,
    val isExpandable: Boolean,
    val peekHeight: Long,
    val maxHeight: Long,
    val scrimColor: Long,
    val contentColor: Long,
    val onDismiss: FastScrollState,
    val isDraggable: Boolean,
    val sheetScrollState: d1_2<*>,
    val sheetHolder: PlayerViewModel,
    val sheetWidth: y2_2,
    val isFullScreen: Boolean,
    val isModal: Boolean,
    val dragHandleState: j3<*>,
    val sheetScope: Long,
    val context: Context,
    val contentHolder: SheetController,
    val expandedState: ExpandableState,
    val offsetState: j3<*>,
    val hasBackground: BackgroundStyle,
    val isLoadingState: Boolean,
    val animationState: j3<*>,
    val visibilityState: y2_2,
    val shapeState: d1_2<*>,
    val elevationState: d1_2<*>,
    val titleState: d1_2<*>,
    val actionState: j3<*>,
    val iconState: j3<*>,
    val badgeState: j3<*>,
    val selectionState: j3<*>,
    val focusState: j3<*>,
    val hoverState: d1_2<*>,
    val pressedState: j3<*>,
    val draggedState: j3<*>,
    val dismissState: d1_2<*>,
    val toggleState: d1_2<*>,
    val currentItemState: d1_2<*>,
) : (ColumnContentScope, u_2, Int) -> Unit {
    /**
     * z is never read; both orientations use ColumnScopeImpl.instance as the column scope. num is
     * checked through bit 0 and through whether its 0x11 bits differ from 16; when m.S returns
     * false, only m.V runs and nothing else is emitted.
     */
    override fun invoke(
        z: ColumnContentScope,
        m: u_2,
        num: Int
    ) {
        // Passed as the last argument to every sheetContent.render call, so both orientations
        // render the item with the same flags.
        val contentFlags = 390
        val columnAlignment = Alignments.horizontalAlignment
        val boxAlignment = Alignments.contentAlignment
        // Limits the system-bar insets for the outer row in landscape and the outer column
        // otherwise; the landscape content column passes the literal 16 instead.
        val insetSides = LayoutModifiers.insetSides
        if (m.S(num and 1, (num and 0x11) != 16)) {
            // Built before the orientation branch so both arms render through the same block; it
            // is only rendered when currentItemState holds a non-null MediaItem.
            val sheetContent = ComposableBlocks.rememberBlock(
                -82938353,
                SheetPanelContent(
                    sheetHolder, maxHeight, sheetWidth, isFullScreen, isModal, dragHandleState, sheetScope,
                    scrimColor, context, contentHolder, sheetConfig, sheetVisible, expandedState, contentColor,
                    offsetState, hasBackground, isLoadingState, animationState, visibilityState, shapeState,
                    elevationState, titleState, actionState, iconState, badgeState, selectionState, focusState,
                    hoverState, pressedState, draggedState
                ),
                m
            )
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            // The same composition local is read again in the landscape arm to get screenWidthDp
            // for the panel width.
            val orientation = (m.j(configurationLocal) as Configuration)
                .orientation
            val baseModifier = BaseModifier.EMPTY
            val columnScope = ColumnScopeImpl.instance
            val empty = p_2.a
            // Declared without a value; each arm assigns sheetVisible, so it is always set before
            // PlayerSheetLayout.layout and the overlay check read it.
            val scrollState: FastScrollState
            if (orientation == 2) {
                // Landscape: controls and content side by side in a row.
                m.c0(-33322495)
                val rowInsets = SystemInsets.current(m).bars
                // The landscape row adds 48 to the sheet's bottom padding, so a bottomPadding of
                // 16 gives 64, while the other arm uses bottomPadding alone.
                val rowModifier = LayoutModifiers.padding(
                    LayoutModifiers.insetsPadding(SizeModifiers.fillMaxSize, SideLimitedInsets(rowInsets, insetSides)),
                    0.0f, 0.0f, 0.0f, sheetState.bottomPadding + 48, 7
                )
                val rowPolicy = RowLayout.policy(Arrangements.rowArrangement, Alignments.verticalAlignment, m, 0)
                val rowHash = m.T.hashCode()
                val rowLocals = m.l()
                // Every node in this method is emitted with the same steps: materialize the
                // modifier, call m.g0, call m.k(nodeFactory) or m.q0 depending on m.S, then apply
                // the measure policy, locals, hash and modifier through the NodeUpdaters setters.
                // Keep that order when adding a node.
                val rowMaterialized = ModifierMaterializer.materialize(m, rowModifier)
                val nodeFactory = NodeUpdaters.factory
                m.g0()
                if (m.S) {
                    m.k(nodeFactory)
                } else {
                    m.q0()
                }
                val setPolicy = NodeUpdaters.measurePolicySetter
                v_2.Q(setPolicy, m, rowPolicy)
                val setLocals = NodeUpdaters.localsSetter
                v_2.Q(setLocals, m, rowLocals)
                val setHash = NodeUpdaters.hashSetter
                v_2.A(m, rowHash, setHash)
                val updateHash = NodeUpdaters.hashUpdater
                v_2.M(updateHash, m)
                val setModifier = NodeUpdaters.modifierSetter
                v_2.Q(setModifier, m, rowMaterialized)
                // The guard and the clamp test the literal 1.0f, so the check never throws and
                // WeightElement receives 1.0 with fill set to true.
                if (!(1.0f > 0.0)) {
                    Requirements.illegalArgument("invalid weight; must be greater than zero")
                }
                val weightModifier = WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val boxPolicy = BoxLayout.policy(boxAlignment, false)
                val boxHash = m.T.hashCode()
                val boxLocals = m.l()
                val boxMaterialized = ModifierMaterializer.materialize(m, weightModifier)
                m.g0()
                if (m.S) {
                    m.k(nodeFactory)
                } else {
                    m.q0()
                }
                v_2.Q(setPolicy, m, boxPolicy)
                v_2.Q(setLocals, m, boxLocals)
                NodeHashes.applyHash(boxHash, m, setHash, m, updateHash)
                v_2.Q(setModifier, m, boxMaterialized)
                // The panel takes 40 percent of the screen width; a screenWidthDp of 800 gives
                // 320.0.
                val panelWidth = ((m.j(configurationLocal) as Configuration).screenWidthDp * 0.4).toFloat()
                // Built only when the value from m.P() is p_2.a, with no m.f check, so unlike
                // onToggle no change to a state object triggers a rebuild.
                var onHide = m.P()
                if (onHide === empty) {
                    onHide = StateToggle(elevationState, 19)
                    m.n0(onHide)
                }
                val panelModifier = SizeModifiers.width(baseModifier, panelWidth)
                val scrolling = sheetVisible.isScrolling()
                val dismissed = dismissState.value as Boolean
                val scrollLocked = sheetScrollState.value as Boolean
                // True only when dismissState is true and sheetScrollState is false; dismissed
                // true with a locked scroll gives false.
                val showControls = dismissed && !scrollLocked
                val scrollChanged = m.f(sheetScrollState)
                var onToggle = m.P()
                // Rebuilt when m.f reports a change to sheetScrollState or when the value read is
                // still p_2.a; the landscape arm tags it 20, the other arm 15.
                if (scrollChanged || onToggle === empty) {
                    onToggle = StateToggle(sheetScrollState, 20)
                    m.n0(onToggle)
                }
                val toggled = toggleState.value as Boolean
                val dismissedNow = dismissState.value as Boolean
                val holderChanged = m.h(sheetHolder)
                var onAction = m.P()
                if (holderChanged || onAction === empty) {
                    onAction = ViewModelCallback(sheetHolder, 1)
                    m.n0(onAction)
                }
                // Both arms pass the same argument list. They differ in the modifier (fixed width
                // here, a scroll connection otherwise) and in the StateToggle and
                // ViewModelCallback tags (19, 20 and 1 here; 14, 15 and 2 otherwise).
                SheetControls.content(
                    onHide as () -> Unit, panelModifier, scrolling, showControls, onToggle as () -> Unit,
                    toggled, dismissedNow, onAction as (Any?) -> Unit, m, 6
                )
                m.p(true)
                if (!(1.0f > 0.0)) {
                    Requirements.illegalArgument("invalid weight; must be greater than zero")
                }
                val columnModifier = WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    .then(SizeModifiers.fillHeight)
                val columnInsets = SystemInsets.current(m).bars
                val paddedColumn = LayoutModifiers.insetsPadding(columnModifier, SideLimitedInsets(columnInsets, 16))
                val columnPolicy = ColumnLayout.policy(Arrangements.columnArrangement, columnAlignment, m, 48)
                val columnHash = m.T.hashCode()
                val columnLocals = m.l()
                val columnMaterialized = ModifierMaterializer.materialize(m, paddedColumn)
                m.g0()
                if (m.S) {
                    m.k(nodeFactory)
                } else {
                    m.q0()
                }
                v_2.Q(setPolicy, m, columnPolicy)
                v_2.Q(setLocals, m, columnLocals)
                NodeHashes.applyHash(columnHash, m, setHash, m, updateHash)
                v_2.Q(setModifier, m, columnMaterialized)
                // A null item opens only the keyed group and renders nothing in the content
                // column.
                val item = currentItemState.value as MediaItem?
                if (item == null) {
                    m.c0(948035287)
                } else {
                    m.c0(948035288)
                    sheetContent.render(columnScope, item, m, contentFlags)
                }
                m.p(false)
                ComposerGroups.closeNodes(m, true, true, false)
                scrollState = sheetVisible
            } else {
                m.c0(-31453660)
                val columnInsets = SystemInsets.current(m).bars
                // No extra 48 is added here; the bottom padding is sheetState.bottomPadding
                // unchanged.
                val columnModifier = LayoutModifiers.padding(
                    LayoutModifiers.insetsPadding(baseModifier, SideLimitedInsets(columnInsets, insetSides)),
                    0.0f, 0.0f, 0.0f, sheetState.bottomPadding, 7
                )
                val columnPolicy = ColumnLayout.policy(Arrangements.columnArrangement, columnAlignment, m, 48)
                val columnHash = m.T.hashCode()
                val columnLocals = m.l()
                val columnMaterialized = ModifierMaterializer.materialize(m, columnModifier)
                val nodeFactory = NodeUpdaters.factory
                m.g0()
                if (m.S) {
                    m.k(nodeFactory)
                } else {
                    m.q0()
                }
                val setPolicy = NodeUpdaters.measurePolicySetter
                v_2.Q(setPolicy, m, columnPolicy)
                val setLocals = NodeUpdaters.localsSetter
                v_2.Q(setLocals, m, columnLocals)
                val setHash = NodeUpdaters.hashSetter
                v_2.A(m, columnHash, setHash)
                val updateHash = NodeUpdaters.hashUpdater
                v_2.M(updateHash, m)
                val setModifier = NodeUpdaters.modifierSetter
                v_2.Q(setModifier, m, columnMaterialized)
                // The box takes weight 1.0 with fill through the column scope, so the controls
                // take the column's remaining height above the item content and spacer.
                val boxModifier = columnScope.weight(baseModifier, 1.0f, true)
                val boxPolicy = BoxLayout.policy(boxAlignment, false)
                val boxHash = m.T.hashCode()
                val boxLocals = m.l()
                val boxMaterialized = ModifierMaterializer.materialize(m, boxModifier)
                m.g0()
                if (m.S) {
                    m.k(nodeFactory)
                } else {
                    m.q0()
                }
                v_2.Q(setPolicy, m, boxPolicy)
                v_2.Q(setLocals, m, boxLocals)
                NodeHashes.applyHash(boxHash, m, setHash, m, updateHash)
                v_2.Q(setModifier, m, boxMaterialized)
                var onHide = m.P()
                if (onHide === empty) {
                    onHide = StateToggle(elevationState, 14)
                    m.n0(onHide)
                }
                scrollState = sheetVisible
                // Only this arm links the controls panel to scrollState through
                // FastScrollConnection; the landscape panel gets a plain width modifier.
                val panelModifier = ScrollLinking.connect(baseModifier, FastScrollConnection(scrollState), null)
                val scrolling = scrollState.isScrolling()
                val dismissed = dismissState.value as Boolean
                val scrollLocked = sheetScrollState.value as Boolean
                val showControls = dismissed && !scrollLocked
                val scrollChanged = m.f(sheetScrollState)
                var onToggle = m.P()
                if (scrollChanged || onToggle === empty) {
                    onToggle = StateToggle(sheetScrollState, 15)
                    m.n0(onToggle)
                }
                val toggled = toggleState.value as Boolean
                val dismissedNow = dismissState.value as Boolean
                val holderChanged = m.h(sheetHolder)
                var onAction = m.P()
                if (holderChanged || onAction === empty) {
                    onAction = ViewModelCallback(sheetHolder, 2)
                    m.n0(onAction)
                }
                SheetControls.content(
                    onHide as () -> Unit, panelModifier, scrolling, showControls, onToggle as () -> Unit,
                    toggled, dismissedNow, onAction as (Any?) -> Unit, m, 6
                )
                m.p(true)
                val item = currentItemState.value as MediaItem?
                if (item == null) {
                    m.c0(1861193252)
                } else {
                    m.c0(1861193253)
                    sheetContent.render(columnScope, item, m, contentFlags)
                }
                m.p(false)
                // A 30-unit spacer sits below the item content in this arm only.
                LayoutModifiers.spacer(m, SizeModifiers.height(baseModifier, 30))
                m.p(true)
                m.p(false)
            }
            val background: Long
            // Expandable sheets use Colors.presetColor; others read background from the
            // ThemeColors in ThemeLocals.colors.
            if (isExpandable) {
                m.c0(-29872598)
                m.p(false)
                background = Colors.presetColor
            } else {
                m.c0(-29823029)
                background = (m.j(ThemeLocals.colors) as ThemeColors).background
                m.p(false)
            }
            // The same onDismiss object feeds the scroll-dismiss callback, ItemContent and the
            // dialog, so all three act on one FastScrollState.
            val dismissTarget = onDismiss
            val dismissChanged = m.f(dismissTarget)
            var onScrollDismiss = m.P()
            if (dismissChanged || onScrollDismiss === empty) {
                onScrollDismiss = FastScrollCallback(dismissTarget, 5)
                m.n0(onScrollDismiss)
            }
            // scrollState is the sheetVisible instance in both arms, so the layout and the later
            // isScrolling check read the same object.
            PlayerSheetLayout.layout(
                sheetState, scrollState, sheetConfig, null, background, peekHeight, maxHeight, scrimColor,
                contentColor, onScrollDismiss as () -> Unit, isDraggable, m, 0
            )
            // currentItemState is read again here, separately from the read inside the layout arm
            // above.
            val dialogItem = currentItemState.value as MediaItem?
            if (dialogItem == null) {
                m.c0(-29390363)
            } else {
                m.c0(-29390362)
                val title = SheetParts.dialogTitle
                var onConfirm = m.P()
                if (onConfirm === empty) {
                    // Built once with tag 25; no input change triggers a rebuild.
                    onConfirm = ConstantAction(25)
                    m.n0(onConfirm)
                }
                val icon = SheetParts.dialogIcon
                val body = ComposableBlocks.rememberBlock(
                    1690730907,
                    ItemContent(11, dismissTarget, dialogItem, sheetConfig),
                    m
                )
                SheetDialogs.dialog(dismissTarget, null, title, onConfirm as () -> Unit, icon, body, m, 224640, 2)
            }
            m.p(false)
            val scrolling = scrollState.isScrolling()
            val dismissed = dismissState.value as Boolean
            val scrollLocked = sheetScrollState.value as Boolean
            // showControls needs sheetScrollState false, while this check needs it true. The
            // overlay and visible controls therefore never come from the same state reading; the
            // overlay's StateToggle uses tag 18.
            if (scrolling && dismissed && scrollLocked) {
                m.c0(-28137435)
                val scrollChanged = m.f(sheetScrollState)
                var onRelease = m.P()
                if (scrollChanged || onRelease === empty) {
                    onRelease = StateToggle(sheetScrollState, 18)
                    m.n0(onRelease)
                }
                SheetParts.overlay(0, onRelease as () -> Unit, m)
            } else {
                m.c0(-95001707)
            }
            m.p(false)
        } else {
            m.V()
        }
    }
}
