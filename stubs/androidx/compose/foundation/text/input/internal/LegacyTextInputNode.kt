// androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode: its layout coordinates' state under the shrunk name F.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates

/** F = the node's layout coordinates (the state its modifier node keeps them in), read through a state. */
val LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode.F: MutableState<LayoutCoordinates?>
    get() = mutableStateOf(layoutCoordinates)
