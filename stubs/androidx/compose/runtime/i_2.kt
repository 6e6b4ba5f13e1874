// kotlin.Any: the static type of Composer.Empty (the shrunk type of the empty-slot marker p_2.a).
package androidx.compose.runtime

typealias i_2 = Any
