// app.ui.ModifierCompanion -> p1.ModifierCompanion (androidx.compose.ui.Modifier.Companion under another made-up package)
package app.ui

typealias ModifierCompanion = p1.ModifierCompanion
