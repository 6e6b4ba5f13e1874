// f0.b_2 -> androidx.compose.foundation.pager.PagerState (u = its current page as a State; d = its scroll position, whose a() is the current page and b() the offset fraction)
package f0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

typealias b_2 = PagerState

/** The current page, read through a State (snapshot-tracked). */
val PagerState.u: State<Int> get() = object : State<Int> { override val value: Int get() = currentPage }

/** The scroll position (the state itself: a() and b() read it). */
val PagerState.d: PagerState get() = this

fun PagerState.a(): Int = currentPage

fun PagerState.b(): Float = currentPageOffsetFraction
