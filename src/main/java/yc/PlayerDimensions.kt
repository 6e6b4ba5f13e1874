package yc

import androidx.compose.ui.unit.dp

/** The player sheet's measures that PlayerScreen reads (missing from the code; written from its calls). */
/** Side padding of the player's title row, slider and buttons. */
val PlayerHorizontalPadding = 32.dp

/** How far the queue sheet peeks above the navigation bar under the expanded player. */
val QueuePeekHeight = 64.dp
