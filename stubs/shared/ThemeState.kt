// androidx.compose.foundation.ScrollState, under the name shared.ThemeState (MainScreenContent's drawer scroll state).
package shared

typealias ThemeState = androidx.compose.foundation.ScrollState
