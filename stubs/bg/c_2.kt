// androidx.compose.material3.TopAppBarScrollBehavior, under the name bg.c_2 (the screens' scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package bg

typealias c_2 = androidx.compose.material3.TopAppBarScrollBehavior
