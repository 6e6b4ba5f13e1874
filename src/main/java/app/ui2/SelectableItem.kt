/*
 * Wraps a play event with Compose state so that changing its selection recomposes any readers.
 */
package app.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.db.entities.PlayEventWithSong

class SelectableItem(val item: PlayEventWithSong){
    val selectedState = mutableStateOf(false)
    var selected by selectedState
}
