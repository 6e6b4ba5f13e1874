// androidx.compose.material3.TopAppBarScrollBehavior, under the name navigation.ScreenExtras (the cached-songs screen's scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package navigation

typealias ScreenExtras = androidx.compose.material3.TopAppBarScrollBehavior
