// ui.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package ui

typealias StringResources = app.prefs.StringResources
