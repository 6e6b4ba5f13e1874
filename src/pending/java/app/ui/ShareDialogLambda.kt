/*
 * Builds several composable UI bodies from one function object: two share rows, a cancel and
 * confirm button pair, a horizontally snapping song grid, two song lists and a filterable item
 * list. ShareDialogLambda keeps up to eight captured values in untyped fields, and its kind field
 * picks the branch of invoke that reads them back. Each constructor writes the fields in a fixed
 * layout, and the matching branch casts them out of that same layout. Every branch takes the
 * composer and change flags as its second and third arguments, and the branches for kinds 2, 3 and
 * 4 also read a receiver scope from the first. Each branch either emits its content or calls
 * skipToGroupEnd, and it keeps callbacks and content lambdas in remembered slots that are rebuilt
 * only when one of their inputs reports a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.k

import android.content.Context
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k3_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.actions.ItemMenuController
import app.common.ItemsContent
import app.common.ShareClickAction
import app.common.StateContent
import app.composables.LambdaMemo
import app.coroutines.TaskScope
import app.dialogs.ConfirmAction
import app.feedback.Haptics
import app.gesture.Clickables
import app.grid.GridSnapLayout
import app.gridui.HorizontalGrid
import app.helpers.ComposerHelpers
import app.home.GridContent
import app.imaging.ImageLoaderHandle
import app.lambdas.LambdaSingletons
import app.lambdas.SongListContent
import app.layout.Arrangements
import app.layout.BoxConstraintsScope
import app.layout.FixedPaddingValues
import app.layout.InsetsCache
import app.layout.LayoutDefaults
import app.layout.LayoutHelpers
import app.layout.LimitedInsets
import app.layout.PaddingValues
import app.layout.RowMeasurePolicy
import app.layout.RowPolicies
import app.layout.Sizes
import app.layout.SystemInsets
import app.lazygrid.FixedCells
import app.lazygrid.GridState
import app.lazygrid.GridStates
import app.lazylist.ItemScope
import app.lists.LazyLists
import app.material.Buttons
import app.material.ColorScheme
import app.material.ColorSchemeLocal
import app.material.IconComposable
import app.material.TextComposable
import app.material.Typography
import app.material.TypographyLocal
import app.models.SongItem
import androidx.compose.ui.graphics.painter.Painter
import app.cast.PlayerViewModel as PlayerConnection
import app.resources.ActionTarget
import app.resources.PainterResources
import app.resources.StringResources
import app.snapping.GridFling
import app.snapping.SnapFling
import app.snapping.SnapLayoutInfo
import app.text.TextStyling
import app.theme.Dimens
import app.uicore.Alignments
import app.uicore.BaseModifier
import app.uicore.Modifier
import app.uicore.ModifierMaterializer
import app.uicore.VerticalAlignment
import app.uinode.NodeCallback
import app.uinode.NodeFactory
import app.uinode.NodeSetter
import app.uinode.NodeSetters
import app.units.DpMath
import app.viewmodels.LibraryModel
import com.talvito.ellavan.R
import java.util.WeakHashMap

/**
 * Lambda body shared by the share dialog, library and home content.
 * Dispatch is by [kind].
 */
class ShareDialogLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 gives the share rows, 1 the dialog buttons, 2 the snapping
     * grid, 3 the padded song list and 4 the counted song list. Any other value goes to the
     * filterable item list, including the 5 set by the second constructor.
     */
    @JvmField val kind: Int
    /**
     * This field and the seven after it are untyped slots whose meaning depends on kind. A value
     * must go into the slot that the matching branch casts it from, or that cast fails at run
     * time.
     */
    @JvmField val state: Any?
    @JvmField val host: Any?
    @JvmField val source: Any?
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val firstHolder: Any?
    @JvmField val secondHolder: Any?
    @JvmField val thirdHolder: Any?

    constructor(
        onDismiss: () -> Unit,
        context: Context,
        loadingState: d1_2,
        secondState: d1_2,
        thirdState: d1_2,
        selections: Map<*, *>,
        actionTarget: ActionTarget,
        scope: TaskScope,
    ) {
        // Kind 1 layout: the dismiss callback goes in state, the selections map in extra and the
        // three states in the holders, which is exactly where branch 1 reads them.
        kind = 1
        state = onDismiss
        host = context
        source = scope
        target = actionTarget
        extra = selections
        firstHolder = loadingState
        secondHolder = secondState
        thirdHolder = thirdState
    }

    /**
     * Builds the filterable item list. Kind 5 has no case of its own in invoke, so it falls
     * through to else, which reads filterState from firstHolder, scope from secondHolder and
     * itemsState from thirdHolder.
     */
    constructor(
        songsState: j3,
        secondState: j3,
        haptics: Haptics,
        screenState: ScreenState,
        imageLoader: ImageLoaderHandle,
        scope: TaskScope,
        filterState: d1_2,
        itemsState: j3,
    ) {
        kind = 5
        state = songsState
        source = secondState
        target = haptics
        extra = screenState
        host = imageLoader
        secondHolder = scope
        firstHolder = filterState
        thirdHolder = itemsState
    }

    /**
     * Stores every argument unchanged under a caller-chosen kind. It is the only constructor that
     * yields kinds 0, 3 or 4, so the caller must pass values in the slot order that each of those
     * branches casts.
     */
    constructor(
        state: j3,
        source: Any?,
        target: Any?,
        extra: Any?,
        host: Any?,
        firstHolder: Any?,
        secondHolder: Any?,
        thirdHolder: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.state = state
        this.source = source
        this.target = target
        this.extra = extra
        this.host = host
        this.firstHolder = firstHolder
        this.secondHolder = secondHolder
        this.thirdHolder = thirdHolder
    }

    /**
     * Kind 2 layout: the item scope goes in source, the menu controller in target and the player
     * connection in thirdHolder, matching what branch 2 reads.
     */
    constructor(
        itemScope: ItemScope,
        menuController: ItemMenuController,
        songsState: j3,
        selectedState: j3,
        haptics: Haptics,
        screenState: ScreenState,
        imageLoader: ImageLoaderHandle,
        playerConnection: PlayerConnection,
    ) {
        kind = 2
        source = itemScope
        target = menuController
        state = songsState
        extra = selectedState
        host = haptics
        firstHolder = screenState
        secondHolder = imageLoader
        thirdHolder = playerConnection
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every branch starts from this modifier and chains size, padding and item-scope modifiers
        // onto it.
        val modifier: BaseModifier = BaseModifier.instance
        // Remembered values are compared with this object by identity. A slot that still holds it
        // has never been filled, so the branch builds its callback or content and stores it.
        val empty: i_2 = p_2.a
        when (kind) {
            0 -> {
                val contentState = state as j3
                val title = source as String
                val subtitle = target as String
                val link = extra as String
                val context = host as Context
                val dialogState = firstHolder as d1_2
                val previewState = secondHolder as d1_2
                val previewDataState = thirdHolder as d1_2
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // With no receiver, only bits 0x11 of changed matter. A masked value of exactly 16
                // passes false as the first argument; any other value passes true, for example 0
                // on the first composition. The low bit is passed separately.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fullWidth: Modifier = Sizes.fillMaxWidth(modifier, 1.0f)
                    // The text-share callback is rebuilt when any of these five inputs reports a
                    // change. dialogState is captured but is not a key, so a new dialogState on
                    // its own keeps the earlier callback.
                    val textActionChanged = composer.changed(contentState) or composer.changed(title) or composer.changed(subtitle) or
                        composer.changed(link) or composer.changedInstance(context)
                    var textAction = composer.rememberedValue()
                    if (textActionChanged || textAction === empty) {
                        val action = ShareClickAction(context, title, subtitle, link, contentState, dialogState)
                        composer.updateRememberedValue(action)
                        textAction = action
                    }
                    // The clickable is chained onto the full-width modifier, so a tap anywhere
                    // across the row runs the remembered text action.
                    val clickableRow: Modifier = Clickables.clickable(fullWidth, false, null, textAction as () -> Unit, 15)
                    // The same 12 sets the row padding and the width of the spacer between icon
                    // and label, in both rows.
                    val spacing = 12f
                    val paddedRow: Modifier = LayoutHelpers.padding(clickableRow, 0.0f, spacing, 1)
                    val centerVertically: VerticalAlignment = Alignments.centerVertically
                    val arrangement: LayoutDefaults = Arrangements.start
                    // Both rows use start arrangement with vertically centred children, which
                    // places icon, spacer and label left to right on one centre line.
                    val measurePolicy: RowMeasurePolicy = RowPolicies.rowMeasurePolicy(arrangement, centerVertically, composer, 48)
                    // The key hash, current locals and materialized modifier are read before the
                    // node starts, and the setters below apply them to it.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, paddedRow)
                    val constructor: NodeFactory = NodeSetters.constructor
                    // Each startReusableNode is paired with an endNode after the children. While
                    // inserting, a new node comes from the constructor; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
                    // The setters apply the measure policy, composition locals, key hash, deferred
                    // callback and finally the materialized modifier to the node just created or
                    // reused.
                    v_2.Q(setMeasurePolicy, composer, measurePolicy)
                    val setLocals: NodeSetter = NodeSetters.setLocals
                    v_2.Q(setLocals, composer, locals)
                    val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                    v_2.A(composer, keyHash, setKeyHash)
                    val applyOnDeferred: NodeCallback = NodeSetters.applyOnDeferred
                    v_2.M(applyOnDeferred, composer)
                    val setModifier: NodeSetter = NodeSetters.setModifier
                    v_2.Q(setModifier, composer, materialized)
                    // Text-row children: a share icon tinted with the scheme's primary colour, a
                    // 12-wide spacer, then the share_as_text label in body style and onSurface
                    // colour.
                    val sharePainter: Painter = PainterResources.painterResource(R.drawable.share, composer, 0)
                    val colorLocal: k3_2 = ColorSchemeLocal.local
                    IconComposable.icon(sharePainter, null, null, (composer.consume(colorLocal) as ColorScheme).primary, composer, 56, 4)
                    LayoutHelpers.spacer(composer, Sizes.width(modifier, spacing))
                    val textLabel = StringResources.stringResource(R.string.share_as_text, composer)
                    val typographyLocal: k3_2 = TypographyLocal.local
                    val textStyle: TextStyling = (composer.consume(typographyLocal) as Typography).bodyStyle
                    TextComposable.text(
                        textLabel, null, (composer.consume(colorLocal) as ColorScheme).onSurface, null, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066,
                    )
                    // Closes the text row before the image row begins, so the two rows are emitted
                    // as siblings rather than nested.
                    composer.endNode()
                    val imageRowWidth: Modifier = Sizes.fillMaxWidth(modifier, 1.0f)
                    // The image callback is keyed only on title, subtitle and link. previewState,
                    // previewDataState and dialogState keep the instances captured when the
                    // callback was built.
                    val imageActionChanged = composer.changed(title) or composer.changed(subtitle) or composer.changed(link)
                    var imageAction = composer.rememberedValue()
                    if (imageActionChanged || imageAction === empty) {
                        imageAction = ShareClickAction(title, subtitle, link, previewState, previewDataState, dialogState, 4)
                        composer.updateRememberedValue(imageAction)
                    }
                    val imageRow: Modifier = LayoutHelpers.padding(
                        Clickables.clickable(imageRowWidth, false, null, imageAction as () -> Unit, 15), 0.0f, spacing, 1,
                    )
                    val imageMeasurePolicy: RowMeasurePolicy =
                        RowPolicies.rowMeasurePolicy(arrangement, centerVertically, composer, 48)
                    val imageKeyHash = composer.compoundKeyHash.hashCode()
                    val imageLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val imageMaterialized: Modifier = ModifierMaterializer.materialize(composer, imageRow)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(constructor)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, imageMeasurePolicy)
                    v_2.Q(setLocals, composer, imageLocals)
                    // Applies the key hash and the deferred callback through a single helper,
                    // where the text row used two separate calls.
                    ComposerHelpers.applyKeyHash(imageKeyHash, composer, setKeyHash, composer, applyOnDeferred)
                    v_2.Q(setModifier, composer, imageMaterialized)
                    // Same icon, spacer and label layout as the text row, but with the
                    // share_as_image label.
                    IconComposable.icon(
                        PainterResources.painterResource(R.drawable.share, composer, 0), null, null,
                        (composer.consume(colorLocal) as ColorScheme).primary, composer, 56, 4,
                    )
                    LayoutHelpers.spacer(composer, Sizes.width(modifier, spacing))
                    val imageLabel = StringResources.stringResource(R.string.share_as_image, composer)
                    val imageTextStyle: TextStyling = (composer.consume(typographyLocal) as Typography).bodyStyle
                    TextComposable.text(
                        imageLabel, null, (composer.consume(colorLocal) as ColorScheme).onSurface, null, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, imageTextStyle, composer, 0, 0, 131066,
                    )
                    composer.endNode()
                } else {
                    // When the gate returns false, the earlier output of this group is kept and
                    // neither row is emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Reads the slots written by the first constructor; the selections map comes from
                // extra further down.
                val onDismiss = state as () -> Unit
                val context = host as Context
                val scope = source as TaskScope
                val actionTarget = target as ActionTarget
                val loadingState = firstHolder as d1_2
                val secondState = secondHolder as d1_2
                val thirdState = thirdHolder as d1_2
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // Same 0x11 gate as kind 0, because this branch has no receiver either.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Cancel calls onDismiss directly. Like the confirm button below, it is
                    // enabled only while loadingState.value is false, so neither button can be
                    // pressed during loading.
                    Buttons.textButton(
                        onDismiss, null, !(loadingState.value as Boolean), null, null, null,
                        LambdaSingletons.cancelContent, composer, 805306368, 506,
                    )
                    // The confirm callback is rebuilt when the context, scope, action target or
                    // selections instance changes, or when onDismiss compares unequal.
                    val dependenciesChanged = composer.changedInstance(context) or composer.changedInstance(scope) or composer.changedInstance(actionTarget)
                    val selections = this.extra
                    val confirmChanged = dependenciesChanged or composer.changedInstance(selections) or composer.changed(onDismiss)
                    var confirmAction = composer.rememberedValue()
                    if (confirmChanged || confirmAction === empty) {
                        val action = ConfirmAction(
                            onDismiss, context, secondState, loadingState, thirdState, selections as Map<*, *>,
                            actionTarget, scope,
                        )
                        composer.updateRememberedValue(action)
                        confirmAction = action
                    }
                    // The confirm button's content is a StateContent built from loadingState and
                    // remembered under a fixed key, so every composition reuses the same instance.
                    Buttons.button(
                        confirmAction as () -> Unit, null, !(loadingState.value as Boolean), null, null, null, null, null,
                        LambdaMemo.remember(-1758912802, StateContent(loadingState, 12), composer),
                        composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val itemScope = source as ItemScope
                val menuController = target as ItemMenuController
                val songsState = state as j3
                val selectedState = extra as j3
                val haptics = host as Haptics
                val screenState = firstHolder as ScreenState
                val imageLoader = secondHolder as ImageLoaderHandle
                val playerConnection = thirdHolder as PlayerConnection
                // Kind 2 receives a constraints scope as its receiver. Its maxWidth drives both
                // the item width and the snap fraction.
                val constraints = receiver as BoxConstraintsScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                // When bits 6 carry no information about the receiver, the branch asks the
                // composer and sets 4 if constraints changed or 2 if not. For example, changed 0
                // with unchanged constraints becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(constraints)) 4 else 2)
                }
                // With a receiver the mask is 0x13 and the skip value is 18, meaning the receiver
                // is marked unchanged (2) plus bit 16. Only that value passes false as the first
                // argument.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val maxWidth = constraints.maxWidth()
                    // Worked example: a maxWidth of 600 gives 600 × 0.475 = 285, which is below
                    // 320, so fraction becomes 0.9 and itemWidth is 540. A maxWidth of 800 gives
                    // 380, so fraction stays 0.475 and itemWidth is 380.
                    var fraction = 0.475f
                    // Narrow screens show almost a full-width column per page
                    if (DpMath.compare(maxWidth * 0.475f, 320f) < 0) {
                        fraction = 0.9f
                    }
                    val itemWidth = constraints.maxWidth() * fraction
                    // The grid state is remembered by the composer, so the same instance normally
                    // survives recomposition and keeps the snap layout from being rebuilt.
                    val gridState: GridState = GridStates.rememberGridState(composer)
                    val gridStateChanged = composer.changed(gridState) or composer.changed(fraction)
                    var snapLayout = composer.rememberedValue()
                    // The snap layout is rebuilt when the gridState instance or the fraction changes.
                    // It is given the same fraction that sizes the items.
                    if (gridStateChanged || snapLayout === empty) {
                        val position = GridSnapPosition(3, fraction)
                        val layout = GridSnapLayout(gridState, position, 0)
                        composer.updateRememberedValue(layout)
                        snapLayout = layout
                    }
                    // The remembered snap layout feeds the fling, so snapping follows the same
                    // layout that was built for the current fraction.
                    val layoutInfo = snapLayout as SnapLayoutInfo
                    // The grid gets four fixed cells, and the modifier below makes it
                    // Dimens.itemHeight × 4 tall across the full width.
                    val cells = FixedCells(4)
                    val fling: GridFling = SnapFling.rememberFling(layoutInfo, composer)
                    val insetsHolders: WeakHashMap<*, *> = InsetsCache.holders
                    val systemBars: SystemInsets = LayoutDefaults.insetsHolder(composer).systemBars
                    val sides = LayoutHelpers.defaultSides
                    // Content padding comes from the system-bar insets wrapped in LimitedInsets
                    // with 15, converted to padding values inside this composition.
                    val contentPadding: PaddingValues = LayoutHelpers.asPaddingValues(LimitedInsets(systemBars, 15), composer)
                    val gridModifier: Modifier = ItemScope.itemModifier(
                        itemScope, Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), Dimens.itemHeight * 4),
                    )
                    // The grid content captures eight inputs and is rebuilt when any of them
                    // reports a change. itemWidth is compared by value, so a width change from
                    // resizing rebuilds the content.
                    val contentChanged = composer.changedInstance(menuController) or composer.changed(songsState) or composer.changed(selectedState) or
                        composer.changed(itemWidth) or composer.changedInstance(haptics) or composer.changed(screenState) or
                        composer.changedInstance(imageLoader) or composer.changedInstance(playerConnection)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        content = GridContent(
                            menuController, itemWidth, haptics, screenState, imageLoader, songsState, playerConnection,
                            selectedState,
                        )
                        composer.updateRememberedValue(content)
                    }
                    // The grid brings together the cells, sized item modifier, remembered grid
                    // state, inset padding, snapping fling and remembered content.
                    HorizontalGrid.grid(
                        cells, gridModifier, gridState, contentPadding, null, null, fling, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 880,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val songsState = state as j3
                val secondState = source as j3
                val thirdState = target as j3
                val haptics = extra as Haptics
                val screenState = host as ScreenState
                val imageLoader = firstHolder as ImageLoaderHandle
                val playerConnection = secondHolder as PlayerConnection
                val libraryModel = thirdHolder as LibraryModel
                // Kinds 3 and 4 run inside a lazy item scope passed as the receiver. That scope's
                // change state fills bits 6, just as the constraints do in kind 2.
                val itemScope = receiver as ItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The list is placed through the item scope's modifier and padded with
                    // paddingValues(2, 12).
                    val rowModifier: Modifier = ItemScope.itemModifier(itemScope, modifier)
                    val padding: FixedPaddingValues = LayoutHelpers.paddingValues(2, 12)
                    // The list content captures all eight inputs, including the library model, and
                    // is rebuilt when any of them reports a change.
                    val contentChanged = composer.changed(songsState) or composer.changed(secondState) or composer.changed(thirdState) or
                        composer.changedInstance(haptics) or composer.changed(screenState) or composer.changedInstance(imageLoader) or
                        composer.changedInstance(playerConnection) or composer.changedInstance(libraryModel)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        val listContent = SongListContent(
                            songsState, haptics, screenState, imageLoader, playerConnection, libraryModel, secondState,
                            thirdState,
                        )
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    LazyLists.list(
                        rowModifier, null, padding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 384, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val songsState = state as j3
                val secondState = source as j3
                val thirdState = target as j3
                val haptics = extra as Haptics
                val screenState = host as ScreenState
                val fourthState = firstHolder as j3
                val imageLoader = secondHolder as ImageLoaderHandle
                val playerConnection = thirdHolder as PlayerConnection
                val itemScope = receiver as ItemScope
                val composer = composerArg as u_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The header text is the list size, a space and the songs label; with three
                    // songs it reads "3 " followed by the label. songsState.value must be a List,
                    // or the cast fails.
                    SectionHeaders.sectionHeader(
                        (songsState.value as List<*>).size.toString() + " " +
                            StringResources.stringResource(R.string.songs, composer),
                        ItemScope.itemModifier(itemScope, modifier), null, composer, 0, 28,
                    )
                    val rowModifier: Modifier = ItemScope.itemModifier(itemScope, modifier)
                    // Unlike kind 3, this list gets no padding values and has fourthState among
                    // its rebuild keys.
                    val contentChanged = composer.changed(songsState) or composer.changed(secondState) or composer.changed(thirdState) or
                        composer.changedInstance(haptics) or composer.changed(screenState) or composer.changed(fourthState) or
                        composer.changedInstance(imageLoader) or composer.changedInstance(playerConnection)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        val listContent = SongListContent(
                            songsState, haptics, screenState, fourthState, imageLoader, secondState, playerConnection,
                            thirdState, 6,
                        )
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    LazyLists.list(
                        rowModifier, null, null, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Serves kind 5 and every kind without its own case, reading the slots in the
                // layout of the second constructor.
                val songsState = state as j3
                val secondState = source as j3
                val haptics = target as Haptics
                val screenState = extra as ScreenState
                val imageLoader = host as ImageLoaderHandle
                val scope = secondHolder as TaskScope
                val filterState: j3 = firstHolder as d1_2
                val itemsState = thirdHolder as j3
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // Same 0x11 gate as kinds 0 and 1, because this branch reads no receiver.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val items: List<*>
                    // When filterState.value is true, items whose song is excluded are dropped;
                    // five items with two excluded leave three. Otherwise the state's own list is
                    // used as is. Every item must be a SongItem.
                    if (filterState.value as Boolean) {
                        val allItems = itemsState.value as List<*>
                        val filtered = ArrayList<Any?>()
                        items = filtered
                        for (item in allItems) {
                            if (!(item as SongItem).song.excluded) {
                                filtered.add(item)
                            }
                        }
                    } else {
                        items = itemsState.value as List<*>
                    }
                    val insetsHolders: WeakHashMap<*, *> = InsetsCache.holders
                    val systemBars: SystemInsets = LayoutDefaults.insetsHolder(composer).systemBars
                    val sides = LayoutHelpers.defaultSides
                    // Only the list's content padding comes from the system-bar insets; no
                    // modifier is passed to the list.
                    val contentPadding: PaddingValues = LayoutHelpers.asPaddingValues(LimitedInsets(systemBars, 15), composer)
                    // items is compared by instance. The filtered path creates a new list on every
                    // run of this branch, while the unfiltered path passes the list held by
                    // itemsState.
                    val contentChanged = composer.changedInstance(items) or composer.changed(songsState) or composer.changed(secondState) or
                        composer.changedInstance(haptics) or composer.changed(screenState) or composer.changedInstance(imageLoader) or composer.changedInstance(scope)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        // The content receives the already filtered or unfiltered list, so
                        // filtering is done before the lazy list sees any item.
                        content = ItemsContent(items, haptics, screenState, imageLoader, scope, songsState, secondState, 8)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.list(
                        null, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 507,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
