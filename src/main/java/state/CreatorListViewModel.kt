// ui.FeedViewModel under the name the creator list takes it by (state.CreatorListViewModel); belongs in stubs/state/ once it builds.
package state

typealias CreatorListViewModel = ui.FeedViewModel
