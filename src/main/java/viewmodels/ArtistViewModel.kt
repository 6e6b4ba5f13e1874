// The artist page ViewModel is ui.ArtistsViewModel (the class SwitchingProvider builds for the route artist/{artistId}).
package viewmodels

typealias ArtistViewModel = ui.ArtistsViewModel
