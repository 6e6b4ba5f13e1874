// androidx.compose.material3.TopAppBarScrollBehavior, under the name app.transport.Navigator (DownloadsScreen's scroll behaviour).
@file:OptIn(ExperimentalMaterial3Api::class)
package app.transport

import androidx.compose.material3.ExperimentalMaterial3Api

typealias Navigator = androidx.compose.material3.TopAppBarScrollBehavior
