// androidx.compose.runtime.CompositionLocalMap (what currentCompositionLocalMap gives)
package androidx.compose.runtime

typealias q1_2 = CompositionLocalMap
