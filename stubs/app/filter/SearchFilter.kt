// The lyrics providers' filter name (app.prefs.SearchFilterState.filters holds the hidden ones; app.input.LambdaDispatcher kind 14).
package app.filter

typealias SearchFilter = String
