package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Missing from the code; written from its caller (DialogContentLambda's bottom-navigation chooser: each item row
 * is `fillMaxWidth().applyRowStyle().toggleable(...).padding(...)`): the row's shape, clipped before the toggle so
 * its press ripple keeps the row's rounded corners inside the dialog.
 */
fun Modifier.applyRowStyle(): Modifier = clip(RoundedCornerShape(8.dp))
