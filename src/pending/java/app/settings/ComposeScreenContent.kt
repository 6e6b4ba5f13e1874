/*
 * Bundles the bodies of many small Compose lambdas into one Function3 class. Each instance holds a
 * captured value and an index, and invoke dispatches on index to a body that casts captured, and
 * usually first, second and third, to the types that body needs. Most bodies take the composer as
 * second and an Int of change flags as third, then either emit UI or call skipToGroupEnd. Cases 3,
 * 8 and 22 return a modifier built from remembered values, case 4 measures one child, and case 15
 * returns a Boolean from a selection update. Case 3 builds a new instance with index 4, so those
 * two cases work as a pair around one shared holder object.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q
import androidx.compose.runtime.B

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.search.EllavanStation
import java.time.LocalDateTime
import callbacks.StateCallbacks
import cast.CallableReferences
import cast.CastComponents
import components.AlbumDownloadsProducer
import components.InfoCard
import components.ItemBadges
import components.ItemComponents
import components.ItemDownloadsProducer
import components.ItemStateProducer
import components.MenuSheetState
import components.OverlayState
import components.ProvidedContent
import components.SectionComponents
import database.MusicDatabase
import dialogs.MessageDialogState
import dialogs.UpToDateDialogState
import app.db.entities.Album
import entities.Song
import gestures.OverlayTapHandler
import handlers.OverlayActions
import app.prefs.q8_2
import library.AlbumListItem
import library.LibraryItem
import library.PlaylistListItem
import library.SongListItem
import locals.DatabaseLocals
import media.CastStatus
import media.ServiceActions
import menus.SongMenu
import models.GuideStep
import models.TrackItem
import modifiers.ModifierLambdas
import placeholders.Shimmer
import screens.BoundCallables
import screens.ScreenSingletons
import sections.HomeSection
import selection.SelectionLambdas
import theme.Dimensions
import viewmodels.GuideDone
import viewmodels.GuideShowing
import viewmodels.GuideState
import viewmodels.NewReleasesViewModel
import viewmodels.PagedUiState
import viewmodels.RemoteListViewModel
import viewmodels.RemotePageViewModel
import viewmodels.RemoteSectionViewModel
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.g6_2
import app.core3.l9_2
import b0.a
import x0.A
import x0.C
import x0.a
import x0.g
import x0.j
import x0.m
import x0.p
import x0.r
import x0.s_3
import x0.w
import a3.a
import e3.e
import n2.C
import n3.a
import n3.g
import n3.h
import n3.i
import n3.j
import w1.a
import w1.b
import w1.f

// Grouped composable lambdas; [index] selects which body runs on invoke.
@Suppress("UNCHECKED_CAST")
class ComposeScreenContent(@JvmField val captured: Any?, @JvmField val index: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Draws a section header for a lazy list item, taking the title from the captured HomeSection.
     * The item scope in first is folded into the flags: when (flags and 6) is 0, 4 or 2 is ORed in
     * depending on composer.changed(scope). For example, third = 0 with an unchanged scope gives
     * flags 2, and (2 and 0x13) is 2, not 18, so shouldExecute receives true as its first
     * argument.
     */
    private fun trendingHeaderItem(
            first: Any?,
            second: Any?,
            third: Any?,
    ): Any? {
        var title = (captured as HomeSection).title
        val scope = first as androidx.compose.foundation.lazy.LazyItemScope
        val composer = second as androidx.compose.runtime.u_2
        var flags = third as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // Only the exact masked value 18 makes the first argument false. For example, third = 18
        // gives (18 and 0x13) = 18 with bit 0 clear, and when shouldExecute then returns false the
        // else branch calls skipToGroupEnd instead of emitting the header.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Only the exact string "Trending" is replaced, by whatever n1.r_2.e returns for
            // R.string.trending. Any other title is passed on to SectionHeader as it came from the
            // section.
            if (title == "Trending") {
                title = n1.r_2.e(composer, -1406527811, R.string.trending, composer, false)
            } else {
                // An empty replace group is still opened and closed here, so the non-Trending path
                // records a group under its own key.
                composer.startReplaceGroup(-1406525087)
                composer.endReplaceGroup()
            }
            SectionComponents.SectionHeader(title, d0.c_2s.a(scope, p1.o_2.b), null, composer, 0, 28)
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Shows a ShimmerHost with ScreenSingletons.loadingContent while the captured PagedUiState
     * reports isLoadingMore, and nothing otherwise. first is never read and only mask 0x11 is
     * tested, so third = 16 gives (16 and 0x11) = 16 and a false first argument to shouldExecute.
     */
    private fun loadingIndicatorItem(first: Any?, second: Any?, third: Any?): Any? {
        val state = captured as PagedUiState
        val composer = second as androidx.compose.runtime.u_2
        val flags = third as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            if (state.isLoadingMore) {
                // Each branch opens a replace group under its own key, and the single
                // endReplaceGroup after the if closes whichever group was opened. Dropping either
                // start call would leave that end call unbalanced.
                composer.startReplaceGroup(-691814108)
                Shimmer.ShimmerHost(null, null, null, ScreenSingletons.loadingContent, composer, 3072, 7)
            } else {
                composer.startReplaceGroup(-707656689)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Builds an error block for a RemoteListViewModel in one node: the unknown-error message, a
     * spacer of 16f, and a retry button whose action is the view model's load. The node's modifier
     * comes from companion with 1.0f and then 32f. The text, spacer and button calls all sit
     * between startReusableNode and endNode, so they are emitted inside that node.
     */
    private fun unknownErrorItem(
            first: Any?,
            second: Any?,
            third: Any?,
    ): Any? {
        val viewModel = captured as RemoteListViewModel
        val composer = second as androidx.compose.runtime.u_2
        val flags = third as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val companion = p1.o_2.b
            val modifier = b0.d_2.A(b0.e2_2.d(companion, 1.0f), 32f)
            val alignment = p1.c_2.B
            // The measure policy, key hash, locals and materialized modifier are all computed
            // before startReusableNode, because they are handed to the node right after it is
            // created or reused.
            val measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = p1.a_2.c(composer, modifier)
            val factory = p2.g_2.b
            // The factory goes to k only when composer.inserting is true, and q0 runs otherwise. The Q, A
            // and M calls that follow then apply the measure policy, locals, key hash and modifier
            // in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
            androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
            val message = q8_2.Z(R.string.error_unknown, composer)
            val style = (composer.consume(da_2.a) as Typography).g
            l9_2.b(message, null, (composer.consume(x0.w0_2.a) as x0.v0_2).w, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131066)
            b0.d_2.g(composer, b0.e2_2.f(companion, 16f))
            // The retry reference is remembered. It is rebuilt only when changedInstance reports a
            // different view model object, or when the slot still holds the initial p_2.a value on
            // first composition. Otherwise the same reference object goes to g6_2.a on every
            // recomposition.
            val changed = composer.changedInstance(viewModel)
            var retry = composer.rememberedValue()
            if (changed || retry === androidx.compose.runtime.p_2.a) {
                retry = CallableReferences(0, viewModel, RemoteListViewModel::class.java, "load", "load()V", 0, 24)
                composer.updateRememberedValue(retry)
            }
            // The label ScreenSingletons.listRetryLabel is the only argument of this call that
            // differs from the section and page variants. The trailing Ints are forwarded exactly
            // as written.
            g6_2.a(retry as Function0<lh.a0_2>, null, false, null, null, null, null, null, ScreenSingletons.listRetryLabel, composer, 805306368, 510)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Uses the same node layout and retry flow as unknownErrorItem, but the captured value must be
     * a RemoteSectionViewModel and the button label is ScreenSingletons.sectionRetryLabel. The
     * three error bodies are separate copies, so editing one does not change the others.
     */
    private fun unknownErrorWithRetry(
            first: Any?,
            second: Any?,
            third: Any?,
    ): Any? {
        val viewModel = captured as RemoteSectionViewModel
        val composer = second as androidx.compose.runtime.u_2
        val flags = third as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val companion = p1.o_2.b
            val modifier = b0.d_2.A(b0.e2_2.d(companion, 1.0f), 32f)
            val alignment = p1.c_2.B
            val measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = p1.a_2.c(composer, modifier)
            val factory = p2.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.k(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
            androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
            val message = q8_2.Z(R.string.error_unknown, composer)
            val style = (composer.consume(da_2.a) as Typography).g
            l9_2.b(message, null, (composer.consume(x0.w0_2.a) as x0.v0_2).w, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131066)
            b0.d_2.g(composer, b0.e2_2.f(companion, 16f))
            val changed = composer.changedInstance(viewModel)
            var retry = composer.rememberedValue()
            if (changed || retry === androidx.compose.runtime.p_2.a) {
                // The reference names load with signature load()V on RemoteSectionViewModel. A
                // view model replaced by a new instance gets a new reference through
                // changedInstance, while the same instance keeps the old one.
                retry = CallableReferences(0, viewModel, RemoteSectionViewModel::class.java, "load", "load()V", 0, 28)
                composer.updateRememberedValue(retry)
            }
            g6_2.a(retry as Function0<lh.a0_2>, null, false, null, null, null, null, null, ScreenSingletons.sectionRetryLabel, composer, 805306368, 510)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Shows ItemComponents.EmptyState for an empty new-releases list. The title, subtitle and
     * retry text are read from resources, and the retry action is bound to refresh on the captured
     * NewReleasesViewModel.
     */
    private fun newReleaseEmptyState(
            first: Any?,
            second: Any?,
            third: Any?,
    ): Any? {
        val viewModel = captured as NewReleasesViewModel
        val composer = second as androidx.compose.runtime.u_2
        val flags = third as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val title = q8_2.Z(R.string.new_release_empty_title, composer)
            val subtitle = q8_2.Z(R.string.new_release_empty_subtitle, composer)
            val retryText = q8_2.Z(R.string.new_release_retry, composer)
            val changed = composer.changedInstance(viewModel)
            var refresh = composer.rememberedValue()
            // The BoundCallables reference is stored in the slot first and then assigned to
            // refresh, so on the rebuild path the slot and the local hold the same object. It is
            // recreated only for a new view model instance.
            if (changed || refresh === androidx.compose.runtime.p_2.a) {
                val reference = BoundCallables(0, viewModel, NewReleasesViewModel::class.java, "refresh", "refresh()V", 0, 22)
                composer.updateRememberedValue(reference)
                refresh = reference
            }
            val function = refresh as hi.f_2<*>
            ItemComponents.EmptyState(title, subtitle, b0.d_2.B(p1.o_2.b, 16f, 12f), R.drawable.explore_outlined, retryText,
                    function as Function0<lh.a0_2>, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Returns a modifier instead of emitting UI; third is never read. It remembers one holder
     * created from n3.l_2(0L), then two objects that both capture that same holder:
     * SelectionLambdas keyed on the manager and u0.r0_2 keyed on density. Both are combined
     * through ModifierLambdas(24, …) onto the modifier passed in first, and everything happens
     * inside one replace group that ends before the result is returned.
     */
    private fun stateModifier(
            first: Any?,
            second: Any?,
            third: Any?,
    ): Any? {
        val manager = captured as u0.o0_2
        val modifier = first as p1.r_2
        val composer = second as androidx.compose.runtime.u_2
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(q2.l1_2.h) as n3.c_2
        var sizeHolder = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        // The holder has no key, so it is created once for this slot and survives manager and
        // density changes. Only the two objects built around it are rebuilt.
        if (sizeHolder === empty) {
            sizeHolder = androidx.compose.runtime.v_2.H(n3.l_2(0L))
            composer.updateRememberedValue(sizeHolder)
        }
        val sizeState = sizeHolder as androidx.compose.runtime.d1_2
        val managerChanged = composer.changedInstance(manager)
        var center = composer.rememberedValue()
        // changedInstance compares by identity, so a manager that is equal to the previous one but
        // is a different object still rebuilds SelectionLambdas.
        if (managerChanged || center === empty) {
            center = SelectionLambdas(24, manager, sizeState)
            composer.updateRememberedValue(center)
        }
        val centerProvider = center as Function0<*>
        val densityChanged = composer.changed(density)
        var onSize = composer.rememberedValue()
        // Density is keyed with changed, which compares by equality, so a density equal to the
        // previous one keeps the old callback.
        if (densityChanged || onSize === empty) {
            onSize = u0.r0_2(density, sizeState, 0)
            composer.updateRememberedValue(onSize)
        }
        val sizeCallback = onSize as Function1<*, *>
        val result = p1.a_2.a(modifier, ModifierLambdas(24, centerProvider, sizeCallback))
        composer.endReplaceGroup()
        return result
    }

    /**
     * Shows the cast consent message through CastComponents.CenteredText with Typography style j,
     * then a spacer of 16f, then an allow button whose action is ServiceActions(service, 10) on
     * the captured MusicService.
     */
    private fun castConsentContent(first: Any?, second: Any?, third: Any?): Any? {
        val service = captured as MusicService
        val composer = second as androidx.compose.runtime.u_2
        val flags = third as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            CastComponents.CenteredText(q8_2.Z(R.string.cast_consent_message, composer), (composer.consume(da_2.a) as Typography).j,
                    (composer.consume(x0.w0_2.a) as x0.v0_2).s_3, composer, 0, 0)
            b0.d_2.g(composer, b0.e2_2.f(p1.o_2.b, 16f))
            // The allow action is rebuilt only for a different service instance, so repeated
            // recompositions hand g6_2.a the same object.
            val changed = composer.changedInstance(service)
            var onAllow = composer.rememberedValue()
            if (changed || onAllow === androidx.compose.runtime.p_2.a) {
                onAllow = ServiceActions(service, 10)
                composer.updateRememberedValue(onAllow)
            }
            g6_2.a(onAllow as Function0<lh.a0_2>, null, false, null, null, null, null, null, CastComponents.allowButtonContent, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
        return lh.a0_2.a
    }

    /**
     * Dispatches on index, and the five locals read first are shared by every branch. Any index
     * outside 0..28, including a negative one, falls to the else branch, which expects a
     * RemotePageViewModel as captured. Cases 20, 22 to 26 and 28 delegate to the private methods
     * above.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val rectangleShape = w1.a0_2.b
        val badges = ItemBadges
        // Every remember block below treats rememberedValue() === empty as a slot that has never
        // been written, and creates its value then even when no key changed.
        val empty = androidx.compose.runtime.p_2.a
        val companion = p1.o_2.b
        val unit = lh.a0_2.a
        when (index) {
            0 -> {
                // Index 0 emits one node whose modifier combines b0.e2_2.c, a value derived from
                // colour field p with 0.65f, and rectangleShape, and fills it according to the
                // guide state. GuideShowing passes its step, its index and GuideStep.steps.size to
                // StepOverlay. GuideDone shows DoneOverlay. Any other state leaves the node empty.
                // This body never reads third and has no shouldExecute check, so it emits on every
                // call.
                val state = captured as GuideState
                val composer = second as androidx.compose.runtime.u_2
                val modifier = v.n_2.f(b0.e2_2.c, w1.t_2.b((composer.consume(x0.w0_2.a) as x0.v0_2).p, 0.65f, 0.0f, 0.0f, 0.0f, 14),
                        rectangleShape)
                val measurePolicy = b0.q_2.d(p1.c_2.e, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val factory = p2.g_2.b
                // The node is opened before the branch on state, so all three outcomes record
                // their groups inside this node, which endNode closes after the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                // The three branches use distinct group keys, so switching between showing, done
                // and any other state starts a different group instead of reusing the slots of
                // another branch.
                if (state is GuideShowing) {
                    composer.startReplaceGroup(407244331)
                    val step = state.step
                    val stepIndex = state.index
                    GuideOverlay.StepOverlay(step, stepIndex, GuideStep.steps.size, composer, 0)
                    composer.endReplaceGroup()
                } else if (state == GuideDone) {
                    composer.startReplaceGroup(407252924)
                    GuideOverlay.DoneOverlay(0, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(407254480)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                return unit
            }
            1 -> {
                // Index 1 passes the captured dialog's message to l9_2.b. The other arguments are
                // the fixed values written here.
                val dialog = captured as MessageDialogState
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    l9_2.b(dialog.message, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val dialog = captured as UpToDateDialogState
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                // Index 2 passes dialog.version as the only element of the argument array that
                // goes with R.string.up_to_date_message to q8_2.a0.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    l9_2.b(q8_2.a0(R.string.up_to_date_message, arrayOf<Any?>(dialog.version), composer), null, 0L, null, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // Index 3 returns a modifier built from the captured style and three consumed
                // values: density, font resolver and layout direction. It remembers the style
                // resolved for the direction, then a typeface state from the resolver, then one
                // mutable holder. The holder is updated in place on later compositions and passed
                // to a new ComposeScreenContent with index 4, which reads holder.f during
                // measurement.
                val style = captured as a3.s0_2
                val composer = second as androidx.compose.runtime.u_2
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(q2.l1_2.h) as n3.c_2
                val fontResolver = composer.consume(q2.l1_2.k) as androidx.compose.ui.text.font.FontFamily.Resolver
                val direction = composer.consume(q2.l1_2.n) as androidx.compose.ui.unit.LayoutDirection
                // Direction is keyed by its ordinal, so only a switch to another direction
                // re-resolves the style. Kotlin's Boolean or evaluates both changed calls, so each
                // call still runs and records its key.
                val styleChanged = composer.changed(style) or composer.changed(direction.ordinal)
                var resolved = composer.rememberedValue()
                if (styleChanged || resolved === empty) {
                    resolved = a3.h0_2.i(style, direction)
                    composer.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as a3.s0_2
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typeface = composer.rememberedValue()
                if (fontChanged || typeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val family = spanStyle.f
                    val weight = spanStyle.c
                    // Missing span values fall back to fixed defaults before the resolver is
                    // called: weight to e3.s_2.e, style to 0 and synthesis to 65535. For example,
                    // a span with only a family set calls b(family, e3.s_2.e, 0, 65535).
                    val fontWeight = weight ?: e3.s_2.e
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    // fontResolver is cast to e3.k here, so a resolver of any other type throws
                    // the first time this block runs.
                    typeface = (fontResolver as e3.k).b(family, fontWeight, fontStyleValue, synthesisValue)
                    composer.updateRememberedValue(typeface)
                }
                val typefaceState = typeface as androidx.compose.runtime.j3
                var cached = composer.rememberedValue()
                // The holder is created once, with the unresolved style in d and f computed from
                // that style. When resolvedStyle differs from style, the comparison just below
                // sees the difference and refreshes every field in the same pass.
                if (cached === empty) {
                    val value = typefaceState.value
                    val newHolder = j0.q1_2()
                    cached = newHolder
                    newHolder.a = direction
                    newHolder.b = density
                    newHolder.c = fontResolver
                    newHolder.d = style
                    newHolder.e = value
                    newHolder.f = j0.h1_2.b(style, density, fontResolver)
                    composer.updateRememberedValue(cached)
                }
                val holder = cached as j0.q1_2
                val value = typefaceState.value
                // direction is compared by identity with !==, while the other four fields use
                // equals. Any single difference rewrites all five inputs and recomputes f from
                // resolvedStyle, density and fontResolver.
                if (direction !== holder.a || density != holder.b || fontResolver != holder.c
                        || resolvedStyle != holder.d || value != holder.e) {
                    holder.a = direction
                    holder.b = density
                    holder.c = fontResolver
                    holder.d = resolvedStyle
                    holder.e = value
                    holder.f = j0.h1_2.b(resolvedStyle, density, fontResolver)
                }
                // holder is the same remembered object across compositions, so the index-4
                // instance is normally built once. It still picks up changes because it reads
                // holder.f each time it measures instead of copying the value.
                val holderChanged = composer.changedInstance(holder)
                var measure = composer.rememberedValue()
                if (holderChanged || measure === empty) {
                    measure = ComposeScreenContent(holder, 4)
                    composer.updateRememberedValue(measure)
                }
                val result = n2.z_2.k(companion, measure as Function3<Any?, Any?, Any?, Any?>)
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                // Index 4 measures one child with constraints built from holder.f and the incoming
                // constraints, then reports the placeable's own size. minSize packs two Ints into
                // a Long: the high 32 bits go with minWidth and n3.a_2.h(bounds), and the low 32
                // bits go with n3.a_2.i(bounds) and n3.a_2.g(bounds). For example, minSize = (120L
                // shl 32) or 40L gives 120 and 40 as the first arguments to the two c1_2.y calls.
                val holder = captured as j0.q1_2
                val measureScope = first as androidx.compose.ui.layout.MeasureScope
                val measurable = second as n2.p0_2
                val constraints = third as n3.a_2
                val minSize = holder.f
                val value = constraints.a
                val minWidth = n3.a_2.j(value)
                val bounds = constraints.a
                // Coerces the cached minimum size into the incoming constraints.
                val placeable = measurable.C(n3.a_2.a(value,
                        androidx.glance.appwidget.protobuf.c1_2.y((minSize shr 32).toInt(), minWidth, n3.a_2.h(bounds)), 0,
                        androidx.glance.appwidget.protobuf.c1_2.y((minSize and 0xffffffffL).toInt(), n3.a_2.i(bounds),
                        n3.a_2.g(bounds)), 0, 10))
                // The width and height passed to u0 are the placeable's a and b, so the result
                // carries the child's measured size.
                val width = placeable.a
                val height = placeable.b
                val placement = androidx.compose.foundation.lazy.layout.p_2(placeable, 7)
                return measureScope.u0(width, height, mh.s_2.a, placement)
            }
            5 -> {
                // Index 5 emits a node whose modifier is built from ItemComponents.sheetInsets and
                // 20f, then runs the sheet's content inside it. The content lambda is read through
                // sheet.content's value every time this body executes, so a new value there
                // changes what runs on the next execution. It is invoked with b0.b0_2s.a as its
                // first argument and 6 as its flags.
                val sheet = captured as MenuSheetState
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier = b0.d_2.C(b0.e2_2.d(companion, 1.0f).d(ItemComponents.sheetInsets(1, composer)), 20f, 0.0f, 2)
                    val measurePolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    val content = (sheet.content as androidx.compose.runtime.a3_2).value as Function3<Any?, Any?, Any?, Any?>
                    val changedFlags: Int = 6
                    content.invoke(b0.b0_2s.a, composer, changedFlags)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                // Index 6 remembers a back action, OverlayActions(overlay, 8), and a tap handler,
                // OverlayTapHandler(overlay, 3), then makes one b0.d_2.g call. That call's
                // modifier combines the tap handler, a value from colour field C with 0.5f,
                // rectangleShape and b0.e2_2.c. Both remembered objects are keyed with
                // composer.changed(overlay), which compares by equality, so an overlay equal to
                // the previous one keeps the old objects. third is not read.
                val overlay = captured as OverlayState
                val composer = second as androidx.compose.runtime.u_2
                val backChanged = composer.changed(overlay)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = OverlayActions(overlay, 8)
                    composer.updateRememberedValue(onBack)
                }
                ci.b_2.a(false, onBack as Function0<lh.a0_2>, composer, 0, 1)
                val tapChanged = composer.changed(overlay)
                var tapHandler = composer.rememberedValue()
                if (tapChanged || tapHandler === empty) {
                    tapHandler = OverlayTapHandler(overlay, 3)
                    composer.updateRememberedValue(tapHandler)
                }
                b0.d_2.g(composer,
                        v.n_2.f(j2.l0_2.a(companion, unit, tapHandler as PointerInputEventHandler),
                        w1.t_2.b((composer.consume(x0.w0_2.a) as x0.v0_2).C, 0.5f, 0.0f, 0.0f, 0.0f, 14), rectangleShape).d(b0.e2_2.c))
                return unit
            }
            7 -> {
                // Index 7 folds the row scope from first into flags, exactly as the header body
                // does. When shouldExecute allows it, v_2.a receives a value built from colour
                // field a and x0.g1_2.a, together with a lambda from j1.h_2.d that wraps
                // ProvidedContent(content, rowScope, 1).
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val rowScope = first as b0.v0_2
                val composer = second as androidx.compose.runtime.u_2
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val contentColor = x0.g1_2.a
                    androidx.compose.runtime.v_2.a(v0.a_2.b((composer.consume(x0.w0_2.a) as x0.v0_2).a, contentColor),
                            j1.h_2.d(1210178383, ProvidedContent(content, rowScope, 1), composer), composer, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                // Index 8 returns a modifier for an element clipped to the captured shape. A
                // remembered Boolean state starts as false and is handed to
                // StateCallbacks(focusedState, 20), which goes into the chain through u1.d_2.t.
                // Two Long values are chosen from the colours only when showBorder is true, and
                // otherwise both are w1.t_2.f.
                val shape = captured as androidx.compose.ui.graphics.Shape
                val modifier = first as p1.r_2
                val composer = second as androidx.compose.runtime.u_2
                composer.startReplaceGroup(232974558)
                var focusedHolder = composer.rememberedValue()
                if (focusedHolder === empty) {
                    focusedHolder = androidx.compose.runtime.v_2.H(false)
                    composer.updateRememberedValue(focusedHolder)
                }
                val focusedState = focusedHolder as androidx.compose.runtime.d1_2
                val showBorder: Boolean
                // showBorder is always false while the state holds false. Only when the state is
                // true does n1.r_2.v decide the value.
                if (focusedState.value as Boolean) {
                    showBorder = n1.r_2.v(composer, 550253747, composer, false)
                } else {
                    composer.startReplaceGroup(-122001790)
                    composer.endReplaceGroup()
                    showBorder = false
                }
                val background: Long
                if (showBorder) {
                    composer.startReplaceGroup(550257964)
                    background = (composer.consume(x0.w0_2.a) as x0.v0_2).r
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(550258793)
                    composer.endReplaceGroup()
                    background = w1.t_2.f
                }
                // The chosen background Long goes to s.z0_2.a with the label focus_border_bg. Its
                // value is read only later, when the modifier chain is built, and the outline call
                // below follows the same pattern under its own label.
                val backgroundState = s.z0_2.a(background, null, "focus_border_bg", composer, 384, 10)
                val outline: Long
                if (showBorder) {
                    composer.startReplaceGroup(550263909)
                    outline = (composer.consume(x0.w0_2.a) as x0.v0_2).A
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(550264521)
                    composer.endReplaceGroup()
                    outline = w1.t_2.f
                }
                val outlineState = s.z0_2.a(outline, null, "focus_border_outline", composer, 384, 10)
                val clipped = t1.g_2.c(modifier, shape)
                // onFocus has no key because focusedState is itself remembered once without a key,
                // so the callback never needs to capture a different state object.
                var onFocus = composer.rememberedValue()
                if (onFocus === empty) {
                    onFocus = StateCallbacks(focusedState, 20)
                    composer.updateRememberedValue(onFocus)
                }
                val result = v.n_2.i(v.n_2.f(v.n_2.q(u1.d_2.t(clipped, onFocus as Function1<Any?, lh.a0_2>), 3),
                        (backgroundState.value as w1.t_2).a, rectangleShape),
                        1.5f, (outlineState.value as w1.t_2).a, shape)
                composer.endReplaceGroup()
                return result
            }
            9 -> {
                // Index 9 draws the trailing badges and download indicator for an album row.
                // LikedBadge appears when entity.bookmarkedAt is set and ExplicitBadge when
                // entity.explicit is true, then DownloadIndicator shows the status and progress
                // computed from the album's song list. That list comes from v_2.J with mh.r_2.a as
                // its initial value and albumId as its key, fed by AlbumDownloadsProducer.
                val album = captured as Album
                val rowScope = first as b0.b2_2
                val composer = second as androidx.compose.runtime.u_2
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val database = composer.consume(DatabaseLocals.LocalDatabase) as MusicDatabase
                    val entity = album.entity
                    val albumId = entity.id
                    // The producer is rebuilt when the database instance changes or when the album
                    // is no longer equal to the previous one.
                    val keysChanged = composer.changedInstance(database) or composer.changed(album)
                    var producer = composer.rememberedValue()
                    if (keysChanged || producer === empty) {
                        producer = AlbumDownloadsProducer(database, album, null, 1)
                        composer.updateRememberedValue(producer)
                    }
                    val producerBlock = producer as Function2<Any?, Any?, Any?>
                    val songsState = androidx.compose.runtime.v_2.J(mh.r_2.a, albumId, producerBlock, composer, 6)
                    val status = ItemComponents.downloadStatus(songsState.value as List<*>, composer)
                    val progress = ItemComponents.downloadProgress(songsState.value as List<*>, composer)
                    // Both else branches open the same key, and each if opens exactly one group
                    // that the endReplaceGroup after it closes. An album that is neither
                    // bookmarked nor explicit therefore still records two empty groups.
                    if (entity.bookmarkedAt != null) {
                        composer.startReplaceGroup(-398422990)
                        badges.LikedBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(-418206663)
                    }
                    composer.endReplaceGroup()
                    if (entity.explicit) {
                        composer.startReplaceGroup(-398349582)
                        badges.ExplicitBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(-418206663)
                    }
                    composer.endReplaceGroup()
                    // flags and 0xe keeps only bits 1 to 3, which hold the 4 or 2 ORed in for the
                    // row scope above, and that value goes to the indicator as its own flags.
                    ItemComponents.DownloadIndicator(rowScope, status, progress, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                // Index 10 draws badges for a generic library row. It starts three producers for
                // every item, whatever its type, each keyed by item.key and rebuilt when the item
                // or the database instance changes. It then reads only the states that fit the
                // item's type: the song state for SongListItem, and the album and downloads states
                // for AlbumListItem.
                val item = captured as LibraryItem
                val rowScope = first as b0.b2_2
                val composer = second as androidx.compose.runtime.u_2
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val database = composer.consume(DatabaseLocals.LocalDatabase) as MusicDatabase
                    val songKey = item.key
                    val songChanged = composer.changedInstance(item) or composer.changedInstance(database)
                    var songProducer = composer.rememberedValue()
                    if (songChanged || songProducer === empty) {
                        songProducer = ItemStateProducer(item, database, null, 3)
                        composer.updateRememberedValue(songProducer)
                    }
                    // The song and album states start at null until their producers supply a
                    // value. The liked, library and cached checks below use safe calls and treat
                    // null as false.
                    val songState = androidx.compose.runtime.v_2.J(null, songKey, songProducer as Function2<Any?, Any?, Any?>, composer, 6)
                    val albumKey = item.key
                    val albumChanged = composer.changedInstance(item) or composer.changedInstance(database)
                    var albumProducer = composer.rememberedValue()
                    if (albumChanged || albumProducer === empty) {
                        albumProducer = ItemStateProducer(item, database, null, 2)
                        composer.updateRememberedValue(albumProducer)
                    }
                    val albumState = androidx.compose.runtime.v_2.J(null, albumKey, albumProducer as Function2<Any?, Any?, Any?>, composer, 6)
                    val downloadsKey = item.key
                    val downloadsChanged = composer.changedInstance(item) or composer.changedInstance(database)
                    var downloadsProducer = composer.rememberedValue()
                    if (downloadsChanged || downloadsProducer === empty) {
                        downloadsProducer = ItemDownloadsProducer(item, database, null, 1)
                        composer.updateRememberedValue(downloadsProducer)
                    }
                    val downloadsBlock = downloadsProducer as Function2<Any?, Any?, Any?>
                    val downloadsState = androidx.compose.runtime.v_2.J(mh.r_2.a, downloadsKey, downloadsBlock, composer, 6)
                    val isSong = item is SongListItem
                    // Liked is shown for a song whose entity.liked is exactly true, or for an
                    // album whose entity.bookmarkedAt is non-null. A song that is not liked, or
                    // not yet loaded, reaches the AlbumListItem test, fails it, and records an
                    // empty group.
                    val songLiked = isSong && (songState.value as Song?)?.entity?.liked == true
                    if (!songLiked) {
                        if (item is AlbumListItem) {
                            val albumValue = albumState.value as Album?
                            if (albumValue?.entity?.bookmarkedAt != null) {
                                composer.startReplaceGroup(-2135623643)
                                badges.LikedBadge(6, composer)
                            } else {
                                composer.startReplaceGroup(2130647852)
                            }
                        } else {
                            composer.startReplaceGroup(2130647852)
                        }
                    } else {
                        composer.startReplaceGroup(-2135623643)
                        badges.LikedBadge(6, composer)
                    }
                    composer.endReplaceGroup()
                    // The explicit and downloaded badges read fields on the item itself, not the
                    // loaded states, so they can appear before any producer has delivered.
                    if (item.explicit) {
                        composer.startReplaceGroup(-1870004128)
                        badges.ExplicitBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(2130647852)
                    }
                    composer.endReplaceGroup()
                    if (isSong && (item as SongListItem).downloaded) {
                        composer.startReplaceGroup(-1870002147)
                        badges.DownloadedBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(2130647852)
                    }
                    composer.endReplaceGroup()
                    // LibraryBadge appears only once songState holds a Song whose entity.inLibrary
                    // is non-null, and never for items that are not songs.
                    if (isSong) {
                        val songValue = songState.value as Song?
                        val inLibrary: LocalDateTime? = songValue?.entity?.inLibrary
                        if (inLibrary != null) {
                            composer.startReplaceGroup(-2135420314)
                            badges.LibraryBadge(6, composer)
                        } else {
                            composer.startReplaceGroup(2130647852)
                        }
                    } else {
                        composer.startReplaceGroup(2130647852)
                    }
                    composer.endReplaceGroup()
                    // The three indicator branches use distinct keys, and a row that is neither a
                    // song nor an album gets an empty group and no indicator. A song passes its id
                    // and whether its loaded entity is cached, which is false while the state is
                    // still null.
                    if (isSong) {
                        composer.startReplaceGroup(-1869997006)
                        val songId = (item as SongListItem).id
                        val songValue = songState.value as Song?
                        val cached = songValue?.entity?.cached == true
                        ItemComponents.SongDownloadIndicator(rowScope, songId, cached, composer, flags and 0xe)
                        composer.endReplaceGroup()
                    } else if (item is AlbumListItem) {
                        composer.startReplaceGroup(-1869994061)
                        ItemComponents.DownloadIndicator(rowScope, ItemComponents.downloadStatus(downloadsState.value as List<*>, composer),
                                ItemComponents.downloadProgress(downloadsState.value as List<*>, composer), composer, flags and 0xe)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1869988518)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                // Index 11 shows the captured Int as text in Typography style m. It reads neither
                // first nor third and has no skip check, so it emits on every call.
                val count = captured as Int
                val composer = second as androidx.compose.runtime.u_2
                l9_2.b(count.toString(), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(da_2.a) as Typography).m, composer, 0, 0, 131070)
                return unit
            }
            12 -> {
                // Index 12 shows DownloadedBadge only for a downloaded track. The two branches
                // open groups under different keys, and one endReplaceGroup closes whichever was
                // opened.
                val track = captured as TrackItem
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (track.isDownloaded) {
                        composer.startReplaceGroup(-1738882963)
                        badges.DownloadedBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(1902260060)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val card = captured as InfoCard
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    SectionComponents.InfoCardContent(card, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                // Index 14 passes the station's artworkUrl and title to ja.k.a, with a modifier
                // built from b0.e2_2.c and a shape made from Dimensions.thumbnailCornerRadius.
                val station = captured as EllavanStation
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    ja.k.a(station.artworkUrl, station.title, t1.g_2.c(b0.e2_2.c, i0.e_2.b(Dimensions.thumbnailCornerRadius)), null,
                            composer, 0, 2040)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                // Index 15 handles a selection request on a text node. first and second are the
                // start and end offsets, and third tells whether they are already in the node's
                // own offsets; when it is false, both go through node.I.a. The request applies
                // only when node.H is true, the offsets differ from the selection stored in
                // node.F.b, and both lie within 0 to the length of node.F.a.b. In that case
                // node.G.v receives an f3.v_2 with the same text and the new range, and true is
                // returned.
                val node = captured as s0.f_2
                var start = first as Int
                var end = second as Int
                val isOriginal = third as Boolean
                var handled = false
                if (!isOriginal) {
                    start = node.I.a(start)
                }
                if (!isOriginal) {
                    end = node.I.a(end)
                }
                if (node.H) {
                    val selection = node.F.b
                    // node.F.b packs the selection start in the high 32 bits and the end in the
                    // low 32 bits. For example, a stored (3L shl 32) or 7L with start 3 and end 7
                    // counts as no change, so nothing is called and false is returned.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The offsets may arrive reversed, and min and max test both ends. Start 5
                        // and end 2 on text of length 10 pass, giving a range built from (5, 2).
                        // End 12 fails the test and only resets node.J.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.F.a.b.length) {
                            // A non-empty range from mapped offsets calls node.J.j(true). An empty
                            // range, or offsets passed as already being the node's own, instead
                            // runs v(false) and s(None) on node.J before the callback.
                            if (!isOriginal && start != end) {
                                node.J.j(true)
                            } else {
                                val manager = node.J
                                manager.v(false)
                                manager.s(j0.m0_2.None)
                            }
                            val onValueChange = node.G.v
                            val text = node.F.a
                            val range = a3.h0_2.b(start, end)
                            onValueChange.invoke(f3.v_2(text, range, null))
                            handled = true
                        } else {
                            val manager = node.J
                            manager.v(false)
                            manager.s(j0.m0_2.None)
                        }
                    }
                }
                return handled
            }
            16 -> {
                // Index 16 reads the lyrics-not-found string straight from the captured Context
                // instead of through the composer. It passes the string with a modifier from
                // companion and 1.0f and with l3.k(3).
                val context = captured as Context
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val string = context.getString(R.string.lyrics_not_found)
                    l9_2.b(string, b0.e2_2.d(companion, 1.0f), 0L, null, 0L, null, null, 0L, l3.k(3), 0L, 0, false, 0,
                            0, null, null, composer, 48, 0, 261116)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                // Index 17 forwards the captured list to SectionComponents.ItemRow. The cast is to
                // List<*>, so element types are not checked here.
                val items = captured as List<*>
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    SectionComponents.ItemRow(0, 48, composer, items, b0.d_2.B(companion, 4f, 16f))
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val playlist = captured as PlaylistListItem
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The playlist name is the only element of the argument array that goes with
                    // the remove-download confirmation resource, and the text uses Typography
                    // style j.
                    val message = q8_2.a0(R.string.remove_download_playlist_confirm, arrayOf<Any?>(playlist.name), composer)
                    val style = (composer.consume(da_2.a) as Typography).j
                    l9_2.b(message, b0.d_2.C(companion, 18f, 0.0f, 2), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, style, composer, 48, 0, 131068)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val song = captured as SongListItem
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    SongMenu.SongMenuContent(song.id, song.menuContext, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> return castConsentContent(first, second, third)
            21 -> {
                val status = captured as CastStatus
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    CastComponents.StatusContent(status.state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> return stateModifier(first, second, third)
            23 -> return trendingHeaderItem(first, second, third)
            24 -> return loadingIndicatorItem(first, second, third)
            25 -> return unknownErrorItem(first, second, third)
            26 -> return unknownErrorWithRetry(first, second, third)
            27 -> {
                // Index 27 runs a captured two-argument composable with the composer and a literal
                // 0, so third is never forwarded to the inner content.
                val content = captured as Function2<Any?, Any?, Any?>
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            28 -> return newReleaseEmptyState(first, second, third)
            else -> {
                // The fallback branch repeats the error layout of unknownErrorItem for a
                // RemotePageViewModel, using a BoundCallables reference to load and
                // ScreenSingletons.pageRetryLabel. It compares against the shared empty local,
                // while the private methods read p_2.a directly.
                val viewModel = captured as RemotePageViewModel
                val composer = second as androidx.compose.runtime.u_2
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier = b0.d_2.A(b0.e2_2.d(companion, 1.0f), 32f)
                    val alignment = p1.c_2.B
                    val measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, locals)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    val message = q8_2.Z(R.string.error_unknown, composer)
                    val style = (composer.consume(da_2.a) as Typography).g
                    l9_2.b(message, null, (composer.consume(x0.w0_2.a) as x0.v0_2).w, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 131066)
                    b0.d_2.g(composer, b0.e2_2.f(companion, 16f))
                    val changed = composer.changedInstance(viewModel)
                    var retry = composer.rememberedValue()
                    // As in the other error bodies, a retry reference is built only for a new view
                    // model instance or on the first write of the slot, so the button keeps one
                    // action object across recompositions.
                    if (changed || retry === empty) {
                        retry = BoundCallables(0, viewModel, RemotePageViewModel::class.java, "load", "load()V", 0, 28)
                        composer.updateRememberedValue(retry)
                    }
                    g6_2.a(retry as Function0<lh.a0_2>, null, false, null, null, null, null, null, ScreenSingletons.pageRetryLabel, composer,
                            805306368, 510)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
