// androidx.compose.material3.TopAppBarState under the name app.core3.SliderNode: MappingFunction1 kind 1 rebuilds it from the three floats ScreenContentLambda kind 6 saves (height-offset limit, height offset, content offset), as TopAppBarState.Saver does.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core3

typealias SliderNode = androidx.compose.material3.TopAppBarState
