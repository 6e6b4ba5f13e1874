package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.settings.ViewMode

// The list/grid states of the kid zone's artists and the podcasts' channels, as SectionContent4 takes them (kinds 0
// and 1; its header's button writes the next mode, StateSetterAction 6 and 16); missing from the code: a plain state.

class KidZoneViewModeState(initial: ViewMode) : MutableState<ViewMode> by mutableStateOf(initial)

class PodcastViewModeState(initial: ViewMode) : MutableState<ViewMode> by mutableStateOf(initial)
