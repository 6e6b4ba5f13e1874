/*
 * Turns one class into many small two-argument callbacks, each chosen by the integer kind given at
 * construction and fed the two captured values first and second. invoke casts first, second and
 * both call arguments to the types its branch expects, so a mismatched pairing fails with
 * ClassCastException only when the callback runs, not when it is built. Most branches take arg1 as
 * the Compose composer and arg2 as change bits, and either emit UI directly or forward the
 * captured values to another composable. The rest are plain handlers: a drag update, two state
 * setters, a text toolbar builder, a song menu opener, a running-value update and a name/values
 * filter. An instance keeps no mutable state of its own; all state lives in the captured objects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.p
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.content.Context
import android.os.Build
import lowered.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import app.callbacks.CallbackLambda
import app.components.SheetSections
import app.constants.ContentFilter
import app.constants.Dimensions
import app.settings.LibraryFilter
import app.effects.InvokeEffect
import app.entities.Song
import app.lambdas.StateLambda
import app.library.LibraryFilterState
import app.library.LibrarySingletons
import app.menu.SongMenuContent
import app.models.ArtistItem
import app.models.PodcastItem
import app.pages.ArtistPage
import app.screens.LifecycleContent
import app.screens.NavigationContent
import app.screens.SongContent
import app.screens.StateSetter
import app.state.ScreenState
import com.talvito.ellavan.R
import x0.p

/**
 * Two-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * are the values captured for that behaviour.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values first and the kind last, then forwards to the primary constructor;
     * the third argument is not stored anywhere.
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Dispatches on kind; kinds 0 to 24 have their own branches, and any other value, negative
     * ones included, takes the final else branch, so a wrong kind runs the name/values filter
     * rather than throwing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // Drag callback: arg1 is the change and arg2 the Float delta.
            0 -> return run {
                val tracker = first as ea.e_2
                val handler = second as DragHandler
                val change = arg1 as j2.w_2
                val delta = arg2 as Float
                // The tracker is updated with the change before the listener's onDrag sees the
                // delta, so the listener runs after the tracker has recorded the change.
                je.v8_2.c(tracker, change, 0L)
                handler.listener.onDrag.invoke(delta)
                Unit
            }
            // Kinds 1, 4, 5, 6, 7, 9, 10, 11, 12, 15, 16, 17, 19, 23 and 24 follow one shape: cast
            // the captured values and the composer, cast arg2 to Int only to check its type, then
            // call one composable. The flags argument that is passed on is built by v_2.U from a
            // fixed constant, not from arg2.
            1 -> return run {
                val onClick = first as Function0<Unit>
                val element = second as androidx.compose.ui.Alignment
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                ActionComposables.ActionItem(onClick, element, composer, androidx.compose.runtime.v_2.U(3127))
                Unit
            }
            2 -> return run {
                val item = first as ArtistItem
                val onClick = second as Function0<Unit>
                val composer = arg1 as androidx.compose.runtime.u_2
                val changed = arg2 as Int
                // shouldExecute gets true unless the two low bits of changed equal 2, plus the
                // lowest bit itself. When it returns false, the branch must call skipToGroupEnd
                // instead of emitting anything.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val request = ImageRequests.rememberImageRequest(item.artist.thumbnailUrl, composer)
                    val modifier = t1.g_2.c(b0.e2_2.l(p1.o_2.b, Dimensions.thumbnailSize), i0.e_2.a)
                    val placeholder = je.o8_2.H(R.drawable.artist, composer, 0)
                    val error = je.o8_2.H(R.drawable.artist, composer, 0)
                    // The click wrapper is rebuilt only when composer.changed reports a new
                    // onClick or the remembered slot still holds p_2.a. Otherwise the same
                    // CallbackLambda(3, onClick) instance is reused across recompositions.
                    val onClickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (onClickChanged || remembered === androidx.compose.runtime.p_2.a) {
                        remembered = CallbackLambda(3, onClick)
                        composer.updateRememberedValue(remembered)
                    }
                    ja.k.c(
                        request, modifier, placeholder, error, null, remembered as Function1<Any?, Unit>,
                        composer, 805343280, 6, 30944,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> return run {
                val item = first as PodcastItem
                val onMissingThumbnail = second as Function0<Unit>
                val composer = arg1 as androidx.compose.runtime.u_2
                val changed = arg2 as Int
                // Same gate as the artist branch. When it passes, the podcast thumbnail is always
                // drawn, and the missing-thumbnail effect is added only when there is no usable
                // URL.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val thumbnailUrl = item.thumbnailUrl
                    // A null, empty or whitespace-only URL counts as missing. For example, "  "
                    // takes the else branch and sets up the onMissingThumbnail effect, while any
                    // non-blank string opens an empty group.
                    if (thumbnailUrl != null && !thumbnailUrl.isBlank()) {
                        // The two branches open replace groups with different keys and share the
                        // single endReplaceGroup below. This keeps the effect's remembered slot
                        // apart from the no-effect path when the URL appears or disappears.
                        composer.startReplaceGroup(4422663)
                    } else {
                        composer.startReplaceGroup(19445945)
                        val id = item.id
                        // The InvokeEffect wrapping onMissingThumbnail is remembered and rebuilt
                        // only when the callback changes. It is then handed to v_2.g together with
                        // item.id.
                        val callbackChanged = composer.changed(onMissingThumbnail)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered === androidx.compose.runtime.p_2.a) {
                            remembered = InvokeEffect(onMissingThumbnail, null, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        androidx.compose.runtime.v_2.g(remembered as Function2<Any?, Any?, Any?>, composer, id)
                    }
                    composer.endReplaceGroup()
                    // The request builder is created from the Context read from the composition
                    // local. The URL is set on it even when it is blank, so the placeholder and
                    // error drawables cover that case.
                    val builder = wa.d_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                    builder.c = item.thumbnailUrl
                    builder.q = xa.g_2.FILL
                    val size = Dimensions.thumbnailSize
                    // toInt drops any fractional part, so a thumbnail size of 56.9 gives a 56 by
                    // 56 pixel target. The unrounded size is still used for the layout modifier
                    // below.
                    val pixels = size.toInt()
                    val target = je.q8_2.b(pixels, pixels)
                    builder.p = xa.e_2(target)
                    // The single ENABLED policy object is assigned to all three cache policy
                    // fields of the builder.
                    val policy = coil3.request.CachePolicy.ENABLED
                    builder.j = policy
                    builder.k = policy
                    builder.l = policy
                    ja.k.c(
                        builder.a(),
                        t1.g_2.c(b0.e2_2.l(p1.o_2.b, size), i0.e_2.b(Dimensions.thumbnailCornerRadius)),
                        je.o8_2.H(R.drawable.podcast, composer, 0),
                        je.o8_2.H(R.drawable.podcast, composer, 0),
                        null, null, composer, 805343280, 6, 31200,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> return run {
                val data = first as ListItemData
                val shape = second as androidx.compose.foundation.shape.RoundedCornerShape
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                ListComposables.ShapedListItem(data, shape, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            5 -> return run {
                val title = first as String
                val entries = second as ArrayList<*>
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                ListComposables.TitledList(title, entries, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            6 -> return run {
                val player = first as ExoPlayer
                val modifier = second as p1.r_2
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                PlayerComposables.PlayerSurface(player, modifier, composer, androidx.compose.runtime.v_2.U(49))
                Unit
            }
            7 -> return run {
                val modifier = first as p1.r_2
                val shape = second as androidx.compose.ui.graphics.Shape
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                je.n8_2.a(modifier, shape, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            // Routes a new value to one of two captured states by index.
            8 -> return run {
                val firstState = first as androidx.compose.runtime.d1_2
                val secondState = second as androidx.compose.runtime.d1_2
                val index = arg1 as Int
                val newValue = arg2 as f3.v_2
                // Only index 0 writes firstState; every other index, including negative ones and
                // values above 1, writes secondState. For example, index 2 updates secondState.
                if (index == 0) {
                    firstState.setValue(newValue)
                } else {
                    secondState.setValue(newValue)
                }
                Unit
            }
            9 -> return run {
                val handler = first as androidx.compose.ui.platform.UriHandler
                val context = second as Context
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                SheetSections.ContextSection(handler, context, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            10 -> return run {
                val state = first as ScreenState
                val onDismiss = second as Function0<Unit>
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                SheetSections.StateSection(state, onDismiss, composer, androidx.compose.runtime.v_2.U(49))
                Unit
            }
            11 -> return run {
                val controller = first as z5.m0_2
                val onDismiss = second as Function0<Unit>
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                SheetSections.NavigationSection(controller, onDismiss, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            12 -> return run {
                val modifier = first as p1.r_2
                val content = second as j1.g_2
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                je.o8_2.c(modifier, content, composer, androidx.compose.runtime.v_2.U(49))
                Unit
            }
            // Builds the text context menu: arg1 is the menu builder and arg2 the Context, while
            // the manager and the coroutine scope are captured.
            13 -> return run {
                val manager = first as u0.o0_2
                val scope = second as kotlinx.coroutines.CoroutineScope
                val builder = arg1 as l0.a_2
                val context = arg2 as Context
                val editable = manager.l()
                val text = manager.o()
                // selectedText stays null when the manager returns no text, and that turns off the
                // selection-specific items in both paths below.
                val selectedText: String? = if (text != null) text.b else null
                var range: a3.r0_2? = null
                val selection = manager.v
                if (selection != null) {
                    // Map both packed ends of the selection through the offset mapping
                    val packed = selection.a
                    val mapping = manager.b
                    // The two 32-bit halves of the packed selection are mapped separately. For
                    // example, packed = (3L shl 32) or 7L yields ends 3 and 7, which then go
                    // through mapping.b before a3.h0_2.b combines them into the range.
                    val mapped = a3.h0_2.b(
                        mapping.b((packed shr 32).toInt()),
                        mapping.b((packed and 0xffffffffL).toInt()),
                    )
                    range = a3.r0_2(mapped)
                }
                val toolbar = manager.i
                val defaultItems = sd.e2_2(manager, scope, context)
                u0.p_2.a
                // The custom toolbar path needs API level 28 or higher, a selected text, a mapped
                // range and a toolbar of type u0.n_2. All four must hold; a null toolbar or a null
                // selection falls through to the default items.
                if (Build.VERSION.SDK_INT >= 28 && selectedText != null && range != null && toolbar != null && toolbar is u0.n_2) {
                    // In this path the toolbar receives defaultItems as an argument instead of the
                    // builder calling it directly. The selection items from k0.b_2.a are then
                    // added in both paths whenever text and range exist.
                    toolbar.b(builder, selectedText, range.a, defaultItems)
                    k0.b_2.a(builder, context, editable, selectedText, range.a)
                } else {
                    defaultItems.invoke(builder)
                    if (selectedText != null && range != null) {
                        k0.b_2.a(builder, context, editable, selectedText, range.a)
                    }
                }
                Unit
            }
            14 -> return run {
                // Opens the song menu: arg1 is the Song and arg2 a Boolean flag, and both go into
                // a new SongMenuContent with the captured controller and menu state. Each call
                // creates new content and passes it to show.
                val menuState = first as MenuState
                val controller = second as k8.y_2
                val song = arg1 as Song
                val flag = arg2 as Boolean
                val content = SongMenuContent(song, controller, menuState, flag)
                menuState.show(j1.g_2(content, true, -899640513))
                Unit
            }
            15 -> return run {
                val controller = first as k8.y_2
                val target = second as je.f3_2
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                NavigationContent.Content(controller, target, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            16 -> return run {
                val onEvent = first as Function0<Unit>
                val owner = second as androidx.lifecycle.LifecycleOwner
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                LifecycleContent.Content(onEvent, owner, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            17 -> return run {
                val song = first as Song
                val onDismiss = second as Function0<Unit>
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                SongContent.Content(song, onDismiss, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            18 -> return run {
                // page may be null, and hidden is read as a Boolean state on every composition
                // that passes the gate.
                val page = first as ArtistPage?
                val hidden = second as androidx.compose.runtime.j3
                val composer = arg1 as androidx.compose.runtime.u_2
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // When hidden is true, an empty replace group is opened so that the
                    // endReplaceGroup below stays balanced with the visible branch.
                    if (!(hidden.getValue() as Boolean)) {
                        composer.startReplaceGroup(593076249)
                        composer.startReplaceGroup(1266060362)
                        var name: String? = null
                        if (page != null) {
                            name = page.artist.name
                        }
                        var title = ""
                        if (name != null) {
                            title = name
                        }
                        // The title falls back to the artists string resource when it is empty.
                        // For example, a null page gives a null name, then an empty title, then
                        // the resource text; a page whose artist name is "" also gets the resource
                        // text.
                        val shown = if (title.length == 0) je.q8_2.Z(R.string.artists, composer) else title
                        composer.endReplaceGroup()
                        CommonComposables.SectionTitle(0, 0, 6, composer, shown, null)
                    } else {
                        composer.startReplaceGroup(540918532)
                    }
                    // This closes the outer group opened in either branch, after the inner group
                    // was already closed before SectionTitle.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> return run {
                val content = first as w.d_2
                val scope = second as w.c_2
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                content.a(scope, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            20 -> return run {
                // Library header: a row with one chip that calls onClick and a filter row offering
                // LIKED and LIBRARY, bound to filterState.
                val onClick = first as Function0<Unit>
                val filterState = second as LibraryFilterState
                val composer = arg1 as androidx.compose.runtime.u_2
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Row layout node
                    val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = p1.a_2.c(composer, p1.o_2.b)
                    val factory = p2.g_2.b
                    // The row node is created only while inserting; on recomposition the existing
                    // node is reused. The Q, A and M calls that follow must run between the node
                    // start and its children, and endNode below closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifier)
                    b0.d_2.g(composer, b0.e2_2.p(p1.o_2.b, 12))
                    x0.z1_2.a
                    val colors = x0.z1_2.a((composer.consume(x0.w0_2.a) as x0.v0_2).p, composer)
                    val shape = i0.e_2.b(16)
                    x0.s0_2.e(
                        true, onClick, LibrarySingletons.chipLabel, null, false, LibrarySingletons.chipIcon,
                        shape, colors, null, null, composer, 196998, 0, 3672,
                    )
                    // Labels are resolved through string resources on each composition, so they
                    // follow the current locale. The order of the list sets the order of the
                    // chips.
                    val options = listOf(
                        Pair(LibraryFilter.LIKED, je.q8_2.Z(R.string.filter_liked, composer)),
                        Pair(LibraryFilter.LIBRARY, je.q8_2.Z(R.string.filter_library, composer)),
                    )
                    val selected = filterState.getValue() as LibraryFilter
                    val stateChanged = composer.changed(filterState)
                    var remembered = composer.rememberedValue()
                    // The StateLambda(filterState, 27) given to the row as onSelect is rebuilt
                    // only when filterState changes, so chip clicks keep one stable callback per
                    // state instance.
                    if (stateChanged || remembered === androidx.compose.runtime.p_2.a) {
                        remembered = StateLambda(filterState, 27)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<Any?, Unit>
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    CommonComposables.FilterChipRow(
                        options, selected, onSelect, b0.k1_2(1.0f, true), 0L, null, null, false, composer, 0, 496,
                    )
                    // Closes the row node started above; leaving this out would unbalance node
                    // nesting in the composer.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> return run {
                // Content-filter row: one chip per filter in the captured list, with the selection
                // stored in selectedState.
                val filters = first as List<*>
                val selectedState = second as androidx.compose.runtime.d1_2
                val composer = arg1 as androidx.compose.runtime.u_2
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Row layout node
                    val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = p1.a_2.c(composer, p1.o_2.b)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifier)
                    composer.startReplaceGroup(953687500)
                    // associateWith keeps the order of filters and keeps one entry per distinct
                    // filter, so a duplicate in the list does not produce a second chip. Every
                    // element must be a ContentFilter or the cast throws.
                    val labels = filters.associateWith { filter ->
                        when ((filter as ContentFilter).ordinal) {
                            0 -> n1.r_2.e(composer, 634214750, R.string.filter_songs, composer, false)
                            1 -> n1.r_2.e(composer, 634217496, R.string.videos, composer, false)
                            2 -> n1.r_2.e(composer, 634222880, R.string.filter_artists, composer, false)
                            3 -> n1.r_2.e(composer, 634220063, R.string.filter_albums, composer, false)
                            4 -> n1.r_2.e(composer, 634211906, R.string.filter_playlists, composer, false)
                            5 -> n1.r_2.e(composer, 634225761, R.string.filter_podcasts, composer, false)
                            // Ordinal 6 gets an empty label and an empty group, which keeps group
                            // structure consistent. Any ordinal above 6 reaches the throwing
                            // branch instead of a label.
                            6 -> {
                                composer.startReplaceGroup(-1813749787)
                                composer.endReplaceGroup()
                                ""
                            }
                            else -> throw xb.c_2.c(composer, 634210335, false)
                        }
                    }
                    composer.endReplaceGroup()
                    // LIBRARY is removed after labelling, so it can still appear in filters
                    // without showing a chip. An empty filters list gives an empty options list.
                    val options = labels.filter { (it.key as ContentFilter) != ContentFilter.LIBRARY }.toList()
                    val selected = selectedState.getValue() as ContentFilter
                    val stateChanged = composer.changed(selectedState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered === androidx.compose.runtime.p_2.a) {
                        // StateSetter(selectedState, 5) is remembered per selectedState and
                        // becomes the row's selection callback.
                        remembered = StateSetter(selectedState, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<Any?, Unit>
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    CommonComposables.FilterChipRow(
                        options, selected, onSelect, b0.k1_2(1.0f, true), 0L, null, null, false, composer, 0, 496,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> return run {
                // Updates a captured running Float: arg1 is the new value and arg2 is cast but not
                // read.
                val accumulated = first as kotlin.jvm.internal.v_2
                val transform = second as x.v2_2
                val value = arg1 as Float
                arg2 as Float
                val previous = accumulated.a
                // Only the difference from the stored value goes through transform, and then the
                // stored value is added back. For example, with stored 10 and arg1 14, transform
                // receives 4; if it returns 2, the stored value becomes 12.
                accumulated.a = transform.a(value - previous) + previous
                Unit
            }
            23 -> return run {
                val content = first as x0.j1_2
                val scope = second as x0.q4
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                content.a(scope, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            24 -> return run {
                val content = first as x0.l1_2
                val scope = second as x0.g7
                val composer = arg1 as androidx.compose.runtime.u_2
                arg2 as Int
                content.a(scope, composer, androidx.compose.runtime.v_2.U(1))
                Unit
            }
            else -> return run {
                // Name/values filter: for the name in arg1, it keeps the entries of arg2 that
                // predicate accepts for that name.
                val builder = first as kg.n_2
                val predicate = second as Function2<String, String, Boolean>
                val name = arg1 as String
                val values = arg2 as List<*>
                // The list is presized to the input count, because at most every value is kept.
                val kept = ArrayList<Any?>(values.size)
                val iterator = values.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    // Each value is cast to String before the predicate runs, so a non-String
                    // entry throws ClassCastException even if earlier entries were kept.
                    if (predicate.invoke(name, value as String)) {
                        kept.add(value)
                    }
                }
                // builder.L0 is called only when at least one value survives. For example, values
                // ["x", "y"] with only "y" accepted passes ["y"], while an empty list or no
                // accepted values leaves the builder untouched.
                if (!kept.isEmpty()) {
                    builder.L0(name, kept)
                }
                Unit
            }
        }
    }
}
