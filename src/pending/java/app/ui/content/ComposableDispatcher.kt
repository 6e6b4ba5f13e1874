/*
 * Maps an integer id to one of many small bodies that share one shape: three arguments in and one
 * result out, so one class can stand in for many distinct lambdas. Most bodies are composable:
 * they take a scope or data value, the composer and an Int of flags. They run a check on the
 * composer, then either emit text, icons, badges, placeholders, dividers or spacers, or call
 * skipToGroupEnd, and return Unit. Two bodies are retry predicates that return a Boolean. Six more
 * take an enum value and return a label chosen by its ordinal inside a replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.content

import androidx.compose.runtime.u_2
import com.talvito.ellavan.R
import composition.GroupedStrings
import constants.ColorStyle
import constants.PlayerBackgroundStyle
import constants.SearchFilter
import constants.SizeOption
import errors.ComposeErrors
import layout.BadgedBoxScope
import layout.ButtonScope
import layout.DefaultDialogScope
import layout.Dimensions
import layout.LayoutKt
import lazylist.LazyItemScope
import app.core3.AppColors
import material.AppColorsKt
import material.BadgeKt
import material.DividerKt
import app.prefs.IconKt
import material.SnackbarData
import app.core3.TextKt
import material.Typography
import material.TypographyKt
import placeholder.PlaceholderKt
import plugins.RequestRetry
import plugins.RequestTimeoutException
import app.net.RetryScope
import preferences.PreferenceKt
import request.Request
import request.RequestBuilder
import resources.PainterResources
import resources.StringResources
import response.Response
import settings.Alignment
import app.settings.StartScreen
import sockets.ConnectTimeoutException
import androidx.compose.ui.Modifier
import utils.ExceptionUtils
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Shared body for several small composable and retry lambdas; [id] selects which one runs.
 */
@Suppress("UNUSED_VARIABLE", "UNUSED_EXPRESSION")
class ComposableDispatcher(@JvmField val id: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts o1, o2 and o3 with `as`. A caller that passes the wrong types for its id,
     * or null where an Int is cast, gets an exception from the cast before anything is drawn. The
     * id alone decides which argument types are expected.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Shared by the branches that build a modifier through Dimensions.size, the padding
        // helpers or animateItem; the other branches ignore it.
        val modifier = Modifier.Companion
        // Ids 0 to 28 each have a branch, and any other id, negative ones included, falls to the
        // last branch and shows the OK label. Some ids have identical bodies: 0, 24, 25 and 28 all
        // show the cancel label, and 8 and 9 show the same placeholder.
        return when (id) {
            0 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                // The first argument is false only when bit 4 of flags is set and bit 0 is clear.
                // Flags 16 gives 16 and 0x11 = 16, so false; flags 17 gives 17, so true; flags 0
                // gives 0, so true. The second argument is bit 0 alone. Every branch that reads
                // flags repeats this check, except branch 10.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The Int arguments after the composer are the same in every plain Text call
                    // here. Only the string resource differs between these button labels.
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // Runs only when shouldExecute returns false, so nothing is emitted on that
                    // pass.
                    composer.skipToGroupEnd()
                }
                // Returning Unit keeps this branch's result in line with the other composable
                // branches; callers get no value from these bodies.
                Unit
            }

            1 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Same shape as branch 0, with the recognition_history_clear label in place of
                    // the cancel label.
                    TextKt.Text(StringResources.stringResource(R.string.recognition_history_clear, composer), null, 0L,
                        null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val scope = o1 as DefaultDialogScope
                val composer = o2 as u_2
                val flags = o3 as Int
                // This dialog branch draws nothing on either path. Only composer.skipToGroupEnd() runs, and
                // only when the check is false.
                if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.recognize_music_close, composer), null, 0L, null,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                // The bit test is written as 1 and flags, which is the same value as flags and 1
                // in the other branches.
                if (composer.shouldExecute((flags and 0x11) != 16, 1 and flags)) {
                    // Icon, spacer and text are emitted in this order, so the play icon comes
                    // before the label with an 8 gap between them. The icon is sized 20 through
                    // Dimensions.size on the shared modifier.
                    IconKt.Icon(PainterResources.painterResource(R.drawable.play, composer, 0), null,
                        Dimensions.size(modifier, 20f), 0L, composer, 440, 8)
                    LayoutKt.Spacer(composer, Dimensions.size(modifier, 8f))
                    TextKt.Text(StringResources.stringResource(R.string.recognize_music_play, composer), null, 0L, null,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.recognize_music_try_again, composer), null, 0L,
                        null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                // Retry on failures unless the cause is a timeout or a cancellation.
                val scope = o1 as RetryScope
                // Only the cause is inspected. The scope and request are cast but not read, so a
                // wrong type for either still fails at the cast.
                val request = o2 as RequestBuilder
                val cause = o3 as Throwable
                RequestRetry.logger
                // The three timeout checks below test the unwrapped exception. The cancellation
                // check tests the cause as it was passed in, before unwrapping.
                val unwrapped = ExceptionUtils.unwrapCancellation(cause)
                // A match on any of the four checks returns false. For example, a
                // SocketTimeoutException as the unwrapped cause gives false, while an
                // IllegalStateException that matches none of them gives true.
                !(unwrapped is RequestTimeoutException || unwrapped is ConnectTimeoutException
                    || unwrapped is SocketTimeoutException || cause is CancellationException)
            }

            7 -> {
                // Retry only on 5xx server responses.
                val scope = o1 as RetryScope
                // The request is cast but not read; only the response status decides the result.
                val request = o2 as Request
                val response = o3 as Response
                val code = response.status.value
                // Worked values: for 503, 500 > 503 is false and 503 >= 600 is false, so the
                // negation yields true. For 404, 500 > 404 is true, so the result is false. For
                // 600, the upper bound makes it false. Both 500 and 599 give true.
                !(500 > code || code >= 600)
            }

            8 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Branches 8 and 9 pass the same arguments 8 and 6 to Placeholder. The output
                    // does not depend on the LazyItemScope, which is cast but not read.
                    PlaceholderKt.Placeholder(8, 6, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    PlaceholderKt.Placeholder(8, 6, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as u_2
                var flags = o3 as Int
                // If neither bit 1 nor bit 2 is set, one of them is filled in from
                // composer.changed(scope): 4 when it returns true, 2 otherwise. The later check reads
                // these bits, so this step must run first.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // Worked example: with flags 16, neither bit 1 nor bit 2 is set. If
                // composer.changed(scope) is false, the step above adds 2, giving 18, and 18 and
                // 0x13 = 18 makes the first argument false. If it is true, 4 is added, giving 20,
                // and 20 and 0x13 = 16, so the first argument is true. Any flags with bit 0 set
                // mask to an odd value that can never equal 18.
                if (composer.shouldExecute((flags and 0x13) != 18, 1 and flags)) {
                    // This is the only list branch that reads its scope: animateItem applies it to
                    // the shared modifier. It is the same scope whose change is tested above.
                    DividerKt.HorizontalDivider(LazyItemScope.animateItem(scope, modifier), 0f, 0L, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val style = o1 as PlayerBackgroundStyle
                val composer = o2 as u_2
                o3 as Int
                // The replace group opened here is closed by endReplaceGroup only after a when
                // branch yields a label. An ordinal outside 0 to 2 throws from noWhenBranch before
                // endReplaceGroup is reached.
                composer.startReplaceGroup(580195948)
                // Labels follow the declaration order of PlayerBackgroundStyle: ordinal 0 gives
                // follow_theme, 1 gives gradient and 2 gives player_background_blur. Reordering
                // the enum constants changes which label each value shows.
                val label = when (style.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, -777438991, R.string.follow_theme, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, -777435667, R.string.gradient, composer, false)
                    2 -> GroupedStrings.groupedStringResource(composer, -777432581, R.string.player_background_blur,
                        composer, false)
                    else -> throw ComposeErrors.noWhenBranch(composer, -777441138, false)
                }
                composer.endReplaceGroup()
                // The value from groupedStringResource is this branch's result in place of Unit.
                // The Int in o3 is cast but not read.
                label
            }

            12 -> {
                val screen = o1 as StartScreen
                val composer = o2 as u_2
                o3 as Int
                composer.startReplaceGroup(-228653815)
                // Ordinal 0 maps to home, 1 to search and 2 to filter_library, so these labels
                // depend on the declaration order of StartScreen. The same start, when and end
                // sequence as the branch above applies.
                val label = when (screen.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, -692981018, R.string.home, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, -692978264, R.string.search, composer, false)
                    2 -> GroupedStrings.groupedStringResource(composer, -692975408, R.string.filter_library, composer,
                        false)
                    else -> throw ComposeErrors.noWhenBranch(composer, -692982849, false)
                }
                composer.endReplaceGroup()
                label
            }

            13 -> {
                val style = o1 as ColorStyle
                val composer = o2 as u_2
                o3 as Int
                // Only ordinals 0 and 1 have labels. A ColorStyle value with any other ordinal
                // reaches noWhenBranch and throws.
                composer.startReplaceGroup(-1662210422)
                val label = when (style.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, 343621936, R.string.default_style, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, 343625240, R.string.secondary_color_style,
                        composer, false)
                    else -> throw ComposeErrors.noWhenBranch(composer, 343619783, false)
                }
                composer.endReplaceGroup()
                label
            }

            14 -> {
                val size = o1 as SizeOption
                val composer = o2 as u_2
                o3 as Int
                composer.startReplaceGroup(-1680739295)
                // Ordinal 0 gives big and 1 gives small. As in the other label branches, the start
                // and end group calls bracket the when, so both are called on every path that
                // returns a label.
                val label = when (size.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, -282756163, R.string.big, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, -282753505, R.string.small, composer, false)
                    else -> throw ComposeErrors.noWhenBranch(composer, -282758032, false)
                }
                composer.endReplaceGroup()
                label
            }

            15 -> {
                val filter = o1 as SearchFilter
                val composer = o2 as u_2
                o3 as Int
                composer.startReplaceGroup(1117422904)
                // Seven ordinals map in order to songs, videos, artists, albums, playlists,
                // podcasts and filter_library. Ordinal 6 uses the same string resource as ordinal
                // 2 of StartScreen.
                val label = when (filter.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, 101589878, R.string.songs, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, 101592663, R.string.videos, composer, false)
                    2 -> GroupedStrings.groupedStringResource(composer, 101595512, R.string.artists, composer, false)
                    3 -> GroupedStrings.groupedStringResource(composer, 101598359, R.string.albums, composer, false)
                    4 -> GroupedStrings.groupedStringResource(composer, 101601274, R.string.playlists, composer, false)
                    5 -> GroupedStrings.groupedStringResource(composer, 101604249, R.string.podcasts, composer, false)
                    6 -> GroupedStrings.groupedStringResource(composer, 101607167, R.string.filter_library, composer,
                        false)
                    else -> throw ComposeErrors.noWhenBranch(composer, 101588380, false)
                }
                composer.endReplaceGroup()
                label
            }

            16 -> {
                val alignment = o1 as Alignment
                val composer = o2 as u_2
                o3 as Int
                composer.startReplaceGroup(-2142762773)
                // Ordinals 0, 1 and 2 give left, center and right. Each case passes its own
                // integer constant to groupedStringResource along with the resource id, and the
                // else case passes another one to noWhenBranch.
                val label = when (alignment.ordinal) {
                    0 -> GroupedStrings.groupedStringResource(composer, -1905686936, R.string.left, composer, false)
                    1 -> GroupedStrings.groupedStringResource(composer, -1905684150, R.string.center, composer, false)
                    2 -> GroupedStrings.groupedStringResource(composer, -1905681335, R.string.right, composer, false)
                    else -> throw ComposeErrors.noWhenBranch(composer, -1905688807, false)
                }
                composer.endReplaceGroup()
                label
            }

            17 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Same shape as the button branches above; this one shows the
                    // logout_clear_library label.
                    TextKt.Text(StringResources.stringResource(R.string.logout_clear_library, composer), null, 0L, null,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Paired in shape with branch 17, this one shows the logout_keep_library
                    // label.
                    TextKt.Text(StringResources.stringResource(R.string.logout_keep_library, composer), null, 0L, null,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val scope = o1 as DefaultDialogScope
                val composer = o2 as u_2
                val flags = o3 as Int
                // Unlike branch 2, this dialog body does show something: the
                // logout_keep_library_message text. The DefaultDialogScope is cast but not read.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.logout_keep_library_message, composer), null, 0L,
                        null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val scope = o1 as BadgedBoxScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Passes null and zero values to Badge. The BadgedBoxScope is cast but not
                    // read.
                    BadgeKt.Badge(null, 0L, 0L, composer, 0, 15)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val scope = o1 as BadgedBoxScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, 1 and flags)) {
                    // The update drawable is drawn with a null content description and a null
                    // modifier, unlike branch 4, which sizes its icon.
                    IconKt.Icon(PainterResources.painterResource(R.drawable.update, composer, 0), null, null, 0L,
                        composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Shows the android_auto_visible_sections string as a preference group title
                    // inside a list item. The scope is not read.
                    PreferenceKt.PreferenceGroupTitle(
                        StringResources.stringResource(R.string.android_auto_visible_sections, composer), null, null,
                        composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val scope = o1 as LazyItemScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val text = StringResources.stringResource(R.string.android_auto_reorder_hint, composer)
                    // The style and color come from composer.consume on the typography and color
                    // locals before Text is called. This text therefore follows the current
                    // bodyMedium style and onSurfaceVariant color.
                    val style = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val color = (composer.consume(AppColorsKt.LocalColors) as AppColors).onSurfaceVariant
                    // The modifier is built in two padding steps on the shared modifier. The color
                    // and style are the only arguments here that differ from the plain Text calls,
                    // along with the ints after the composer.
                    TextKt.Text(text,
                        LayoutKt.paddingEdges(LayoutKt.paddingAxes(modifier, 16f, 0f, 2), 0f, 0f, 0f, 8f, 7), color,
                        null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            26 -> {
                val data = o1 as SnackbarData
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, 1 and flags)) {
                    // Emits a spacer of size 0, so this snackbar body takes no space. The
                    // SnackbarData is cast but not read.
                    LayoutKt.Spacer(composer, Dimensions.size(modifier, 0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Same shape as the other button branches; this one shows the reset label.
                    TextKt.Text(StringResources.stringResource(R.string.reset, composer), null, 0L, null, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            28 -> {
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Reached for every id without its own branch. A caller relying on this default
                // must still pass a ButtonScope, the composer and an Int.
                val scope = o1 as ButtonScope
                val composer = o2 as u_2
                val flags = o3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The OK label comes from the platform's android.R string resources, like the
                    // cancel label in branches 0, 24, 25 and 28. The other labels come from the
                    // app's own R.
                    TextKt.Text(StringResources.stringResource(android.R.string.ok, composer), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
