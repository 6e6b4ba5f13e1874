package de

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The screen of app.ui2.NavGraphContent kind 8 (missing from the code, written from that call so that the graph's
 * destination body compiles). No route the code names opens that kind and nothing tells what it shows: it draws
 * nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsDetailScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
}
