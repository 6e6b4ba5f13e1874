// androidx.compose.material3.TopAppBarScrollBehavior, under the name app.transport.SliderState (the screens' scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.transport

typealias SliderState = androidx.compose.material3.TopAppBarScrollBehavior
