package common

import app.genre.PlaylistDetails

/** What ChartScreen shows (app.prefs.RetryAction.chartState): loading, the chart, a chart the catalog does not have, or a failed load. */
sealed interface ChartUiState {
    object Loading : ChartUiState
    data class Success(val chart: PlaylistDetails) : ChartUiState
    object NotFound : ChartUiState
    data class Error(val error: Throwable) : ChartUiState
}
