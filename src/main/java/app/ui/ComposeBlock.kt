/*
 * Bundles many small lambda bodies into one two-argument function object: the kind chosen at
 * construction picks a branch of invoke, and the captured value is cast to the type that branch
 * needs. Most branches are composable content. They take a Composer and changed flags, draw only
 * when shouldExecute allows, and otherwise skip their group. The rest are plain callbacks for a
 * coroutine context check, drags, list keys, scrolling and sheet anchors. Kind 16 builds the
 * activity's theme from preferences, dark mode, system bars and colour effects. It keeps its
 * values in composition slots whose order of reads must not change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR", "DEPRECATION_ERROR")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import material.body
import material.textColor
import material.accentColor
import material.draggable
import material.currentState
import anchors.positions
import geometry.packed
import unit.packed
import unit.maxHeight
import androidx.compose.foundation.lazy.layout.L0
import androidx.compose.runtime.h
import androidx.compose.runtime.g

import android.content.Context
import androidx.appcompat.app.r0_2
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.platform.LocalContext
import anchors.AnchorsConfig
import anchors.MapAnchors
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import font.Weight
import foundation.isSystemDark
import foundation.marquee
import geometry.Move
import graphics.ColorValue
import graphics.argbOf
import graphics.colorFromArgb
import items.PreferenceEffect
import items.PreferenceFlow
import items.WrappedItem
import app.settings.PreferenceKeys
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import coroutines.JobSupportFields as JobSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import lambdas.rememberLambda
import layout.DefaultScope
import layout.fillWidth
import main.DarkModeSetting
import main.InitialColor
import main.MainContentLambda
import main.SystemBarsEffect
import material.BackHandler
import material.BottomSheetState
import material.LocalContentTint
import material.LocalPalette
import material.LocalTextStyles
import material.Palette
import material.SheetPosition
import material.SwipeAnchorSetup
import material.SwipeState
import material.SwipeValue
import material.TextStyles
import material.iconView
import material.styledText
import model.EntryRow
import model.TrackRow
import modifier.BaseModifier
import motion.AnimatedPart
import motion.SheetAnchorSetup
import androidx.compose.ui.input.pointer.PointerInputChange
import prefs.dataStoreOf
import app.artist.rememberPreference
import saveable.rememberSaveableValue
import screens.ClickAction
import screens.ThemeColorEffect
import app.settings.DarkMode
import shared.ScrollByTask
import shared.ScrollNode
import shared.ThemeSourceEffect
import shared.buildAnchors
import snapshots.ColorCache
import support.AlbumItem
import support.KeyPrefix
import support.collectState
import support.painterFor
import support.stringFor
import theme.ThemeDefaults
import theme.Themes
import unit.LayoutLimits
import unit.PixelSize
import widgets.animatedGraphic
import widgets.clickTarget
import widgets.elevated

/** Several lambda bodies in one class; [kind] selects the body that runs. */
class ComposeBlock(
    private val captured: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(captured: Any?, extra: Int, kind: Int) : this(captured, kind)

    /**
     * Each branch reads p1 and p2 as its own types, so a caller must pass the pair that matches
     * the kind, or the cast fails with ClassCastException. The result is Unit for every kind
     * except 3 (an Int), 11 (a String), 12 (true) and 14 and 15 (a Pair).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 calls the captured three-argument content with DefaultScope, the composer and
            // changed flags of 0, so the content makes its own change checks.
            0 -> {
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the caller reports nothing changed, so
                // the first argument is false and shouldExecute may let the composer skip. Bit 0
                // is passed along as the flags. The same test guards every composable branch
                // below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content(DefaultScope, composer, 0)
                } else {
                    // A skipped body still has to step over this group's slots, or later slot
                    // reads in the caller would land in the wrong place.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 1 shows the captured entry's title with the body text style and strong weight,
            // inside marquee and fillWidth modifiers.
            1 -> {
                val lyric = captured as EntryRow
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val currentLyric = lyric.entry.title
                    // consume reads LocalTextStyles as provided at this point in the tree, so a
                    // nearer provider changes the style used.
                    val style = (composer.consume(LocalTextStyles) as TextStyles).body
                    val weight = Weight.strong
                    styledText(
                        currentLyric,
                        fillWidth(marquee(BaseModifier, 0f, 63), 1f),
                        0L,
                        null,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        style,
                        composer,
                        1572912,
                        24960,
                        110524,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 2 runs the holder's content with the composer and changed flags of 0.
            2 -> {
                val compose = captured as ContentHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    compose.content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 3 is one fold step over an emission's coroutine context. p1 is the running
            // count and p2 the next element. The count grows for each element that is the very
            // instance stored under the same key in the collector's context. One mismatch sets the
            // count to Int.MIN_VALUE. Later steps add at most one per element, so two more matches
            // give MIN_VALUE plus 2, still far below zero, which no real element count can equal.
            3 -> {
                val compose = captured as SafeCollector<*>
                var newContext = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val expectedChelfe = compose.collectContext[key]
                // Jobs are compared through ancestry rather than identity, because emitting inside
                // a nested scope gives the element a scope coroutine whose chain of parents leads
                // back to the collecting job.
                if (key === Job.Key) {
                    val collectJob = expectedChelfe as Job?
                    var emissionParentJob = element as Job?
                    // Walks up through scope coroutines until the collecting job or a plain job is reached.
                    while (emissionParentJob != null) {
                        // The walk stops at the collecting job, or at the first job that is not a
                        // scope coroutine, and that job is then compared below.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        // The parent comes from the job's stored ChildHandle. A job with no handle
                        // ends the walk with null, which passes only when the collector's context
                        // has no Job.
                        val handle = JobSupport.b.get(emissionParentJob) as ChildHandle?
                        emissionParentJob = handle?.parent
                    }
                    // Ending anywhere other than the collecting job means the emission came from a
                    // different coroutine, so the fold throws instead of returning a count.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // A Job is counted only when the collector's context has one, so the count
                    // keeps tracking elements that are present in that context.
                    if (collectJob != null) {
                        newContext++
                    }
                } else if (element !== expectedChelfe) {
                    // Any other element that differs by identity from the collector's element
                    // under its key makes the two contexts unequal.
                    newContext = Int.MIN_VALUE
                } else {
                    // Same instance under the same key: one more matching element.
                    newContext++
                }
                newContext
            }

            // Kind 4 re-renders the captured part. p2 is not read, and the flags come from
            // updateChangedFlags(1) rather than from the caller.
            4 -> {
                val compose = captured as AnimatedPart
                val composer = p1 as Composer
                compose.render(v_2.updateChangedFlags(1), composer)
                Unit
            }

            // Kind 5 forwards a possibly null elevation to elevated. Like kind 4, it ignores p2.
            5 -> {
                val elevation = captured as Float?
                val composer = p1 as Composer
                elevated(elevation, composer, v_2.updateChangedFlags(1))
                Unit
            }

            // Kind 6 passes the click action to clickTarget, again ignoring p2.
            6 -> {
                val onClick = captured as ClickAction
                val composer = p1 as Composer
                clickTarget(onClick, composer, v_2.updateChangedFlags(1))
                Unit
            }

            // Kind 7 hands animation.a to animatedGraphic with the palette's text colour copied
            // using 0.7f, and 24 as the next argument.
            7 -> {
                val animation = captured as r0_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    animatedGraphic(
                        animation.a,
                        ColorValue.copy(
                            (composer.consume(LocalPalette) as Palette).textColor,
                            0.7f,
                            0f,
                            0f,
                            0f,
                            14,
                        ),
                        24,
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 8 is a drag callback. It consumes the pointer change so other handlers see it
            // as used, then stores the move's packed value in the captured LongRef. Each call
            // overwrites the last, so the holder of the ref reads only the latest move.
            8 -> {
                val index = captured as Ref.LongRef
                val change = p1 as PointerInputChange
                val move = p2 as Move
                change.consume()
                index.element = move.packed
                Unit
            }

            // Kind 9 draws the like icon. A set likedAt picks the filled drawable and the
            // palette's accent colour; a null likedAt picks the outline drawable and
            // LocalContentTint.
            9 -> {
                val transform = (captured as TrackRow).track
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val icon =
                        painterFor(
                            if (transform.likedAt != null) {
                                R.drawable.favorite
                            } else {
                                R.drawable.favorite_border
                            },
                            composer,
                            0,
                        )
                    val tint: Long
                    if (transform.likedAt != null) {
                        // Each side of the tint choice reads a different CompositionLocal, so each
                        // sits in its own replace group. When likedAt flips, the composer swaps
                        // the group instead of reading the other side's slots.
                        composer.startReplaceGroup(14681888)
                        tint = (composer.consume(LocalPalette) as Palette).accentColor
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(14813638)
                        tint = (composer.consume(LocalContentTint) as ColorValue).value
                        composer.endReplaceGroup()
                    }
                    iconView(icon, null, null, tint, composer, 56, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 10 titles the section with the singles string when showSingles is set and with
            // the albums string otherwise.
            10 -> {
                val item = captured as AlbumItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    sectionTitle(
                        0,
                        0,
                        6,
                        composer,
                        stringFor(if (item.showSingles) R.string.singles else R.string.albums, composer),
                        null,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 11 builds a list key from the prefix's text, the entity id and the position.
            // For a prefix that prints as album, id 42 and index 3, the key is album_42_3. The
            // index keeps keys apart when one id appears twice in the list.
            11 -> {
                val getContentType = captured as KeyPrefix
                val index = p1 as Int
                val wrappedItem = p2 as WrappedItem
                val id = wrappedItem.item.entity.id

                "${getContentType}_${id}_$index"
            }

            // Kind 12 starts a ScrollByTask in the node's scope with the axis value and velocity,
            // and returns true at once. launch does not wait, so the scroll runs after this call
            // returns and ends if that scope is cancelled.
            12 -> {
                val latestScope = captured as ScrollNode
                val accumulatedAxis = p1 as Float
                val velocity = p2 as Float

                latestScope.scope().launch(
                    block = ScrollByTask(latestScope, accumulatedAxis, velocity, null),
                )
                true
            }

            13 -> {
                val wrappedContent = captured as BackHandler
                val composer = p1 as Composer
                wrappedContent.render(v_2.updateChangedFlags(1), composer)
                Unit
            }

            // Kind 14 recomputes the sheet anchors from the measured size and the largest allowed
            // height. It then picks a position to settle on, so the sheet never targets an anchor
            // that has gone.
            14 -> {
                val state = captured as BottomSheetState
                val size = p1 as PixelSize

                // orientation holds the constraints' maximum height, unpacked and converted to a
                // float, which SheetAnchorSetup uses with the size and the state.
                val orientation = LayoutLimits.maxHeight((p2 as LayoutLimits).packed).toFloat()
                val halfExpandedAnchor = SheetAnchorSetup(orientation, size, state)
                val config = AnchorsConfig()
                // The setup fills the config, so positions can be read only after this call.
                halfExpandedAnchor.invoke(config)
                val newAnchors = config.positions
                val sourceAnchors = MapAnchors(newAnchors)

                // Hidden stays Hidden without checking anchors. Expanded falls back to Hidden.
                // PartiallyExpanded falls back to Expanded and then to Hidden. For example, with
                // anchors only for Hidden and Expanded, a partly expanded sheet moves to Expanded.
                val target =
                    when (state.draggable.currentState.value as SheetPosition) {
                        SheetPosition.Hidden -> SheetPosition.Hidden
                        SheetPosition.Expanded -> {
                            if (newAnchors.containsKey(SheetPosition.Expanded)) {
                                SheetPosition.Expanded
                            } else {
                                SheetPosition.Hidden
                            }
                        }

                        SheetPosition.PartiallyExpanded -> {
                            if (newAnchors.containsKey(SheetPosition.PartiallyExpanded)) {
                                SheetPosition.PartiallyExpanded
                            } else if (newAnchors.containsKey(SheetPosition.Expanded)) {
                                SheetPosition.Expanded
                            } else {
                                SheetPosition.Hidden
                            }
                        }
                    }
                Pair(sourceAnchors, target)
            }

            // Kind 15 builds swipe anchors from the size, with 4 as the setup's second argument.
            // It keeps the current swipe value as the target, with no fallback.
            15 -> {
                val bottomSheet = captured as SwipeState
                val size = p1 as PixelSize

                val anchors = buildAnchors(SwipeAnchorSetup(size, 4))
                val value = bottomSheet.draggable.currentState.value as SwipeValue
                Pair(anchors, value)
            }

            // Kind 16 sets up the activity's theme from stored preferences and playback state,
            // then shows the main content inside it.
            16 -> {
                val activity = captured as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val dynamicThemePreference =
                        rememberPreference(PreferenceKeys.dynamicTheme, false, composer, 48)
                    val enableDynamicTheme = dynamicThemePreference.state.value as Boolean
                    // The effect is rebuilt when the preference object or the activity instance
                    // differs from the last pass.
                    val dynamicThemeChanged =
                        composer.changed(dynamicThemePreference) or composer.changedInstance(activity)
                    // Every rememberedValue call here is made on each pass, even when the value is
                    // then rebuilt, so the slots are always read in the same order. Composer.Empty
                    // means this slot has not been written yet.
                    var dynamicThemeEffect = composer.rememberedValue()
                    if (dynamicThemeChanged || dynamicThemeEffect === Composer.Empty) {
                        dynamicThemeEffect = PreferenceEffect(activity, dynamicThemePreference, null, 21)
                        composer.updateRememberedValue(dynamicThemeEffect)
                    }
                    v_2.g(dynamicThemeEffect as Function2<Any?, Any?, Any?>, composer, enableDynamicTheme)

                    val playerBackgroundPreference =
                        rememberPreference(PreferenceKeys.playerBackground, false, composer, 48)
                    // The theme colour preference is stored as an ARGB int, with the seed colour's
                    // ARGB as its default, and is turned back into a colour here.
                    val defaultColor =
                        colorFromArgb(
                            (
                                rememberPreference(
                                    PreferenceKeys.themeColor,
                                    argbOf(ThemeDefaults.seedColor),
                                    composer,
                                    48,
                                ).state.value as Number
                            ).toInt(),
                        )
                    val darkModeKey = PreferenceKeys.darkMode
                    val autoDarkMode = DarkMode.AUTO
                    val context = composer.consume(LocalContext) as Context

                    // The scope is created only the first time and then kept across
                    // recompositions, so the DarkModeSetting below always gets the same one.
                    var scope = composer.rememberedValue()
                    if (scope === Composer.Empty) {
                        scope = v_2.r(composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineScope = scope as CoroutineScope

                    // The DataStore flow is built once. distinctUntilChanged drops repeated equal
                    // values, and collectAsState reports AUTO until the first value arrives.
                    var darkModeFlow = composer.rememberedValue()
                    if (darkModeFlow === Composer.Empty) {
                        val data = dataStoreOf(context).data
                        darkModeFlow = PreferenceFlow(data, darkModeKey, 23).distinctUntilChanged()
                        composer.updateRememberedValue(darkModeFlow)
                    }
                    val darkModeState =
                        v_2.collectAsState(darkModeFlow as Flow<Any?>, autoDarkMode, null, composer, 48, 2)

                    // The setting holder is kept after its first creation, so later state, scope,
                    // context or key values do not replace it.
                    var darkModeHolder = composer.rememberedValue()
                    if (darkModeHolder === Composer.Empty) {
                        darkModeHolder = DarkModeSetting(darkModeState, coroutineScope, context, darkModeKey)
                        composer.updateRememberedValue(darkModeHolder)
                    }
                    val darkSetting = darkModeHolder as DarkModeSetting

                    var systemDark = isSystemDark(composer)
                    val darkChanged =
                        composer.changed((darkSetting.value as DarkMode).ordinal) or composer.changed(systemDark)
                    var darkTheme = composer.rememberedValue()
                    // darkTheme is recomputed when the stored mode or the system darkness changes.
                    // AUTO follows the system, ON gives true, and any other mode gives false. For
                    // example, ON with a light system gives true, and AUTO with a dark system
                    // gives true.
                    if (darkChanged || darkTheme === Composer.Empty) {
                        if (darkSetting.value as DarkMode != autoDarkMode) {
                            systemDark = darkSetting.value as DarkMode == DarkMode.ON
                        }
                        darkTheme = systemDark
                        composer.updateRememberedValue(darkTheme)
                    }
                    val isDark = darkTheme as Boolean

                    // The system bars effect is rebuilt for a new activity instance or a change in
                    // isDark.
                    val barsChanged = composer.changedInstance(activity) or composer.changed(isDark)
                    var barsEffect = composer.rememberedValue()
                    if (barsChanged || barsEffect === Composer.Empty) {
                        barsEffect = SystemBarsEffect(activity, isDark, null)
                        composer.updateRememberedValue(barsEffect)
                    }
                    v_2.g(barsEffect as Function2<Any?, Any?, Any?>, composer, isDark)

                    // useDarkTheme holds the result of Themes.supportsDynamic and is passed both
                    // to the theme and to the main content.
                    val useDarkTheme = Themes.supportsDynamic(composer)
                    val pureBlackPreference = rememberPreference(PreferenceKeys.pureBlack, false, composer, 48)
                    val playbackState = collectState(activity.playback().player.stateFlow(), 0, composer)
                    val pureBlack = pureBlackPreference.state.value as Boolean
                    val playbackValue = (playbackState.value as Number).toInt()
                    val pureChanged = composer.changed(pureBlack) or composer.changed(playbackValue)
                    var showContent = composer.rememberedValue()
                    // showContent is true unless pure black is on and the player state is 0. For
                    // example, pure black on with state 0 gives false, and with state 2 gives
                    // true. The value reaches MainContentLambda as playerBackgroundColor.
                    if (pureChanged || showContent === Composer.Empty) {
                        showContent =
                            !(pureBlackPreference.state.value as Boolean) ||
                                (playbackState.value as Number).toInt() != 0
                        composer.updateRememberedValue(showContent)
                    }
                    val playerBackgroundColor = showContent as Boolean

                    val inputs = arrayOf<Any?>()
                    val saver = Themes.colorSaver
                    val colorChanged = composer.changed(defaultColor)
                    var initialColor = composer.rememberedValue()
                    // The InitialColor factory is replaced when the default colour changes, and it
                    // is given to rememberSaveableValue with Themes.colorSaver.
                    if (colorChanged || initialColor === Composer.Empty) {
                        initialColor = InitialColor(defaultColor)
                        composer.updateRememberedValue(initialColor)
                    }
                    val systemThemeColor =
                        rememberSaveableValue(inputs, saver, initialColor as Function0<Any?>, composer, 0)

                    var colorCache = composer.rememberedValue()
                    // One ColorCache is created and kept, so the theme source effect below
                    // receives that same instance on every rebuild.
                    if (colorCache === Composer.Empty) {
                        colorCache = ColorCache()
                        composer.updateRememberedValue(colorCache)
                    }
                    val cache = colorCache as ColorCache

                    val colorKey = ColorValue(defaultColor)
                    val lastFullPlayerBackgroundColor = playerBackgroundPreference.state.value as Boolean
                    // ThemeColorEffect is rebuilt when the background preference, the saveable
                    // colour holder or the default colour changes. It is then passed to v_2.i
                    // along with that colour and the background flag.
                    val backgroundChanged =
                        composer.changed(playerBackgroundPreference) or
                            composer.changed(systemThemeColor) or
                            composer.changed(defaultColor)
                    var backgroundEffect = composer.rememberedValue()
                    if (backgroundChanged || backgroundEffect === Composer.Empty) {
                        val effect =
                            ThemeColorEffect(defaultColor, playerBackgroundPreference, systemThemeColor, null)
                        composer.updateRememberedValue(effect)
                        backgroundEffect = effect
                    }
                    v_2.i(
                        colorKey,
                        lastFullPlayerBackgroundColor,
                        backgroundEffect as Function2<Any?, Any?, Any?>,
                        composer,
                    )

                    val themeSource = activity.themeSource()
                    val playerBackgroundEnabled = playerBackgroundPreference.state.value as Boolean
                    val sourceColorKey = ColorValue(defaultColor)
                    // The theme source effect also depends on the activity instance, and it
                    // receives the cache in addition to the inputs of ThemeColorEffect.
                    val sourceChanged =
                        composer.changedInstance(activity) or
                            composer.changed(playerBackgroundPreference) or
                            composer.changed(systemThemeColor) or
                            composer.changed(defaultColor)
                    var sourceEffect = composer.rememberedValue()
                    if (sourceChanged || sourceEffect === Composer.Empty) {
                        sourceEffect =
                            ThemeSourceEffect(
                                activity,
                                cache,
                                defaultColor,
                                playerBackgroundPreference,
                                systemThemeColor,
                                null,
                            )
                        composer.updateRememberedValue(sourceEffect)
                    }
                    v_2.h(
                        themeSource,
                        playerBackgroundEnabled,
                        sourceColorKey,
                        sourceEffect as Function2<Any?, Any?, Any?>,
                        composer,
                    )

                    // The theme receives isDark, useDarkTheme and the saved colour's current
                    // value. The content lambda goes through rememberLambda and carries the
                    // activity, useDarkTheme and showContent.
                    Themes.appTheme(
                        isDark,
                        useDarkTheme,
                        (systemThemeColor.value as ColorValue).value,
                        rememberLambda(
                            1068379098,
                            MainContentLambda(activity, useDarkTheme, playerBackgroundColor, 0),
                            composer,
                        ),
                        composer,
                        3072,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 16 lands here and passes p1 as a String and p2 as a List
                // to map.L0, so a kind without a branch of its own fails at these casts when given
                // other argument types.
                val map = captured as u0_2
                val name = p1 as String
                val values = p2 as List<*>

                map.L0(name, values)
                Unit
            }
        }
}
