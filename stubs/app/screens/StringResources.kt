// app.screens.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package app.screens

typealias StringResources = app.prefs.StringResources
