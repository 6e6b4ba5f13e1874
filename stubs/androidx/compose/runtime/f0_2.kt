// androidx.compose.runtime.DynamicProvidableCompositionLocal, seen from Kotlin as its public base ProvidableCompositionLocal (Java names the class itself).
package androidx.compose.runtime

typealias f0_2 = ProvidableCompositionLocal<*>
