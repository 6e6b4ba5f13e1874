// s.AnimatedContentScope -> androidx.compose.animation.AnimatedContentScope
package s

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
