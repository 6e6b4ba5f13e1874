// s.k -> androidx.compose.animation.AnimatedContentScope (the scope an AnimatedContent content lambda receives first)
package s

typealias k = androidx.compose.animation.AnimatedContentScope
