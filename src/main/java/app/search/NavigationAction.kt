/*
 * Turns one integer, fixed at construction, into a parameterless callback that acts on the held
 * navigator. Each call to invoke evaluates only the branch that matches routeIndex. Most branches
 * pass a route string to k8.y_2_static.c, branches 2 and 4 call navigator.d(), and branch 5
 * updates navigator.f from navigator state. Any index outside 0 to 28 falls through to the same
 * route as branch 24.
 */
package app.search

import k8.d
import k8.f
import k8.g
import k8.a

/**
 * Dispatches one of several navigation actions chosen by routeIndex; every branch yields Unit
 * except 6, which returns a new androidx.navigation.NavOptionsBuilder.
 */
class NavigationAction(
    val navigator: k8.y_2,
    val routeIndex: Int
) : () -> Any {
    /**
     * The when keeps no state of its own between calls, so invoking the same instance twice
     * repeats the same action.
     */
    override fun invoke(): Any = when (routeIndex) {
        0 -> {
            // Route strings are passed exactly as written, so query suffixes such as the one in
            // branch 3 are part of the string itself.
            k8.y_2_static.c(navigator, "settings/offline_search")
            Unit
        }
        1 -> {
            k8.y_2_static.c(navigator, "settings/appearance/theme")
            Unit
        }
        2 -> {
            // Branches 2 and 4 are identical: both call navigator.d() and pass no route.
            navigator.d()
            Unit
        }
        3 -> {
            k8.y_2_static.c(navigator, "settings/appearance?scrollTo=status")
            Unit
        }
        4 -> {
            navigator.d()
            Unit
        }
        // The flag passed to navigator.f.f is true only when navigator.g is true and navigator.a()
        // is above 1. For example, a() returning 1 gives false even when g is true.
        5 -> {
            // The back callback is only enabled when more than one destination is on the stack
            navigator.f.f(navigator.g && navigator.a() > 1)
            Unit
        }
        // Unlike the other branches, this one returns a fresh androidx.navigation.NavOptionsBuilder instance rather than Unit.
        6 -> androidx.navigation.NavOptionsBuilder()
        7 -> {
            k8.y_2_static.c(navigator, "home_see_all/subscribed-channels")
            Unit
        }
        8 -> {
            k8.y_2_static.c(navigator, "home_see_all/featured-podcasts")
            Unit
        }
        9 -> {
            k8.y_2_static.c(navigator, "home_see_all/top-podcasts")
            Unit
        }
        10 -> {
            k8.y_2_static.c(navigator, "home_see_all/trending-episodes")
            Unit
        }
        11 -> {
            k8.y_2_static.c(navigator, "home_see_all/featured-artists")
            Unit
        }
        12 -> {
            k8.y_2_static.c(navigator, "latest_releases")
            Unit
        }
        13 -> {
            k8.y_2_static.c(navigator, "home_see_all/top-video-artists")
            Unit
        }
        14 -> {
            k8.y_2_static.c(navigator, "home_see_all/featured-playlists")
            Unit
        }
        15 -> {
            k8.y_2_static.c(navigator, "home_see_all/featured-albums")
            Unit
        }
        16 -> {
            k8.y_2_static.c(navigator, "ellavan_playlists")
            Unit
        }
        17 -> {
            k8.y_2_static.c(navigator, "home_see_all/forgotten-favorites")
            Unit
        }
        18 -> {
            k8.y_2_static.c(navigator, "podcast_genres")
            Unit
        }
        19 -> {
            k8.y_2_static.c(navigator, "genres")
            Unit
        }
        20 -> {
            k8.y_2_static.c(navigator, "statuses")
            Unit
        }
        21 -> {
            k8.y_2_static.c(navigator, "home_see_all/keep-listening")
            Unit
        }
        22 -> {
            k8.y_2_static.c(navigator, "home_see_all/quick-picks")
            Unit
        }
        23 -> {
            k8.y_2_static.c(navigator, "login")
            Unit
        }
        24 -> {
            k8.y_2_static.c(navigator, "downloaded_content")
            Unit
        }
        25 -> {
            k8.y_2_static.c(navigator, "auto_playlist/liked")
            Unit
        }
        26 -> {
            k8.y_2_static.c(navigator, "cache_playlist/cached")
            Unit
        }
        // Indices 27 and 28 repeat the routes of 25 and 26, so each of these pairs has the same
        // effect.
        27 -> {
            k8.y_2_static.c(navigator, "auto_playlist/liked")
            Unit
        }
        28 -> {
            k8.y_2_static.c(navigator, "cache_playlist/cached")
            Unit
        }
        else -> {
            // Negative indices and any index above 28 land here, with the same route as index 24.
            k8.y_2_static.c(navigator, "downloaded_content")
            Unit
        }
    }
}
