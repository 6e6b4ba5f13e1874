// d0.c_2 -> androidx.compose.foundation.lazy.LazyItemScope (its static $default helpers, called as d0.c_2.x from Java, are in d0.c_2s for Kotlin)
package d0

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
