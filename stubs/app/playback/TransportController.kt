// androidx.compose.material3.TopAppBarScrollBehavior, under the name app.playback.TransportController (SettingsNavHost's scroll behaviour).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.playback

typealias TransportController = androidx.compose.material3.TopAppBarScrollBehavior
