// res.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package res

typealias StringResources = app.prefs.StringResources
