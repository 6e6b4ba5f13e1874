// io.ktor.http.ParametersBuilder (L0 = appendAll(name, values)); R8 placed it under this package name
package androidx.compose.foundation.lazy.layout

import io.ktor.http.ParametersBuilder

typealias u0_2 = ParametersBuilder

@Suppress("UNCHECKED_CAST")
fun ParametersBuilder.L0(name: String, values: List<*>) = appendAll(name, values as List<String>)
