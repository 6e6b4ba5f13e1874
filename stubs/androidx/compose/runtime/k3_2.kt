// androidx.compose.runtime.StaticProvidableCompositionLocal, seen from Kotlin as its public base ProvidableCompositionLocal (Java names the class itself).
package androidx.compose.runtime

typealias k3_2 = ProvidableCompositionLocal<*>
