/*
 * Routes each call of one two-argument function type to one of 29 numbered bodies chosen by
 * caseId, and any other id falls back to an equality test of the two arguments. Each body casts p1
 * and p2 to the types it expects, so a caller must pair an id with matching arguments or the cast
 * throws ClassCastException. Several bodies are composable content that read the composer from p1
 * and, for most, the changed flags from p2, returning Unit. The rest build arrays, strings,
 * coroutine contexts or a Bundle from their arguments and return them. No state is kept between
 * calls besides the fixed caseId.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.g
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.E

import android.os.Bundle
import app.playback.ui.MediaUtils
import app.playback.ui.ThemeModeProvider
import app.ui.SectionText
import com.talvito.ellavan.R
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import p1.o_2

/**
 * Holds several unrelated two-argument callbacks; [caseId] selects the one that runs.
 */
class LambdaDispatcher(
    val caseId: Int,
): (Any?, Any?) -> Any? {

    // The first argument is ignored.
    constructor(unused: Int, caseId: Int) : this(caseId)

    /**
     * Evaluates the when as an expression, so each branch's last value is the result; composable
     * branches end in Unit so the function type still returns a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {

            0 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                // With changed = 6, changed and 3 is 2, so shouldExecute gets false and the
                // composer may skip the body; with changed = 0 or 1 the first argument is true and
                // the body runs. The same gate guards cases 2 and 5 to 8.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the R.string.error text and the composer vary here; every other
                    // argument is a null, zero or false placeholder, and the trailing integers
                    // pass through unchanged.
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.error, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    // Skipping must still move the composer past this group, otherwise the slot
                    // table would fall out of step with the next composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // The composer argument is ignored; only the list state matters, and its two
                // values from state.e are packed in that order for je.q8_2.E.
                val state = p2 as androidx.compose.foundation.lazy.LazyListState
                je.q8_2.E(arrayOf(state.e.a(), state.e.b()))
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SectionText(0, 0, 6, composer, je.q8_2.Z(R.string.integrations, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                // Both arguments are ignored, so every call builds a new value from the constant
                // 1.
                val span = x8.b0_2.b(1)
                e0.d_2(span)
            }

            4 -> {
                // Mirrors case 1 for a grid state, reading its d field instead of e.
                val state = p2 as androidx.compose.foundation.lazy.grid.LazyGridState
                je.q8_2.E(arrayOf(state.d.a(), state.d.b()))
            }

            5 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SectionText(0, 0, 6, composer, je.q8_2.Z(R.string.status, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the delete drawable with modifier b0.e2_2.l(o_2.b, 24); the integers
                    // 440 and 8 are passed through as given.
                    x0.l2.a(
                        je.o8_2.H(R.drawable.delete, composer, 0),
                        null,
                        b0.e2_2.l(o_2.b, 24),
                        0L,
                        composer,
                        440,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    x0.l9_2.b(
                        je.q8_2.Z(R.string.status_remove, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SectionText(0, 0, 6, composer, je.q8_2.Z(R.string.statuses, composer), null)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val state = p2 as f0.b_2
                // Packs three values in a fixed order: state.d.a(), then state.d.b() passed to
                // c1_2.x with the bounds -0.5f and 0.5f, then state.m().
                je.q8_2.E(
                    arrayOf<Any?>(
                        state.d.a(),
                        androidx.glance.appwidget.protobuf.c1_2.x(
                            state.d.b(),
                            -0.5f,
                            0.5f,
                        ),
                        state.m(),
                    ),
                )
            }

            10 -> {
                val saverScope = p1 as m1.b_2
                val value = p2 as f3.v_2
                // The text and the selection are saved through different savers from a3.g0_2, and
                // the array order, text first and selection second, is the layout a restore must
                // read back.
                val text = a3.g0_2.a(value.a, a3.g0_2.a, saverScope)
                val selection = value.b
                je.q8_2.g(
                    arrayOf<Any?>(
                        text,
                        a3.g0_2.a(a3.r0_2(selection), a3.g0_2.p, saverScope),
                    ),
                )
            }

            11 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                // The changed argument p2 is ignored; the value from v_2.U(1) is passed in its
                // place.
                ThemeModeProvider.ApplyDarkModeEffect(androidx.compose.runtime.v_2.U(1), composer)
                Unit
            }

            12 -> {
                val composer = p1 as androidx.compose.runtime.u_2
                MediaUtils.PlayerEffectComposable(androidx.compose.runtime.v_2.U(1), composer)
                Unit
            }

            13 -> {
                val position = p2 as j0.p1_2
                // The second array element is true only when the value held in position.f equals
                // x.p2_2.Vertical, and the cast of f to a3_2 throws if f holds another type.
                mh.l_2.T(
                    arrayOf<Any?>(
                        position.a(),
                        ((position.f as androidx.compose.runtime.a3_2).value as x.p2_2) == x.p2_2.Vertical,
                    ),
                )
            }

            14 -> {
                val controller = p2 as k8.y_2
                val impl = controller.b
                val backStackStates = impl.m
                val backQueue = impl.f
                val backStackMap = impl.l
                val navigatorNames = ArrayList<String>()
                val navigatorState = a6.d_2.Q()
                // outState stays null until some part of the navigation state has content, so a
                // controller with nothing to save yields null instead of an empty Bundle.
                var outState: Bundle? = null

                for (entry in mh.x_2.b0(impl.s.a).entries) {
                    entry.value as k8.k0_2
                }

                if (navigatorNames.isNotEmpty()) {
                    outState = a6.d_2.Q()
                    nj.g_2.F(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    nj.g_2.D(outState, "android-support-nav:controller:navigatorState", navigatorState)
                }

                if (!backQueue.isEmpty()) {
                    if (outState == null) {
                        outState = a6.d_2.Q()
                    }
                    // Each back-queue entry becomes one Bundle holding its id, destination id,
                    // arguments and saved state, kept in back-queue order.
                    val backStack = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        val destinationId = entry.b.b.a
                        val id = entry.f
                        val savedStateController = entry.v
                        var args = savedStateController.a()
                        val savedState = a6.d_2.Q()
                        // The entry's saved state is written into a fresh Bundle here before that
                        // Bundle is nested under nav-entry-state:saved-state.
                        savedStateController.h.b(savedState)
                        val entryState = a6.d_2.Q()
                        nj.g_2.E("nav-entry-state:id", id, entryState)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // An entry without arguments still gets a Bundle under
                        // nav-entry-state:args, so every stored entry carries that key.
                        if (args == null) {
                            args = a6.d_2.Q()
                        }
                        nj.g_2.D(entryState, "nav-entry-state:args", args)
                        nj.g_2.D(entryState, "nav-entry-state:saved-state", savedState)
                        backStack.add(entryState)
                    }
                    outState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }

                if (!backStackMap.isEmpty()) {
                    if (outState == null) {
                        outState = a6.d_2.Q()
                    }
                    // Destination ids and back-stack ids are written as two parallel lists in map
                    // iteration order; a map {5 to "a", 7 to null} gives [5, 7] and ["a", ""],
                    // keeping one entry per map entry.
                    val destIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destId, backStackId) in backStackMap) {
                        destIds[index] = destId
                        backStackIds.add(backStackId ?: "")
                        index++
                    }
                    outState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    nj.g_2.F(outState, "android-support-nav:controller:backStackIds", backStackIds)
                }

                if (!backStackStates.isEmpty()) {
                    if (outState == null) {
                        outState = a6.d_2.Q()
                    }
                    val stateIds = ArrayList<String>()
                    // Each id's entries go under their own key ending in ":$id", for id "x" that
                    // is ":backStackStates:x", and the list of ids written after the loop lets a
                    // reader find every such key.
                    for ((id, states) in backStackStates) {
                        stateIds.add(id)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states) {
                            val entryState = state.a
                            val stateBundle = a6.d_2.Q()
                            // The cast fails if entryState.b is not a String, and likewise at 312
                            // if entryState.d is not a Bundle.
                            nj.g_2.E("nav-entry-state:id", entryState.b as String, stateBundle)
                            stateBundle.putInt("nav-entry-state:destination-id", entryState.a)
                            var args = entryState.c as Bundle?
                            if (args == null) {
                                args = a6.d_2.Q()
                            }
                            nj.g_2.D(stateBundle, "nav-entry-state:args", args)
                            nj.g_2.D(stateBundle, "nav-entry-state:saved-state", entryState.d as Bundle)
                            stateBundles.add(stateBundle)
                        }
                        outState.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$id",
                            stateBundles,
                        )
                    }
                    nj.g_2.F(outState, "android-support-nav:controller:backStackStates", stateIds)
                }

                // The deep-link flag is written only when true, so a missing key reads as false.
                if (controller.e) {
                    if (outState == null) {
                        outState = a6.d_2.Q()
                    }
                    outState.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        controller.e,
                    )
                }
                outState
            }

            15 -> {
                ((p1 as Pair<*, *>).first as String)[p2 as Int]
            }

            16 -> {
                false
            }

            17 -> {
                // Matches only the plain space character, so a tab or newline gives false.
                p1 as Char == ' '
            }

            18 -> {
                val registry = p2 as m1.d_2
                val values = registry.a
                val holders = registry.b
                val keys = holders.b
                val entries = holders.c
                val metadata = holders.a
                // Scatter-map metadata holds one long per group of eight slots; with a metadata
                // array of size 3, lastIndex is 1 and groups 0 and 1 are visited, while a size
                // below 2 visits none.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the scatter map, eight metadata bytes per group.
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The mask is 0x8080808080808080; the test holds when every byte has its
                        // top bit set and its lowest bit clear, in which case the whole group is
                        // skipped without checking single slots.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For any group before the last, group - lastIndex is negative, its
                            // inverse is non-negative and the shift gives 0, so count is 8; at the
                            // last group the difference is 0, the inverse is -1 and count becomes
                            // 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A metadata byte below 128 marks a full slot, and the word is
                                // shifted right by 8 after each slot so the next slot's byte is
                                // tested in the low position.
                                if ((word and 0xffL) < 128L) {
                                    // Slot 3 of group 1 maps to index 8 + 3 = 11 in the parallel
                                    // keys and entries arrays.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val saved = (entries[index] as m1.f_2).b()
                                    // A holder that now saves nothing removes its key, so stale
                                    // values from an earlier save do not survive.
                                    if (saved.isEmpty()) {
                                        values.remove(key)
                                    } else {
                                        values.put(key, saved)
                                    }
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Returns null instead of an empty map when no holder saved anything.
                if (values.isNotEmpty()) values else null
            }

            19 -> {
                // Returns the second argument unchanged and ignores the first.
                p2
            }

            20 -> {
                (p1 as CharSequence)[p2 as Int]
            }

            21 -> {
                (p1 as kg.t_2).a[p2 as Int]
            }

            22 -> {
                // Returns the first argument as a Boolean; any other type fails the cast.
                p1 as Boolean
            }

            23 -> {
                (p1 as CoroutineContext).plus(
                    p2 as CoroutineContext.Element,
                )
            }

            24 -> {
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            25 -> {
                // Reads the header list so its holder is initialised.
                kg.q_2.a
                // Returns true for every header name except Content-Length in any letter case, so
                // "content-length" gives false.
                !(p1 as String).equals("Content-Length", ignoreCase = true)
            }

            26 -> {
                // Reads the header list so its holder is initialised.
                kg.q_2.a
                !(p1 as String).equals(
                    "Content-Length",
                    ignoreCase = true,
                )
            }

            27 -> {
                // Joins values with a comma and space, skipping the separator for an empty
                // accumulator: "a" and "b" give "a, b", while "" and "b" give "b".
                if ((p1 as String).isNotEmpty()) {
                    "$p1, $p2"
                } else {
                    p2.toString()
                }
            }

            28 -> {
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // The new element replaces any element with the same key, and any continuation
                // interceptor is moved to the outer position of the combined result.
                val removed = (p1 as CoroutineContext).minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        result = ph.b_2(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        // With p1 holding an interceptor D and a job J and element N, removed is D
                        // plus J, left is J, and the result is ph.b_2(D, ph.b_2(N, J)); with p1
                        // holding only D, the result is ph.b_2(D, N).
                        result = if (left === EmptyCoroutineContext) {
                            ph.b_2(interceptor, result)
                        } else {
                            ph.b_2(interceptor, ph.b_2(element, left))
                        }
                    }
                }
                result
            }

            else -> {
                // Any caseId outside 0 to 28, negative ids included, compares the two arguments
                // with equals.
                p1 == p2
            }
        }
    }

}
