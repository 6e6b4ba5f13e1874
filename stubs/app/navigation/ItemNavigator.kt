// app.navigation.ItemNavigator -> androidx.compose.material3.TopAppBarScrollBehavior (the playlist screen's second parameter: the nested scroll behaviour the NavHost hands its screens)
package app.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
typealias ItemNavigator = TopAppBarScrollBehavior
