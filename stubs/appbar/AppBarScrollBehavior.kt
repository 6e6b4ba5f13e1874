// androidx.compose.material3.TopAppBarScrollBehavior, under the name appbar.AppBarScrollBehavior (the screens' scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package appbar

typealias AppBarScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior
