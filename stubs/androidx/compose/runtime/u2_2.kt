// androidx.compose.runtime.u2_2 -> kotlin.jvm.functions.Function1<Int, Unit> (FastScrollState's callback told which anchor the sheet heads for: 0 start, 1 middle, 2 end)
package androidx.compose.runtime

typealias u2_2 = (Int) -> Unit
