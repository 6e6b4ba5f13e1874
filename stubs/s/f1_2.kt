// s.f1_2 -> androidx.compose.animation.Slide (internal to the library): the slide's offset function and its spec,
// which s.h1_2's factories hand to slideIn/slideOut
package s

import androidx.compose.animation.core.FiniteAnimationSpec

class f1_2(val slideOffset: Function1<*, *>, val animationSpec: FiniteAnimationSpec<*>)
