// androidx.compose.material3.SnackbarHostState, under the renamed facade name app.core3.d8_2.
package app.core3

typealias d8_2 = androidx.compose.material3.SnackbarHostState
