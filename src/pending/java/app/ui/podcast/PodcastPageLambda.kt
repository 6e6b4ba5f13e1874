/*
 * One class serves as three different composable lambdas, chosen by a mode number that is fixed by
 * whichever constructor built it. The six captured values are kept in untyped fields and cast back
 * inside invoke. Mode 0 draws a widget row: a clickable album-art box, a title and subtitle block,
 * then the playback controls. Mode 1 draws a menu row for a lazy item with play-next,
 * add-to-playlist and share actions. Mode 2 builds a podcast header: thumbnail, title, author,
 * subtitle, tags, a toggle button, an optional link button, and play and shuffle buttons when
 * there are episodes. Click handlers are kept in the composer's remembered slots and rebuilt only
 * when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.podcast
import androidx.compose.runtime.h
import androidx.compose.runtime.k
import androidx.compose.runtime.t

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.c_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.platform.LocalContext
import androidx.glance.appwidget.protobuf.c1_2
import app.cast.PlayerViewModel
import app.chips.ChipRows
import app.common.Painters
import app.prefs.PodcastViewModel
import app.common.StringResources
import app.common.TextUnits
import app.components.AutoResizeText
import app.ui.FontSizeRange
import app.components.MenuAction
import app.components.MenuRow
import app.composable.ComposableLambdas
import app.dimens.Dimens
import app.draw.Clipping
import app.episodes.EpisodeListAction
import app.font.FontWeights
import app.graphics.Colors
import app.imagerequest.CachePolicy
import app.imagerequest.ImageRequestBuilder
import app.images.AsyncImages
import app.imagesize.Scale
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.LayoutModifiers
import app.layout.RowLayout
import app.layout.Sizes
import app.layoutsupport.LayoutNodes
import app.lazy.LazyItemScope
import app.material.ButtonStyles
import app.material.ColorScheme
import app.material.ColorSchemeLocal
import app.material.IconButtons
import app.material.MaterialText
import app.material.Typography
import app.material.TypographyLocal
import app.menus.MenuIcons
import app.menus.PlayerMenuAction
import app.menus.StateFlagAction
import app.nav.NavController
import app.navactions.NavigationAction
import app.node.NodeOps
import app.playbuttons.PlayButtons
import app.podcastui.PodcastAction
import app.podcastui.PodcastComposables
import app.prefs.PlayerHelpers
import app.prefs.PodcastDetails
import app.screens.FlagContent
import app.screens.ShareAction
import app.screens.StateCallback
import app.shape.Shapes
import app.shared.BitmapContent
import app.codec.TextStyle
import app.ui.Alignment
import app.ui.ComposedModifier
import app.ui.ModifierCompanion
import app.widget.BackgroundModifier
import app.widget.EmptyWidgetModifier
import app.widgetaction.ActionParameterPair
import app.widgetaction.ActionParameters
import app.widgetaction.ParameterizedAction
import app.widgetbox.WidgetBox
import app.widgetcontrols.WidgetControlsContent
import app.widgetlayout.HeightModifier
import app.widgetlayout.WidgetAlignments
import app.widgetlayout.WidgetRowScope
import app.widgetlayout.WidthModifier
import app.widgetrow.WidgetRow
import app.widgetspacer.WidgetSpacer
import app.widgettext.WidgetTextContent
import app.widgetunit.ExpandDimension
import app.widgetunit.FillDimension
import app.widgetunit.ResourceColor
import com.talvito.ellavan.R

/**
 * Composable lambdas; [mode] selects which body runs.
 */
class PodcastPageLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the constructors set this: 0 for the widget row, 1 for the menu row, 2 for the header.
     * invoke runs the header branch for every value other than 0 and 1.
     */
    val mode: Int
    /**
     * primary, secondary, tertiary, holder and owner mean different things in each mode. invoke
     * casts each one back to the type its constructor stored, so a field paired with the wrong
     * mode would throw ClassCastException.
     */
    val primary: Any
    val secondary: Any
    val tertiary: Any
    val holder: Any
    val owner: Any
    /**
     * Mode 0 passes this to the controls content. Mode 1 passes it to the share action. Mode 2
     * uses it to pick the toggle button's container color and its flag content.
     */
    val enabled: Boolean

    /**
     * This is the widget-row mode. The fields hold the bitmap, title, subtitle, widget and context
     * in that order.
     */
    constructor(
        bitmap: Bitmap,
        title: String,
        subtitle: String,
        widget: PlayerWidget,
        context: Context,
        enabled: Boolean
    ) {
        this.mode = 0
        this.primary = bitmap
        this.secondary = title
        this.tertiary = subtitle
        this.holder = widget
        this.owner = context
        this.enabled = enabled
    }

    /**
     * This is the header mode. holder gets the podcast view model and owner the nav controller,
     * which is not the order of the parameters. The header branch reads them back by field name.
     */
    constructor(
        playerViewModel: PlayerViewModel,
        detailsState: j3,
        episodesState: j3,
        enabled: Boolean,
        podcastViewModel: PodcastViewModel,
        navController: NavController
    ) {
        this.mode = 2
        this.primary = playerViewModel
        this.secondary = detailsState
        this.tertiary = episodesState
        this.enabled = enabled
        this.holder = podcastViewModel
        this.owner = navController
    }

    /**
     * This is the menu-row mode. The onDone lambda stored in tertiary is cast back to () -> Unit.
     * The d1_2 in holder is the state passed to the add-to-playlist action.
     */
    constructor(
        playerViewModel: PlayerViewModel,
        helpers: PlayerHelpers,
        onDone: () -> Unit,
        holder: d1_2,
        enabled: Boolean,
        context: Context
    ) {
        this.mode = 1
        this.primary = playerViewModel
        this.secondary = helpers
        this.tertiary = onDone
        this.holder = holder
        this.enabled = enabled
        this.owner = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val emptyModifier = ModifierCompanion
        // Each remembered slot is compared with this value by identity. When they match, the slot
        // has never been written, so the callback is built and stored even if no input changed.
        val empty = p_2.a
        when (mode) {
            0 -> {
                val bitmap = primary as Bitmap
                val title = secondary as String
                val subtitle = tertiary as String
                val widget = holder as PlayerWidget
                val context = owner as Context
                val scope = arg0 as WidgetRowScope
                val composer = arg1 as u_2
                val artModifier = c_2.h(c_2.D(HeightModifier(FillDimension), 56f), 12f)
                val background = ResourceColor(R.color.widget_album_bg)
                // The art box fills the height, gets the album background color and is then made
                // clickable.
                val tinted = artModifier.then(BackgroundModifier(background))
                // The click action carries an empty parameter set, built from an empty array.
                val parameters = ActionParameters.of(*arrayOf<ActionParameterPair>())
                val clickable = c1_2.t(tinted, ParameterizedAction(parameters))
                val artContent = ComposableLambdas.composableLambda(-563733016, BitmapContent(bitmap, 18), composer)
                WidgetBox.box(clickable, WidgetAlignments.center, artContent, composer, 384, 0)
                val spacerBase = EmptyWidgetModifier
                WidgetSpacer.spacer(c_2.D(spacerBase, 10f), composer, 0)
                // The title and subtitle block gets WidthModifier(ExpandDimension), so it takes
                // the width left between the art box and the controls row.
                io.ktor.network.sockets.p_2.a(
                    WidthModifier(ExpandDimension), 1,
                    ComposableLambdas.composableLambda(1817199824, WidgetTextContent(10, title, subtitle), composer),
                    composer, 3072, 4
                )
                WidgetSpacer.spacer(c_2.D(spacerBase, 6f), composer, 0)
                // The controls content captures the widget, context and enabled flag, so the
                // buttons follow this instance's state.
                WidgetRow.row(
                    null, 1,
                    ComposableLambdas.composableLambda(-1233539678, WidgetControlsContent(widget, context, enabled, 1), composer),
                    composer, 3072, 3
                )
                return Unit
            }
            1 -> {
                val playerViewModel = primary as PlayerViewModel
                val helpers = secondary as PlayerHelpers
                val onDone = tertiary as () -> Unit
                val flagState = holder as d1_2
                val context = owner as Context
                val scope = arg0 as LazyItemScope
                val composer = arg1 as u_2
                // In this mode arg2 must be an Int, or the cast throws.
                val changed = arg2 as Int
                // The body is skipped only when bit 0 of changed is clear and the 0x11 bits equal
                // 16. In that case composer.skipToGroupEnd() skips the group and keeps the previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val playNextIcon = MenuIcons.playNext
                    val playNextLabel = StringResources.stringResource(R.string.play_next, composer)
                    // The callback is rebuilt when the view model, the helpers or the onDone
                    // instance changes. The non-short-circuit or lets every changed() call run and
                    // record its input, so the composer's slots stay in step.
                    val playNextChanged = composer.changedInstance(playerViewModel) or composer.changedInstance(helpers) or composer.changed(onDone)
                    // rememberedValue() returns the next slot in order. The three remember blocks
                    // in this branch must therefore run in the same order on every composition.
                    var playNextClick = composer.rememberedValue()
                    if (playNextChanged || playNextClick === empty) {
                        playNextClick = PlayerMenuAction(playerViewModel, helpers, onDone, 1)
                        composer.updateRememberedValue(playNextClick)
                    }
                    val playNext = MenuAction(playNextIcon, playNextLabel, playNextClick as () -> Unit)
                    val addIcon = MenuIcons.addToPlaylist
                    val addLabel = StringResources.stringResource(R.string.add_to_playlist, composer)
                    // The add-to-playlist callback depends only on the flag state, so a new d1_2
                    // instance rebuilds it.
                    val flagChanged = composer.changed(flagState)
                    var addClick = composer.rememberedValue()
                    if (flagChanged || addClick === empty) {
                        addClick = StateFlagAction(flagState, 9)
                        composer.updateRememberedValue(addClick)
                    }
                    val addToPlaylist = MenuAction(addIcon, addLabel, addClick as () -> Unit)
                    val shareIcon = MenuIcons.share
                    val shareLabel = StringResources.stringResource(R.string.share, composer)
                    // The share callback is rebuilt if any of helpers, enabled, context or onDone
                    // changes.
                    val shareChanged = composer.changedInstance(helpers) or composer.changed(enabled) or composer.changedInstance(context) or composer.changed(onDone)
                    var shareClick = composer.rememberedValue()
                    if (shareChanged || shareClick === empty) {
                        shareClick = ShareAction(helpers, enabled, context, onDone)
                        composer.updateRememberedValue(shareClick)
                    }
                    // The menu lists its actions in a fixed order: play next, add to playlist,
                    // share.
                    MenuRow.show(
                        0, 48, composer,
                        listOf(playNext, addToPlaylist, MenuAction(shareIcon, shareLabel, shareClick as () -> Unit)),
                        LayoutModifiers.paddingSymmetric(emptyModifier, 4f, 16f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val playerViewModel = primary as PlayerViewModel
                val detailsState = secondary as j3
                val episodesState = tertiary as j3
                val podcastViewModel = holder as PodcastViewModel
                val navController = owner as NavController
                val scope = arg0 as LazyItemScope
                val composer = arg1 as u_2
                var changed = arg2 as Int
                // When bits 1–2 of the mask say nothing about the scope, they are filled in: 4 if
                // the scope changed, 2 if it did not. For example, arg2 16 with an unchanged scope
                // gives 18, and bit 0 is clear, so the header is skipped. arg2 0 gives 2, so the
                // header runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The header is skipped only when bit 0 is clear and the 0x13 bits equal 18. In
                // that case composer.skipToGroupEnd() reuses the last output.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val gap = 12f
                    // The whole header is padded 12 on every side through the lazy item scope's
                    // item modifier.
                    val itemModifier = LazyItemScope.itemModifier(scope, LayoutModifiers.padding(emptyModifier, gap))
                    val top = Arrangements.top
                    val start = Alignment.start
                    // Outer column node
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifier.materialize(composer, itemModifier)
                    val factory = NodeOps.nodeFactory
                    // Each layout node follows the same order: start the node, create it on first
                    // composition or reuse it otherwise, then set the measure policy, locals, key
                    // hash, attach callback and modifier. Every such node needs its own
                    // composer.endNode() to close it.
                    composer.startReusableNode()
                    // inserting is true on first composition, so the node is created from the
                    // factory. On later compositions useNode() reuses the node already in place.
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    v_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeOps.setCompositionLocals
                    v_2.Q(setLocals, composer, columnLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    v_2.A(composer, columnHash, setKeyHash)
                    val onAttach = NodeOps.onAttach
                    v_2.M(onAttach, composer)
                    val setModifier = NodeOps.setModifier
                    v_2.Q(setModifier, composer, columnModifier)
                    // Header row node
                    val centerVertically = Alignment.centerVertically
                    // The header row centers the thumbnail and the info column vertically.
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifier.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, rowPolicy)
                    v_2.Q(setLocals, composer, rowLocals)
                    // This one call does the key-hash and attach steps that the outer column did
                    // with two separate calls.
                    LayoutNodes.updateKeyHash(rowHash, composer, setKeyHash, composer, onAttach)
                    v_2.Q(setModifier, composer, rowModifier)
                    // Thumbnail box node
                    val center = Alignment.center
                    // The box has a fixed thumbnail size and is clipped to a rounded shape. The
                    // image inside is clipped to the same corner and fills the box.
                    val sized = Sizes.fixedSize(emptyModifier, Dimens.thumbnailSize)
                    val corner = Dimens.thumbnailCorner
                    val clipped = Clipping.clip(sized, Shapes.rounded(corner))
                    val boxPolicy = BoxLayout.boxMeasurePolicy(center, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifier.materialize(composer, clipped)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, boxPolicy)
                    v_2.Q(setLocals, composer, boxLocals)
                    LayoutNodes.updateKeyHash(boxHash, composer, setKeyHash, composer, onAttach)
                    v_2.Q(setModifier, composer, boxModifier)
                    // The image request uses the context from LocalContext. Memory, disk and
                    // network caching are all enabled.
                    val request = ImageRequestBuilder(composer.consume(LocalContext) as Context)
                    val details = detailsState.value as PodcastDetails?
                    request.data = details!!.thumbnailUrl
                    request.scale = Scale.FILL
                    val enabledPolicy = CachePolicy.ENABLED
                    request.memoryCachePolicy = enabledPolicy
                    request.diskCachePolicy = enabledPolicy
                    request.networkCachePolicy = enabledPolicy
                    val imageRequest = request.build()
                    // The same drawable is used for the placeholder and the error image, so a
                    // failed load looks the same as one still loading.
                    val placeholder = Painters.painterResource(R.drawable.podcast, composer, 0)
                    val error = Painters.painterResource(R.drawable.podcast, composer, 0)
                    AsyncImages.image(
                        imageRequest, Clipping.clip(Sizes.fillMaxSize, Shapes.rounded(corner)), placeholder, error,
                        null, null, composer, 36912, 6, 31712
                    )
                    // This closes the thumbnail box only. The header row and the outer column stay
                    // open.
                    composer.endNode()
                    // A 16-wide spacer separates the thumbnail from the info column.
                    LayoutModifiers.spacer(composer, Sizes.width(emptyModifier, 16f))
                    // Info column node
                    val infoPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, start, composer, 6)
                    val infoHash = composer.compoundKeyHash.hashCode()
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoModifier = ComposedModifier.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, infoPolicy)
                    v_2.Q(setLocals, composer, infoLocals)
                    LayoutNodes.updateKeyHash(infoHash, composer, setKeyHash, composer, onAttach)
                    v_2.Q(setModifier, composer, infoModifier)
                    val titleDetails = detailsState.value as PodcastDetails?
                    val title = titleDetails!!.title
                    val bold = FontWeights.bold
                    // The title is bold and sized automatically between 16 and 22 sp.
                    AutoResizeText.text(
                        title, FontSizeRange(TextUnits.sp(16), TextUnits.sp(22)), null, 0L, bold, null, 0L, 0L, 2,
                        false, 2, null, composer, 196608, 3120, 22492
                    )
                    val authorDetails = detailsState.value as PodcastDetails?
                    val author = authorDetails!!.author
                    // Each optional element opens a group with its own key, and the key differs
                    // for present and absent content. The composer.endReplaceGroup() after each branch
                    // closes that group in both cases.
                    if (author == null) {
                        composer.startReplaceGroup(-1472138654)
                    } else {
                        composer.startReplaceGroup(-1472138653)
                        val name = author.name
                        val style: TextStyle = (composer.consume(TypographyLocal.key) as Typography).bodyStyle
                        val regular = FontWeights.regular
                        // The author name uses the body style from the current typography and the
                        // muted color of the current color scheme.
                        MaterialText.text(
                            name, null, (composer.consume(ColorSchemeLocal.key) as ColorScheme).mutedColor, null, 0L,
                            regular, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131002
                        )
                    }
                    composer.endReplaceGroup()
                    val subtitleDetails = detailsState.value as PodcastDetails?
                    val subtitle = subtitleDetails!!.subtitle
                    if (subtitle == null) {
                        composer.startReplaceGroup(-1471647893)
                    } else {
                        composer.startReplaceGroup(-1471647892)
                        val style: TextStyle = (composer.consume(TypographyLocal.key) as Typography).bodyStyle
                        // The subtitle uses the same body style as the author name.
                        MaterialText.text(
                            subtitle, null, 0L, null, 0L, FontWeights.regular, null, 0L, null, 0L, 0, false, 0, 0,
                            null, style, composer, 1572864, 0, 131006
                        )
                    }
                    composer.endReplaceGroup()
                    val tagDetails = detailsState.value as PodcastDetails?
                    if (!tagDetails!!.tags.isEmpty()) {
                        composer.startReplaceGroup(-1471130409)
                        LayoutModifiers.spacer(composer, Sizes.size(emptyModifier, 8f))
                        val spacing = Arrangements.spacedBy(6f)
                        val stateChanged = composer.changed(detailsState)
                        var onTags = composer.rememberedValue()
                        // The tag callback captures detailsState and is rebuilt only when that
                        // state object changes.
                        if (stateChanged || onTags === empty) {
                            onTags = StateCallback(detailsState, 8)
                            composer.updateRememberedValue(onTags)
                        }
                        ChipRows.row(
                            null, null, null, spacing, null, null, false, null, onTags as (Any?) -> Unit,
                            composer, 24576, 495
                        )
                    } else {
                        composer.startReplaceGroup(-1483870634)
                    }
                    composer.endReplaceGroup()
                    // This 12 gap sits inside the info column, between the text and the toggle
                    // button below.
                    LayoutModifiers.spacer(composer, Sizes.size(emptyModifier, gap))
                    val contentPadding = ButtonStyles.contentPadding
                    val containerColor: Long
                    // When enabled, the container color is read from the color scheme inside its
                    // own group. Otherwise an empty group is opened and closed, and
                    // Colors.unspecified is used instead.
                    if (enabled) {
                        composer.startReplaceGroup(-1432870082)
                        containerColor = (composer.consume(ColorSchemeLocal.key) as ColorScheme).accentColor
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1432866441)
                        composer.endReplaceGroup()
                        containerColor = Colors.unspecified
                    }
                    val colors = ButtonStyles.buttonColors(containerColor, composer)
                    val circle = Shapes.circle()
                    val buttonSize = 40f
                    val buttonModifier = Sizes.size(emptyModifier, buttonSize)
                    // The toggle callback is rebuilt only when the podcast view model instance
                    // changes.
                    val viewModelChanged = composer.changedInstance(podcastViewModel)
                    var onToggle = composer.rememberedValue()
                    if (viewModelChanged || onToggle === empty) {
                        onToggle = PodcastAction(podcastViewModel, 0)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The icon content gets the enabled flag, so the button's look follows the
                    // same flag that chose its color.
                    IconButtons.filledIconButton(
                        onToggle as () -> Unit, buttonModifier, false, circle, colors, null, null,
                        ComposableLambdas.composableLambda(-800961574, FlagContent(enabled, 2), composer),
                        composer, 805306416, 484
                    )
                    val linkDetails = detailsState.value as PodcastDetails?
                    // The podcast's own link, else the author's
                    val link: String? = linkDetails?.link
                        ?: (detailsState.value as PodcastDetails?)?.author?.link
                    // The link button appears only when a non-blank link was found, and it is
                    // preceded by an 8 spacer.
                    if (link != null && !link.isBlank()) {
                        composer.startReplaceGroup(-1467466860)
                        LayoutModifiers.spacer(composer, Sizes.size(emptyModifier, 8f))
                        val linkShape = Shapes.circle()
                        val linkModifier = Sizes.size(emptyModifier, buttonSize)
                        // The link callback is rebuilt when the nav controller instance or the
                        // link text changes.
                        val linkChanged = composer.changedInstance(navController) or composer.changed(link)
                        var onLink = composer.rememberedValue()
                        if (linkChanged || onLink === empty) {
                            onLink = NavigationAction(navController, link, 2)
                            composer.updateRememberedValue(onLink)
                        }
                        IconButtons.filledIconButton(
                            onLink as () -> Unit, linkModifier, false, linkShape, null, null, null,
                            PodcastComposables.linkIcon, composer, 805306416, 500
                        )
                    } else {
                        composer.startReplaceGroup(-1483870634)
                    }
                    composer.endReplaceGroup()
                    // This closes the info column, and the next endNode closes the header row. The
                    // outer column closes after the play buttons, so four startReusableNode calls
                    // are matched by four endNode calls.
                    composer.endNode()
                    composer.endNode()
                    // A 12 gap in the outer column separates the header row from the play and
                    // shuffle buttons.
                    LayoutModifiers.spacer(composer, Sizes.size(emptyModifier, gap))
                    // The play and shuffle row appears only when the episode list is not empty.
                    // The cast to List<*> throws if the state holds something else.
                    if (!(episodesState.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(27259949)
                        // Play and shuffle depend on the same three inputs and differ only in the
                        // last EpisodeListAction argument, 4 or 5. Each one keeps its own
                        // remembered slot.
                        val playChanged = composer.changedInstance(playerViewModel) or composer.changed(detailsState) or composer.changed(episodesState)
                        var onPlay = composer.rememberedValue()
                        if (playChanged || onPlay === empty) {
                            onPlay = EpisodeListAction(playerViewModel, detailsState, episodesState, 4)
                            composer.updateRememberedValue(onPlay)
                        }
                        val play = onPlay as () -> Unit
                        val shuffleChanged = composer.changedInstance(playerViewModel) or composer.changed(detailsState) or composer.changed(episodesState)
                        var onShuffle = composer.rememberedValue()
                        if (shuffleChanged || onShuffle === empty) {
                            onShuffle = EpisodeListAction(playerViewModel, detailsState, episodesState, 5)
                            composer.updateRememberedValue(onShuffle)
                        }
                        PlayButtons.playShuffleRow(play, onShuffle as () -> Unit, null, composer, 0)
                    } else {
                        composer.startReplaceGroup(9701084)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    // On a skip the header reuses its last output, and none of the nodes or
                    // callbacks above are touched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
