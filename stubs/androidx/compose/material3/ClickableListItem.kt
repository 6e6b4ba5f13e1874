// androidx.compose.material3 ListItem(onClick, content, ...): the clickable list item of a Material3 newer than the
// 1.3.2 served here (AboutKt's link rows call it); hands on to ListItem(headlineContent) made clickable.
package androidx.compose.material3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ListItem(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
) {
    ListItem(headlineContent = content, modifier = modifier.clickable(onClick = onClick), leadingContent = leadingContent, colors = colors)
}
