// viewmodels.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package viewmodels

typealias StringResources = app.prefs.StringResources
