// androidx.compose.material3.TopAppBarScrollBehavior; c = its state (TopAppBarState).
package bg

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState

@OptIn(ExperimentalMaterial3Api::class)
typealias c_2 = TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
val TopAppBarScrollBehavior.c: TopAppBarState get() = state
