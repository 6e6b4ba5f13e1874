// p1.r_2 -> androidx.compose.ui.Modifier
package p1

typealias r_2 = androidx.compose.ui.Modifier

/** d = then (Modifier's own chaining, under R8's name). */
fun androidx.compose.ui.Modifier.d(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
