package app.prefs

/**
 * A screen's state once its content has loaded, carrying that content as [data]; missing from the code, written from
 * ComposeSwitchLambda kind 11's read of `state.data`.
 */
data class LoadedState<T>(val data: T)
