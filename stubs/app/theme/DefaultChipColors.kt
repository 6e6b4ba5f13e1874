// app.theme.defaultChipColors(composer): the top bar colours, app.ui.UiComponentsKt.defaultChipColors under the name the main top bar imports
package app.theme

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
fun defaultChipColors(composer: Composer): TopAppBarColors = app.ui.UiComponentsKt.defaultChipColors(composer)
