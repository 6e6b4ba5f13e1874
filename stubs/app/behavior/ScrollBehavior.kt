// androidx.compose.material3.TopAppBarScrollBehavior, under the name app.behavior.ScrollBehavior (the screens' scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.behavior

typealias ScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior
