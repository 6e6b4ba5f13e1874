// app.ui.Icon -> app.core3.Icon (androidx.compose.material3.IconKt under another made-up package)
package app.ui

typealias Icon = app.core3.Icon
