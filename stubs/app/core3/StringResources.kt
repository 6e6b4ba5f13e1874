// app.core3.StringResources -> app.prefs.StringResources (androidx.compose.ui.res.StringResources_androidKt under another made-up package)
package app.core3

typealias StringResources = app.prefs.StringResources
