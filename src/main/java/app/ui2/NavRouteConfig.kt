/*
 * Holds one-argument lambdas picked by kind: transition builders for navigation scopes, setters
 * that configure a navigation argument builder, key selectors and date shifts. Each call casts its
 * argument to the type its branch expects, so pairing a kind with the wrong argument throws
 * ClassCastException. Setter branches mutate the given object and return Unit, while the others
 * return a new value.
 */
package app.ui2
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l

import app.models.KeyedEntry
import app.models.KeyedItem
import java.time.LocalDateTime
import e0.b
import k8.a
import k8.b
import k8.e
import s.a
import s.b
import s.c

/**
 * Navigation transitions, navigation argument setup and small selector lambdas,
 * chosen by [kind].
 */
class NavRouteConfig(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 differ in which scope accessor supplies the route and in the number passed to
     * t.c_2.s, 200 versus 250.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val scope = o as s.q_2
            // A null route takes the else branch, so the extra part is added whenever the route is
            // missing or fails the "search/" check.
            val route = ((scope.c() as k8.i_2).b).b.e as String?
            // Routes into search skip the extra transition part.
            if (route != null && ji.u_2.x0(route, "search/", false)) {
                s.m0_2.f(t.c_2.s(200, 6, null), 2)
            } else {
                // The combined part gets ItemAction(22) here and ItemAction(29) in kind 1.
                s.m0_2.f(t.c_2.s(200, 6, null), 2).a(s.m0_2.n(1, ItemAction(22)))
            }
        }
        1 -> {
            val scope = o as s.q_2
            val route = ((scope.b() as k8.i_2).b).b.e as String?
            if (route != null && ji.u_2.x0(route, "search/", false)) {
                s.m0_2.e(t.c_2.s(250, 6, null), 2)
            } else {
                s.m0_2.e(t.c_2.s(250, 6, null), 2).a(s.m0_2.l(1, ItemAction(29)))
            }
        }
        // Like kind 0 without any route check: only the base transition is returned.
        2 -> {
            o as s.q_2
            s.m0_2.f(t.c_2.s(200, 6, null), 2)
        }
        // Kinds 3 to 22 only set values on the builder. Most set a.d to k8.i0_2.j alone. Kinds 4,
        // 8, 13 and 14 set k8.i0_2.h and call a(false), kinds 20 and 22 also call a with an empty
        // string, and kind 6 also sets a.b to true.
        3 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        4 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.h
            builder.a(false)
            Unit
        }
        5 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        6 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.j
            builder.a.b = true
            Unit
        }
        7 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        8 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.h
            builder.a(false)
            Unit
        }
        9 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        10 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        11 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        12 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        13 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.h
            builder.a(false)
            Unit
        }
        14 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.h
            builder.a(false)
            Unit
        }
        15 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        16 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        17 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        18 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        19 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        20 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.j
            builder.a("")
            Unit
        }
        21 -> {
            (o as k8.h_2).a.d = k8.i0_2.j
            Unit
        }
        22 -> {
            val builder = o as k8.h_2
            builder.a.d = k8.i0_2.j
            builder.a("")
            Unit
        }
        23 -> {
            (o as k8.m0_2).a = false
            Unit
        }
        // Key selectors for keyed items and keyed entries.
        24 -> (o as KeyedItem).key
        25 -> (o as KeyedEntry).key
        // LocalDateTime is immutable, so kinds 26 to 28 return a new value one year, week or month
        // earlier and leave the argument unchanged.
        26 -> (o as LocalDateTime).minusYears(1L)
        27 -> (o as LocalDateTime).minusWeeks(1L)
        28 -> (o as LocalDateTime).minusMonths(1L)
        else -> {
            // Every kind above 28 lands here and needs an e0.v_2 argument.
            o as e0.v_2
            e0.d_2(x8.b0_2.b(o.b))
        }
    }
}
