// app.resources.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package app.resources

typealias StringResources = app.prefs.StringResources
